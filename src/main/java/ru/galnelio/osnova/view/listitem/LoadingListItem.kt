/*
 * Describes a list row that shows a loading layout with a background color resource, following the
 * shared ListItem contract. The item inflates its own layout, and its inner holder paints the
 * background once from the item that created it. Diffing compares whole items by data-class
 * equality.
 */
package ru.galnelio.osnova.view.listitem

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.recyclerview.widget.RecyclerView
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.diff.AdapterUid
import ru.galnelio.core_recyclerview.adapter.diff.DifferListItem
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResultBuilder
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.ListitemLoadingBinding
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder

data class LoadingListItem(
    @ColorRes
    val backgroundColorRes: Int = R.color.end_list_item_background
) : ListItem {
    override fun isEnabled(): Boolean
        = true
    val hasDivider: Boolean
        get() = false
    /**
     * All instances share one uid, because it is built only from the class name hash and
     * constants.
     */
    override val uid: AdapterUid
        get() = AdapterUid(LoadingListItem::class.java.name.hashCode(), 6, 0L, 0L)

    // No partial payloads: either the content is equal or the item is rebound completely
    override fun getChangePayloads(newItem: DifferListItem): List<PayloadResult> {
        val builder = PayloadResultBuilder()
        // Data-class equality compares only backgroundColorRes. The cast throws ClassCastException
        // if an item of another type is passed in.
        if (this == newItem as LoadingListItem) {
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
        val binding = ListitemLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(binding: ListitemLoadingBinding):
        BaseViewHolder(binding.root) {
        /**
         * This runs once per holder and no onBind is overridden here, so a recycled holder keeps
         * the color of the item that built it, not the color of the item later shown in it.
         */
        init {
            itemView.setBackgroundResource(backgroundColorRes)
        }
    }
}
