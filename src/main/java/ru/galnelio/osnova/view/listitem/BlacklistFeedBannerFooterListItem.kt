/*
 * Draws the footer row of a blacklist feed banner, where a click anywhere on the row passes its
 * tag and objectId to the listener.
 */
package ru.galnelio.osnova.view.listitem

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.galnelio.osnova.adapter.OsnovaListItem
import ru.galnelio.osnova.databinding.ListitemBlacklistFeedBannerFooterBinding
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder
import java.util.Objects

data class BlacklistFeedBannerFooterListItem(val tag: Int, val objectId: Int) : OsnovaListItem {
    override fun getItemType() = 7

    /**
     * Kept out of the data class equals and hashCode because it is declared in the body.
     */
    var listener: Listener? = null

    override fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ListitemBlacklistFeedBannerFooterBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    /**
     * Hashes both fields, so footers with the same pair share an id; for tag 1 and objectId 2 this
     * gives 31 * (31 * 1 + 1) + 2 = 994.
     */
    override fun getItemId(): Long = Objects.hash(tag, objectId).toLong()

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Set again on each bind, so a recycled row reports the values of the item now bound to
        // it.
        holder.itemView.setOnClickListener {
            listener?.onFooterClicked(tag, objectId)
        }
    }

    interface Listener {
        fun onFooterClicked(tag: Int, objectId: Int)
    }

    private class ViewHolder(binding: ListitemBlacklistFeedBannerFooterBinding) : BaseViewHolder(binding.root)
}
