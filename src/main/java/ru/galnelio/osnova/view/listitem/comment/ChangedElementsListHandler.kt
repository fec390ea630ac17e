/*
 * Handles a ChangedElementsList payload by patching the row's content container in place instead
 * of rebuilding it. The elements now on screen are compared position by position with the new
 * list. That comparison yields replace, remove-last and append steps, which are then applied to
 * the container's child views in that order.
 */
package ru.galnelio.osnova.view.listitem.comment

import androidx.recyclerview.widget.RecyclerView
import ru.galnelio.core_recyclerview.adapter.diff.ChangedPayload
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResultHandler
import ru.galnelio.osnova.view.listitem.comment.binder.CommentViewBinder
import ru.galnelio.osnova.view.listitem.comment.builder.CommentBuilder

internal class ChangedElementsListHandler(
    private val item: CommentListItem
) : PayloadResultHandler.ChangeHandler<RecyclerView.ViewHolder> {
    override fun handleChange(holder: RecyclerView.ViewHolder, payload: ChangedPayload): Boolean {
        val vh = holder as CommentListItem.ViewHolder
        val (elements) = payload as CommentListItem.ChangedElementsList
        val binder = item.binder
        val changes = binder.collectOldElementsFromLayout(vh.binding.contentContainer)
        // Example: old [A,B,C,D] and new [A,X] give Changed(1,X) for index 1 and one RemovedLast
        // for each of indices 2 and 3. Equal positions give nothing.
        val startChanges = changes.mapIndexedNotNull { i: Int, element: CommentBuilder.Element ->
            when( val newElement = elements.getOrNull(i) ){
                null -> CommentViewBinder.Diff.RemovedLast
                else -> if(  element!=newElement ) CommentViewBinder.Diff.Changed(i,newElement) else null
            }
        }
        val lastChanges = if( elements.size > changes.size ) elements.slice((changes.size until elements.size)).map { CommentViewBinder.Diff.AddedLast(it) } else listOf()
        val all = startChanges+lastChanges
        for (slice in all) {
            val parent = vh.binding.contentContainer
            when(slice){
                is CommentViewBinder.Diff.AddedLast -> parent.addView(binder.createView(slice.element, parent.context))
                // Removals come after every Changed step, and each one drops one surplus trailing
                // child.
                CommentViewBinder.Diff.RemovedLast -> parent.removeViewAt(parent.childCount-1)
                is CommentViewBinder.Diff.Changed -> {
                    val index = slice.index
                    val view = binder.createView(slice.element, parent.context)
                    parent.removeViewAt(index)
                    parent.addView(view, index)
                }
            }
        }
        // False when both lists were equal position by position and no view was touched.
        return all.isNotEmpty()
    }
}
