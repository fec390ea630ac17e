/*
 * Shows a tappable title card that passes its sectionTag to onClick when clicked. onBind chooses
 * the title text and wires the card's click listener; uid and getChangePayloads serve the
 * adapter's differ.
 */
package ru.galnelio.osnova.view.listitem

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.diff.AdapterUid
import ru.galnelio.core_recyclerview.adapter.diff.DifferListItem
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResultBuilder
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.ListitemInfoTitleEditBinding
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder

data class InfoTitleEditListItem(
    val sectionTag: String,
    val text: String = "Example text",
    @StringRes val textRes: Int = -1,
    @ColorRes val titleColorRes: Int = R.color.primaryThemed,
) : ListItem {
    class ViewHolder(val binding: ListitemInfoTitleEditBinding) : BaseViewHolder(binding.root)

    override val uid: AdapterUid get() {
        /**
         * Constant, so all instances share one uid.
         */
        return AdapterUid(-462504055, 6, 0L, 0L)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(ListitemInfoTitleEditBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBind(holder: RecyclerView.ViewHolder) {
        val context = holder.itemView.context
        holder as ViewHolder
        // A textRes other than -1 wins over text, which defaults to the literal example string.
        holder.binding.title.text = if (textRes != -1) context.getString(textRes) else text
        // The listener is set on the card view, not the whole row. It captures this item's
        // sectionTag, so each bind replaces the tag from the holder's previous row.
        holder.binding.card.setOnClickListener { onClick(sectionTag) }
    }

    @Suppress("ProtectedInFinal")
    protected fun onClick(sectionTag: String) {}

    override fun getChangePayloads(newItem: DifferListItem): List<PayloadResult> {
        val builder = PayloadResultBuilder()
        // Unchecked cast to InfoTitleEditListItem. Equality compares sectionTag, text, textRes and
        // titleColorRes.
        if (equals(newItem as InfoTitleEditListItem)) {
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
