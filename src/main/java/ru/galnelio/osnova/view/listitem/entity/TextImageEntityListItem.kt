/*
 * Shows one tappable row with a drawable, a title, and an optional subtitle and extra text, all
 * taken from a Data value. createViewHolder inflates the layout. onBind copies Data into the
 * binding and sends clicks to the listener with entityKey. getChangePayloads only reports
 * whole-item equality, so any difference gives CalculateImpossible instead of a targeted change.
 */
package ru.galnelio.osnova.view.listitem.entity

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.diff.AdapterUid
import ru.galnelio.core_recyclerview.adapter.diff.DifferListItem
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResultBuilder
import ru.galnelio.core_utils.color.Color
import ru.galnelio.core_utils.text.Text
import ru.galnelio.core_utils.view.ktx.setDebounceOnClickListener
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.ListitemEntityImageTextBinding

data class TextImageEntityListItem(
    val data: Data
) : ListItem {
    /**
     * The uid is derived from entityKey, so instances with different keys produce different uids.
     */
    override val uid: AdapterUid
        get() = AdapterUid(-1636831193, 4, data.entityKey.hashCode().toLong(), 0L)

    /**
     * Casts to this class's ViewHolder, so the holder must come from this item's createViewHolder;
     * any other holder type throws ClassCastException.
     */
    override fun onBind(holder: RecyclerView.ViewHolder) {
        val vh = holder as ViewHolder
        val binding = vh.binding
        with(data) {
            val subTitlePresent = subTitleRes != null
            val additionalPresent = additionalText != null
            with(binding) {
                image.setImageDrawable(root.context.getDrawable(imageRes))
                // A null imageTint sets the tint list to null, which clears a tint left on a
                // recycled holder.
                image.imageTintList = imageTint?.let { ColorStateList.valueOf(it.getColor(image.context)) }
                title.text = root.context.getString(titleRes)
                title.setTextColor(titleTextColor.getColor(image.context))
                subtitle.isVisible = subTitlePresent
                additionalText.isVisible = additionalPresent

                // Text is set even when the view is hidden, here to null, so a recycled holder
                // does not keep old text.
                subtitle.text = subTitleRes?.let { root.context.getText(it) }
                // The data. prefix is needed because inside with(binding) the bare name
                // additionalText means the binding's view, as on the line above.
                additionalText.text = data.additionalText?.resolve(root.context.resources)
            }

            binding.root.setDebounceOnClickListener {
                this@TextImageEntityListItem.data.listener.onEntityClick(entityKey)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(ListitemEntityImageTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getChangePayloads(newItem: DifferListItem): List<PayloadResult> {
        val builder = PayloadResultBuilder()
        val results = builder.results
        newItem as TextImageEntityListItem

        // Data-class equality compares every Data field, listener included, so a new listener
        // object that does not define equals also counts as a change.
        if (this == newItem) {
            builder.add(PayloadResult.IsContentEquals)
        } else {
            builder.add(PayloadResult.CalculateImpossible)
        }

        // Fall back to "content equals" when no payload was produced
        if (results.isEmpty()) {
            builder.add(PayloadResult.IsContentEquals)
        }
        return results
    }

    class ViewHolder(
        val binding: ListitemEntityImageTextBinding
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Icon tint and title colour default to colour resources, and a null imageTint leaves the
     * drawable untinted. titleRes is required, and a null subtitle or extra text hides its view.
     */
    data class Data(
        val entityKey: String,
        @DrawableRes val imageRes: Int,
        val imageTint: Color? = Color.Resource(R.color.cmtt_base_a70),
        val titleTextColor: Color = Color.Resource(R.color.cmtt_base_a100),
        @StringRes val titleRes: Int,
        @StringRes val subTitleRes: Int? = null,
        val additionalText: Text? = null,
        val listener: EntityListener,
    )

}
