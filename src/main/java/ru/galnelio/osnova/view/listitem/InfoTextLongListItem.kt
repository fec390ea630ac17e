/*
 * Shows a long block of text whose links respond to long clicks, with the link colour taken from
 * the dynamic colour resources. onBind hands the text to the binding's bodyText view and forwards
 * each hyperlink long click to whatever listener is in state at click time. uid is constant and
 * getChangePayloads relies on data-class equality.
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
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.dynamic_resources.ktx.updateByDynamicResources
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.ListitemInfoTextLongBinding
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder

import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.feature_text_parser_api.listener.OnHyperlinkLongClickListener

data class InfoTextLongListItem(
    val dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>,
    val text: String,
    @ColorRes val titleColorRes: Int = R.color.primaryThemed,
) : ListItem {
    class ViewHolder(val binding: ListitemInfoTextLongBinding) : BaseViewHolder(binding.root)

    /**
     * Declared in the body, so it is not part of data-class equals, hashCode or copy; setting it
     * never makes two items compare as different.
     */
    var state: OnHyperlinkLongClickListener? = null

    override val uid: AdapterUid get() {
        // Constant, so every instance has the same uid.
        return AdapterUid(418573174, 6, 0L, 0L)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(ListitemInfoTextLongBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBind(holder: RecyclerView.ViewHolder) {
        holder as ViewHolder
        // The lambda reads state when a link is long-clicked, not at bind time, so a listener set
        // after binding still gets the event; a null state drops it.
        holder.binding.bodyText.setTextWithLinks(text, true, true, OnHyperlinkLongClickListener { hyperlink -> state?.onHyperlinkLongClick(hyperlink) })
        holder.binding.bodyText.updateByDynamicResources(dynamicColors) { view -> view.setLinkTextColor(getTextActiveColor()) }
    }

    override fun getChangePayloads(newItem: DifferListItem): List<PayloadResult> {
        val builder = PayloadResultBuilder()
        // Unchecked cast, so an InfoTextLongListItem must be passed. Equality covers
        // dynamicColors, text and titleColorRes but not state.
        if (equals(newItem as InfoTextLongListItem)) {
            builder.add(PayloadResult.IsContentEquals)
        } else {
            builder.add(PayloadResult.CalculateImpossible)
        }
        if (builder.results.isEmpty()) {
            builder.add(PayloadResult.IsContentEquals)
        }
        return builder.results
    }
}
