/*
 * Feeds paged ListItem objects to RecyclerView and lets each item bind, create and track its own
 * holder. getItemViewType stores a position per view type so onCreateViewHolder can ask an item of
 * that type for a holder, and the diff callback turns getChangePayloads results into payloads
 * handed back to the item on bind.
 */
package ru.galnelio.osnova.adapter.paging

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import java.util.Objects
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult
import ru.galnelio.osnova.databinding.ListitemFooterBinding

class PagingListAdapter : PagingDataAdapter<ListItem, RecyclerView.ViewHolder>(diffUtilComparator) {
    private val viewTypePositions = SparseIntArray()

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        var calculated = false
        if (position < itemCount) {
            // Each DiffUtil payload is a list of PayloadResult; they are merged for one
            // handlePayloads call.
            val actualPayloads = payloads.mapNotNull { it as? List<PayloadResult> }.flatten()
            val binding = getItemAt(position)
            calculated = binding?.handlePayloads(holder, actualPayloads) == true
        }
        // The base call forwards to the two-argument onBindViewHolder, giving a full bind when
        // payloads are empty or unhandled.
        if (payloads.isEmpty() || !calculated) {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position)?.onBind(holder)
    }

    /**
     * The view type hashes the uid's viewType. Items without a uid, or positions past
     * itemCount, map to 0.
     */
    override fun getItemViewType(position: Int) =
        getItemAt(position).let { item ->
            item?.uid?.let { Objects.hash(it.viewType) } ?: 0
        }.apply {
            // Keeps the last position per type; for example, viewType 5 hashes to 31 + 5 = 36.
            viewTypePositions.put(this, position)
        }

    /**
     * Guards NO_POSITION and positions past a shrunken list.
     */
    fun getItemAt(position: Int) =
        if (position == RecyclerView.NO_POSITION || position >= itemCount) null
        else getItem(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A null item, such as a placeholder, gets a footer-layout holder without a retry action.
        return getItem(viewTypePositions[viewType])?.createViewHolder(parent) ?: PagingFooterAdapter.ViewHolder(
            ListitemFooterBinding.inflate(LayoutInflater.from(parent.context), parent)
        )
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Skipped when the holder is no longer bound and reports NO_POSITION.
        getItemAt(holder.bindingAdapterPosition)
            ?.onViewAttached(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        getItemAt(holder.bindingAdapterPosition)
                ?.onViewDetached(holder)
    }

    companion object {
        private val diffUtilComparator = object : DiffUtil.ItemCallback<ListItem>() {
            override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
                val payloads = oldItem.getChangePayloads(newItem)
                // An empty result list counts as changed.
                return payloads.isNotEmpty() && payloads.all { it is PayloadResult.IsContentEquals } && !payloads.any { it is PayloadResult.CalculateImpossible }
            }

            override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem) =
                oldItem.uid == newItem.uid

            override fun getChangePayload(oldItem: ListItem, newItem: ListItem) =
                (oldItem.getChangePayloads(newItem)).run {
                    // Null makes RecyclerView rebind fully; otherwise the whole list is the
                    // payload.
                    if ((isNotEmpty() && all { it is PayloadResult.IsContentEquals }) || any { it is PayloadResult.CalculateImpossible}) null
                    else this
                }
        }
    }
}
