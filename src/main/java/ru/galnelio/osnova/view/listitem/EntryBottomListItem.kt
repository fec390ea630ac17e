/*
 * Shows an entry's bottom bar of like and view counters as a list row, in either an inline form or
 * a bottom-item form. A full bind pushes the item's data and listener into EntryBottomView. For a
 * change, getChangePayload packs only the counters that differ into a Bundle. bindPayloads writes
 * those values into this item's data object and re-renders it without a full rebind. The holder
 * fixes the bar at 52dp for the bottom-item form and wraps its content otherwise.
 */
package ru.galnelio.osnova.view.listitem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import java.util.Objects
import ru.galnelio.osnova.adapter.OsnovaListItem
import ru.galnelio.osnova.databinding.ListitemEntryBottomBinding
import ru.galnelio.osnova.ktx.dpToPx
import ru.galnelio.osnova.view.widget.EntryBottomView
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder

data class EntryBottomListItem(
        private val data: EntryBottomView.Data,
        val isBottomItem: Boolean
) : OsnovaListItem {

    override fun getItemType(): Int
        = 40
    /**
     * The key hashes only isBottomItem, so there are just two possible keys, and counter changes
     * never alter the key.
     */
    override val itemKey: Int
        get() = Objects.hash(isBottomItem)
    /**
     * A fixed id for each form keeps the two variants' ids distinct and stable across data
     * changes.
     */
    override fun getItemId(): Long
        = if (isBottomItem) -67L else -68L
    override val isSelectable: Boolean
        get() = false

    var listener: EntryBottomView.Listener? = null

    override fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ListitemEntryBottomBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(
                binding = binding,
                bottomItem = isBottomItem
        )
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).let { vh ->
            vh.binding.entryBottomView.setNewCommentsEnabled(true)
            // A full bind passes false as the second argument; the payload path passes true.
            vh.binding.entryBottomView.setData(data, false)
            vh.binding.entryBottomView.setListener(listener)
        }
    }

    /**
     * Puts in each counter of the passed item that differs from this item's, mapping null to 0. A
     * change from 5 to null therefore sends 0. The bundle is empty, not null, when nothing differs
     * or the item is of another type.
     */
    override fun getChangePayload(item: OsnovaListItem): Bundle? {
        val bundle = bundleOf()
        if (item is EntryBottomListItem) {
            if (data.liked != item.data.liked) bundle.putInt(PAYLOAD_IS_LIKES, item.data.liked?:0)
            if (data.likesSumm != item.data.likesSumm) bundle.putInt(PAYLOAD_LIKES_SUMM, item.data.likesSumm?:0)
            if (data.likesCount != item.data.likesCount) bundle.putInt(PAYLOAD_LIKES_COUNT, item.data.likesCount?:0)
            if (data.viewsCount != item.data.viewsCount) bundle.putInt(PAYLOAD_HITS, item.data.viewsCount?:0)
        }
        return bundle
    }

    /**
     * Only the last payload is read, and only if it is a Bundle. The method returns true after
     * re-rendering, false for a bundle with none of the four keys, and otherwise defers to the
     * base implementation.
     */
    override fun bindPayloads(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>): Boolean {
        (holder as ViewHolder).let { vh ->
            if (payloads.isNotEmpty() && payloads.last() is Bundle) {
                val bundle = payloads.last() as Bundle
                val containsLiked = bundle.containsKey(PAYLOAD_IS_LIKES)
                val containsLikesSumm = bundle.containsKey(PAYLOAD_LIKES_SUMM)
                val containsLikescount = bundle.containsKey(PAYLOAD_LIKES_COUNT)
                val containsHits = bundle.containsKey(PAYLOAD_HITS)

                // The data object's fields are changed in place, so this item's data keeps the new
                // counters for any later full bind.
                if (containsLiked) data.liked = bundle.getInt(PAYLOAD_IS_LIKES)
                if (containsLikesSumm) data.likesSumm = bundle.getInt(PAYLOAD_LIKES_SUMM)
                if (containsLikescount) data.likesCount = bundle.getInt(PAYLOAD_LIKES_COUNT)
                if (containsHits) data.viewsCount = bundle.getInt(PAYLOAD_HITS)

                if (containsLiked || containsLikesSumm || containsLikescount || containsHits) {
                    vh.binding.entryBottomView.setData(data, true)
                    return true
                }
                return false
            }
        }
        return super.bindPayloads(holder, position, payloads)
    }

    private class ViewHolder(
            val binding: ListitemEntryBottomBinding,
            bottomItem: Boolean
    ) : BaseViewHolder(binding.root) {

        init {
            binding.entryBottomView.run {
                layoutParams = layoutParams.apply {
                    // A fixed 52dp for the bottom-item form; otherwise the bar takes the height of
                    // its content.
                    height = if (!bottomItem) ViewGroup.LayoutParams.WRAP_CONTENT else 52.dpToPx(this@ViewHolder.context)
                }
            }
        }
    }

    companion object {
        const val PAYLOAD_IS_LIKES = "payload_is_likes"
        const val PAYLOAD_LIKES_SUMM = "payload_likes_summ"
        const val PAYLOAD_LIKES_COUNT = "payload_likes_count"
        const val PAYLOAD_HITS = "payload_hits"
    }
}
