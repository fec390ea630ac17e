/*
 * Shows a list row with a label from a string resource and a check icon that is visible only when
 * isChecked is true. Tapping the row passes entityKey to entityListener. The icon tint is set once
 * when the holder is created, while the text, icon visibility and click handler are refreshed on
 * every bind.
 */
package ru.galnelio.osnova.view.listitem.entity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.diff.AdapterUid
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_colors.ktx.applyIconImageTintColor
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.osnova.databinding.ListitemEntityCheckTextBinding

class TextCheckEntityListItem(
    val data: Data
): ListItem {

    /**
     * The uid varies only with the hash of entityKey, so items with equal keys are treated as the
     * same row.
     */
    override val uid: AdapterUid
        get() = AdapterUid(458303338, 4, data.entityKey.hashCode().toLong(), 0L)

    data class Data(
            val entityKey: String,
            @StringRes val textRes: Int,
            val isChecked: Boolean,
            val entityListener: EntityListener,
            val dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>
    )

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ListitemEntityCheckTextBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding, data.dynamicColors)
    }

    class ViewHolder(
            val binding: ListitemEntityCheckTextBinding,
            dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>
    ): RecyclerView.ViewHolder(binding.root) {
        init {
            // The tint uses the colors of the item that created this holder. It is not reapplied
            // when the holder is rebound to another item.
            binding.icon.applyIconImageTintColor(dynamicColors)
        }
    }

    override fun onBind(holder: RecyclerView.ViewHolder) {
        holder as ViewHolder
        holder.binding.text.text = holder.itemView.context.getString(data.textRes)
        // GONE also frees the icon's space, so an unchecked row lays out without it.
        holder.binding.icon.visibility = if (data.isChecked) View.VISIBLE else View.GONE
        // The handler is replaced on each bind, so a recycled holder reports the key of the item
        // it currently shows.
        holder.binding.root.setOnClickListener {
            data.entityListener.onEntityClick(data.entityKey)
        }
    }
}
