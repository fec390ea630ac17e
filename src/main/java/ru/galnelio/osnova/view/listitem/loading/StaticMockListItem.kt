/*
 * Describes a placeholder row that shows a StaticMockView of a given type. Its uid depends only on
 * the type, so two items of the same type count as the same row with equal content. Comparing
 * items of different types reports that no payload can be computed. The view holder does no
 * binding, so all rendering happens once, in createViewHolder.
 */
package ru.galnelio.osnova.view.listitem.loading

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.diff.AdapterUid
import ru.galnelio.core_recyclerview.adapter.diff.DifferListItem
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResultBuilder
import ru.galnelio.osnova.view.widget.mock.StaticMockView
import ru.galnelio.osnova.view.widget.mock.StaticMockView.Type
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder

data class StaticMockListItem(val type: Type) : ListItem {

    companion object

    class ViewHolder(containerView: View) : BaseViewHolder(containerView)

    /**
     * Each Type maps to a fixed integer, and the other uid arguments are constants, so the type
     * alone decides the uid.
     */
    override val uid: AdapterUid = AdapterUid(when (type) {
        Type.Blog -> -826218260
        Type.Comment -> 1561181365
        Type.Notification -> -1095612363
        Type.Post -> -825798166
        Type.Subsite -> -1256829987
        Type.PostDraft -> 918134508
        Type.SubsiteBlock -> -795516533
        Type.TitleBlock -> 1566828316
    }, 6, 0L, 0L)

    /**
     * Placeholder rows are left out of visibility tracking.
     */
    override fun shouldTrackVisibility(): Boolean = false

    val isSwipeable: Boolean get() = false

    override fun getChangePayloads(newItem: DifferListItem): List<PayloadResult> {
        val builder = PayloadResultBuilder()
        // The differ must pass another StaticMockListItem here, or the cast throws a
        // ClassCastException.
        newItem as StaticMockListItem
        // Equal uids mean the same type, for example two Post placeholders, so the content is
        // reported as unchanged.
        if (uid == newItem.uid) {
            builder.add(PayloadResult.IsContentEquals)
        } else {
            builder.add(PayloadResult.CalculateImpossible)
        }
        if (builder.results.isEmpty()) {
            builder.add(PayloadResult.IsContentEquals)
        }
        return builder.results
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(
                StaticMockView(parent.context).apply {
                    // The type is applied when the view is created, so a holder shows the type it
                    // was created for.
                    populate(type)
                    layoutParams = RecyclerView.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
        )
    }

}
