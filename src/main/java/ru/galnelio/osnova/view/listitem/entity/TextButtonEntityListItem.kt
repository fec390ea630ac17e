/*
 * Shows a text row whose title comes from a string resource and whose whole row reports debounced
 * clicks, with the entity key, to an EntityListener. The title's text color is applied once, when
 * the holder is created, from the dynamic colors of the item that creates it. The title and the
 * click handler are set again on every onBind. Diffing compares whole items through equals.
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
import ru.galnelio.core_utils.view.ktx.setDebounceOnClickListener
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_colors.ktx.applyDynamicTextActiveColorToTextColor
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.osnova.databinding.ListitemEntityTextButtonBinding

class TextButtonEntityListItem(
    val data: Data
) : ListItem {

    data class Data(
        val entityKey: String,
        @StringRes val titleRes: Int,
        val dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>,
        val listener: EntityListener
    )

    /**
     * Every part is a constant and nothing comes from data, so all instances share one uid and the
     * differ treats them as the same row.
     */
    override val uid: AdapterUid get() = AdapterUid(-1615135581, 6, 0L, 0L)

    @Suppress("MagicNumber")
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ListitemEntityTextButtonBinding.inflate(inflater, parent, false)
        /**
         * The colors come from this item at creation, so a recycled holder keeps them even when it
         * is later bound to an item with other dynamicColors.
         */
        return ViewHolder(binding, data.dynamicColors)
    }

    override fun onBind(holder: RecyclerView.ViewHolder) {
        val binding = (holder as ViewHolder).binding

        binding.titleTextView.setText(data.titleRes)
        // The listener is set again on each bind, so a click always reports the entityKey of the
        // item currently bound.
        binding.root.setDebounceOnClickListener { data.listener.onEntityClick(data.entityKey) }
    }

    /**
     * This relies on equals, so any change in Data, including the listener or the colors, gives
     * CalculateImpossible. A newItem of another type makes the cast throw ClassCastException.
     */
    override fun getChangePayloads(newItem: DifferListItem) = PayloadResultBuilder().apply {
        if (this@TextButtonEntityListItem == (newItem as TextButtonEntityListItem)) {
            add(PayloadResult.IsContentEquals)
        } else {
            add(PayloadResult.CalculateImpossible)
        }
        if (results.isEmpty()) add(PayloadResult.IsContentEquals)
    }.results

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextButtonEntityListItem) return false

        if (data != other.data) return false

        return true
    }

    override fun hashCode() = data.hashCode()

    override fun toString() = "TextButtonEntityListItem(data=$data)"

    class ViewHolder(
        val binding: ListitemEntityTextButtonBinding,
        dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Runs once per holder rather than per bind, so the color is not applied again when the
         * holder is reused.
         */
        init {
            binding.titleTextView.applyDynamicTextActiveColorToTextColor(dynamicColors)
        }
    }
}
