/*
 * Handles a ChangedBranchLineTypes payload for a bound comment row. It redraws the branch lines
 * through CommentListItem.updateBranchLines only when the payload's types differ from the item's
 * own, and it reports whether it did.
 */
package ru.galnelio.osnova.view.listitem.comment

import androidx.recyclerview.widget.RecyclerView
import ru.galnelio.core_recyclerview.adapter.diff.ChangedPayload
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResultHandler

internal class ChangedBranchLineTypesHandler(
    private val item: CommentListItem
) : PayloadResultHandler.ChangeHandler<RecyclerView.ViewHolder> {
    override fun handleChange(holder: RecyclerView.ViewHolder, payload: ChangedPayload): Boolean {
        val vh = holder as CommentListItem.ViewHolder
        val (branchLineTypes) = payload as CommentListItem.ChangedBranchLineTypes
        if (branchLineTypes != item.commentTree.lineTypes) {
            item.updateBranchLines(vh, branchLineTypes)
            return true
        }
        return false
    }
}
