/*
 * Shows a view count as a list row and supports animated partial updates. getChangePayload
 * compares this item with a newer one and puts only a changed count into a Bundle. bindPayloads
 * later reads that Bundle and animates the text, which avoids a full rebind.
 */
package ru.galnelio.osnova.view.listitem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import ru.galnelio.osnova.adapter.OsnovaListItem
import ru.galnelio.osnova.databinding.ListitemEntryViewsBinding
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder
import java.util.Locale

data class EntryViewsListItem(
    private val viewsCount: Int
) : OsnovaListItem {
    override fun getItemType(): Int
        = 51

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).setText(viewsCount, animate = false)
    }

    override fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ViewHolder(ListitemEntryViewsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    private class ViewHolder(val binding: ListitemEntryViewsBinding) :
        BaseViewHolder(binding.root) {
        fun setText(value: Int, animate: Boolean) {
            // The ru-RU locale with "%,d" inserts that locale's grouping separator every three
            // digits, so 1234567 shows as three digit groups.
            binding.views.setText(String.format(Locale("ru", "RU"), "%,d", value), animate)
        }
    }

    override fun bindPayloads(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any?>
    ): Boolean {
        holder as ViewHolder
        // Only the last payload counts. If it is a Bundle without PAYLOAD_HITS, false is returned;
        // any other payload list goes to the base implementation.
        if (payloads.isNotEmpty() && payloads.last() is Bundle) {
            val payload = payloads.last() as Bundle
            if (payload.containsKey(PAYLOAD_HITS)) {
                holder.setText(payload.getInt(PAYLOAD_HITS), true)
                return true
            }
            return false
        }
        return super.bindPayloads(holder, position, payloads)
    }

    /**
     * Returns an empty Bundle when the counts are equal or the other item is another type.
     */
    override fun getChangePayload(item: OsnovaListItem?): Bundle = bundleOf().apply {
        if (item is EntryViewsListItem) {
            if (viewsCount != item.viewsCount) putInt(PAYLOAD_HITS, item.viewsCount)
        }
    }

    companion object {
        const val PAYLOAD_HITS = "payload_hits"
    }
}
