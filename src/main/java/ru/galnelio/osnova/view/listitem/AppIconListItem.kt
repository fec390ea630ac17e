/*
 * Builds one tile in an app-icon picker, showing a drawable and a label from resource ids and a
 * premium badge when the icon is locked. The card's stroke color comes from the dynamic-color
 * source, and its width marks the checked tile. A tap on the icon container reports the tile's
 * iconId, not its adapter position, to the Listener.
 */
package ru.galnelio.osnova.view.listitem

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.diff.AdapterUid
import ru.galnelio.core_utils.view.ktx.dpToPxInt
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.dynamic_resources.ktx.updateByDynamicResources
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.ListitemIconAppBinding

class AppIconListItem(
    val data: Data,
    val listener: Listener
) : ListItem {
    override val uid: AdapterUid
        get() = AdapterUid(313425456, 6, 0L, 0L)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(ListitemIconAppBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBind(holder: RecyclerView.ViewHolder) {
        holder as ViewHolder

        val context = holder.binding.root.context
        // Both resource ids must be valid, because getDrawable and getString resolve them directly
        // on each bind.
        val icon = context.getDrawable(data.drawableResId)
        val label = context.getString(data.titleResId)

        holder.binding.label.text = label
        holder.binding.icon.setImageDrawable(icon)
        holder.binding.premiumBadge.isVisible = data.isLocked

        holder.binding.card.apply {
            // The stroke color is set on every bind, but only a checked tile shows it: 2dp when
            // checked and 0 otherwise, so unchecked tiles get no outline.
            updateByDynamicResources(data.dynamicColors) {
                it.strokeColor = getUiActiveColor()
            }
            strokeWidth = if (data.isChecked) 2.dpToPxInt(context) else 0
        }
        // Only the iconContainer is clickable here, and the iconId passed on is the caller's own
        // key, not a list position.
        holder.binding.iconContainer.setOnClickListener { listener.onClicked(data.iconId) }
    }

    class ViewHolder(val binding: ListitemIconAppBinding) : RecyclerView.ViewHolder(binding.root)

    interface Listener {
        fun onClicked(id: Int)
    }

    data class Data(
        val iconId: Int,
        @DrawableRes val drawableResId: Int,
        @StringRes val titleResId: Int,
        val isChecked: Boolean,
        val isLocked: Boolean,
        val dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>,
    )
}
