/*
 * Shows an optional title and a body text, both from string resources. The body's gravity is
 * configurable and its color is optional. The item diffs by data-class equality of its Data.
 * onBind writes the title into the view named text and the body into the view named author,
 * resolving both resources from the holder's context.
 */
package ru.galnelio.osnova.view.listitem

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.diff.AdapterUid
import ru.galnelio.core_recyclerview.adapter.diff.DifferListItem
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResultBuilder
import ru.galnelio.osnova.databinding.ListitemMessageBinding
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder

data class MessageListItem(val data: Data): ListItem {
    /**
     * A titleRes of 0 hides the title view. A null textColorRes leaves the body color untouched.
     */
    data class Data(
        @StringRes
        val titleRes: Int = 0,
        @StringRes
        val textRes: Int = 0,
        @ColorRes
        val textColorRes: Int? = null,
        val textGravity: Int = Gravity.START
    )
    /**
     * All instances share one uid, because it depends only on the class name and constants.
     */
    override val uid: AdapterUid
        get() = AdapterUid(MessageListItem::class.java.name.hashCode(), 6, 0L, 0L)

    // No partial payloads: either the content is equal or the item is rebound completely
    override fun getChangePayloads(newItem: DifferListItem): List<PayloadResult> {
        val builder = PayloadResultBuilder()
        // Two items are equal only when every Data field matches.
        if (this == newItem as MessageListItem) {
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
        val binding = ListitemMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBind(holder: RecyclerView.ViewHolder) {
        val context = holder.itemView.context
        val viewHolder = holder as ViewHolder

        with (viewHolder) {
            if (data.titleRes != 0) {
                // Visibility is set in both branches because a holder may be recycled from an item
                // whose title state was different.
                binding.text.isVisible = true
                binding.text.text = context.getString(data.titleRes)
            } else {
                binding.text.isGone = true
            }
            binding.author.text = context.getString(data.textRes)
            binding.author.gravity = data.textGravity
            // With a null color nothing is reset, so a recycled holder keeps whatever color a
            // previous item applied.
            data.textColorRes?.let { binding.author.setTextColor(ContextCompat.getColor(context, it)) }
        }
    }

    class ViewHolder(val binding: ListitemMessageBinding): BaseViewHolder(binding.root)
}
