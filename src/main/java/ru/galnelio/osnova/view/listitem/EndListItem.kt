/*
 * Shows a closing row at the end of a list, with its background taken from a colour resource.
 * createViewHolder inflates listitem_end, and onBind only sets the item view's background.
 * getChangePayloads compares instances by value, and shouldTrackVisibility returns false for this
 * row.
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
import ru.galnelio.osnova.databinding.ListitemEndBinding
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder

/**
 * Equality covers only backgroundColorRes, so changing it is the only thing that makes
 * getChangePayloads report CalculateImpossible.
 */
data class EndListItem(@ColorRes val backgroundColorRes: Int = R.color.end_list_item_background) : ListItem {
    class ViewHolder(binding: ListitemEndBinding) : BaseViewHolder(binding.root)

    fun isDecorated(): Boolean = true

    override val uid: AdapterUid get() = AdapterUid(-906144030, 6, 0L, 0L)

    override fun getChangePayloads(newItem: DifferListItem): List<PayloadResult> {
        val builder = PayloadResultBuilder()
        // Two EndListItems with the same backgroundColorRes give IsContentEquals. The cast throws
        // if newItem is another type.
        if (this == newItem as EndListItem) {
            builder.add(PayloadResult.IsContentEquals)
        } else {
            builder.add(PayloadResult.CalculateImpossible)
        }
        // Nothing changed means the content is the same
        if (builder.results.isEmpty()) {
            builder.add(PayloadResult.IsContentEquals)
        }
        return builder.results
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(
            ListitemEndBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.listitem_end, parent, false)
            )
        )
    }

    override fun shouldTrackVisibility(): Boolean = false

    override fun onBind(holder: RecyclerView.ViewHolder) {
        // setBackgroundResource accepts the colour resource id and replaces whatever background
        // the recycled view had, so each bind fully sets the row's look.
        holder.itemView.setBackgroundResource(backgroundColorRes)
    }
}
