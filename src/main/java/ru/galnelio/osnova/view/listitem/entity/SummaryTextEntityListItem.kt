/*
 * Shows one row of summary text, taken from a string resource, inside a recycler list, with its
 * vertical padding set per item. createViewHolder inflates the layout and tints the text once.
 * onBind sets the padding and text on every bind. getChangePayloads tells the differ whether a
 * replacement item can skip a rebind.
 */
package ru.galnelio.osnova.view.listitem.entity

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.diff.AdapterUid
import ru.galnelio.core_recyclerview.adapter.diff.DifferListItem
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResultBuilder
import ru.galnelio.core_utils.view.ktx.dpToPxSystemInt
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_colors.ktx.applyTextActiveColor
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.osnova.databinding.ListitemEntityTextSummaryBinding

class SummaryTextEntityListItem(
        val data: Data
): ListItem {

    /**
     * Besides the fixed values, the uid depends only on the hash of entityKey, so two items with
     * equal keys count as the same row.
     */
    override val uid: AdapterUid
        get() = AdapterUid(458303338, 4, data.entityKey.hashCode().toLong(), 0L)

    /**
     * paddingVerticalDp is in dp and defaults to 9. onBind applies it both above and below the
     * text.
     */
    data class Data(
        val entityKey: String,
        @StringRes val textRes: Int,
        val paddingVerticalDp: Int = 9,
        val dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>
    )

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ListitemEntityTextSummaryBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding, data.dynamicColors)
    }

    class ViewHolder(
            val binding: ListitemEntityTextSummaryBinding,
            dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>
    ): RecyclerView.ViewHolder(binding.root) {
        init {
            // The tint comes from the item that created this holder and is not reapplied in
            // onBind, so a recycled holder keeps those colors.
            binding.summary.applyTextActiveColor(dynamicColors)
        }
    }

    override fun onBind(holder: RecyclerView.ViewHolder) {
        holder as ViewHolder
        val view = holder.binding.root
        // Only the top and bottom are replaced, for example the default 9 dp goes to both. Left
        // and right keep the padding from the inflated layout.
        view.setPadding(
                view.paddingLeft,
                data.paddingVerticalDp.dpToPxSystemInt(),
                view.paddingRight,
                data.paddingVerticalDp.dpToPxSystemInt()
        )
        holder.binding.summary.text = holder.itemView.context.getString(data.textRes)
    }

    override fun getChangePayloads(newItem: DifferListItem): List<PayloadResult> {
        val builder = PayloadResultBuilder()
        // The cast throws if newItem is another type. This class does not override equals, so only
        // the same instance yields IsContentEquals, and any other instance yields
        // CalculateImpossible.
        if (this == newItem as SummaryTextEntityListItem) {
            builder.add(PayloadResult.IsContentEquals)
        } else {
            builder.add(PayloadResult.CalculateImpossible)
        }
        if (builder.results.isEmpty()) {
            builder.add(PayloadResult.IsContentEquals)
        }
        return builder.results
    }

    companion object
}
