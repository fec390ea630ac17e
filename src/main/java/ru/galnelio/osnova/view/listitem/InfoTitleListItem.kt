/*
 * Shows a single title line, from a literal string or a string resource, in the value view of its
 * layout. uid is constant, and getChangePayloads compares items by data-class equality.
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
import ru.galnelio.osnova.databinding.ListitemInfoTitleBinding
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder

data class InfoTitleListItem(
    val text: String? = null,
    @StringRes private val textRes: Int = -1,
    @ColorRes private val titleColorRes: Int = R.color.primaryThemed,
) : ListItem {

    class ViewHolder(val binding: ListitemInfoTitleBinding): BaseViewHolder(binding.root)

    override val uid: AdapterUid get() {
        /**
         * Constant shared by all instances.
         */
        return AdapterUid(1678932832, 6, 0L, 0L)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(ListitemInfoTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBind(holder: RecyclerView.ViewHolder) {
        val context = holder.itemView.context
        holder as ViewHolder
        // A non-null text wins even when empty, and only a null text reads textRes. An item must
        // therefore set one of the two, since getString(-1) throws Resources.NotFoundException.
        holder.binding.value.text = text ?: context.getString(textRes)
    }

    override fun getChangePayloads(newItem: DifferListItem): List<PayloadResult> {
        val builder = PayloadResultBuilder()
        // Unchecked cast to InfoTitleListItem. Equality covers text, textRes and titleColorRes.
        if (equals(newItem as InfoTitleListItem)) {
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
