/*
 * Renders several child list items stacked inside one container row, optionally sized for a
 * horizontally scrolling list. createViewHolder inflates the container and, when
 * isInHorizontalScroll is set, sizes its width from the parent. onBind hands the child list to the
 * holder, which rebuilds the children only when the list's hash changes. Each child creates and
 * binds a fresh holder of its own, so child holders are never reused across rebuilds.
 */
package ru.galnelio.osnova.view.listitem

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.diff.AdapterUid
import ru.galnelio.core_recyclerview.adapter.diff.DifferListItem
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResultBuilder
import ru.galnelio.core_utils.view.ktx.dpToPxInt
import ru.galnelio.osnova.databinding.ListitemMergeBinding
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder

data class MergeListItem(
    val items: ArrayList<ListItem>,
    val isInHorizontalScroll: Boolean
) : ListItem {
    override val uid: AdapterUid
        get() = AdapterUid(MergeListItem::class.java.name.hashCode(), 4, isInHorizontalScroll.hashCode().toLong(), 0L)
    /**
     * Holds the last width applied by this instance. It stays 0 until a positive width is seen, so
     * a holder built before the parent is measured gets width 0.
     */
    private var lastWidth: Int = 0

    // No partial payloads: either the content is equal or the item is rebound completely
    override fun getChangePayloads(newItem: DifferListItem): List<PayloadResult> {
        val builder = PayloadResultBuilder()
        // Equality covers both the child list and the scroll flag.
        if (this == newItem as MergeListItem) {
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
        val binding = ListitemMergeBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        if (isInHorizontalScroll) {
            // For example, a parent 1080 px wide at 3x density gives 1080 - 72 = 1008. A later
            // call on an unmeasured parent reuses 1008.
            val padding = 24.dpToPxInt(parent.context)
            binding.root.updateLayoutParams<ViewGroup.LayoutParams> {
                // Parent may not be measured yet; fall back to the last known width
                width = (parent.measuredWidth - padding)
                    .takeIf { it > 0 } ?: lastWidth
                lastWidth = width
            }
        }

        return ViewHolder(binding)
    }

    override fun onBind(holder: RecyclerView.ViewHolder) {
        (holder as ViewHolder).setItems(items)
    }

    inner class ViewHolder(val binding: ListitemMergeBinding) : BaseViewHolder(binding.root) {
        /**
         * Hash of the last child list built into the container. It starts at 0.
         */
        var hash = 0

        fun setItems(items: List<ListItem>) {
            val newHash = items.hashCode()
            // List.hashCode combines the hashCodes of all elements. An equal list therefore skips
            // the rebuild, and the existing child views stay as they are.
            if (hash != newHash) {
                hash = newHash
                binding.root.removeAllViews()

                items.forEach { item ->
                    val viewType = item.uid.viewType
                    val viewHolder = item.createViewHolder(binding.root)
                    item.onBind(viewHolder)
                    // These params replace any that the child set on its root during onBind,
                    // because addView runs after it. Every child is forced to full width and
                    // wrap-content height.
                    binding.root.addView(viewHolder.itemView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                }
            }
        }
    }
}
