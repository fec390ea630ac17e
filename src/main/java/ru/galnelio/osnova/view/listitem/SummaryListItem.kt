/*
 * Builds a clickable row with a title taken from a string resource and an optional summary line
 * beneath it. A click goes to clickListener if one is set. As a data class, it gets equals and
 * hashCode from data only; clickListener is declared in the body and is excluded.
 */
package ru.galnelio.osnova.view.listitem

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import ru.galnelio.osnova.adapter.OsnovaListItem
import ru.galnelio.osnova.databinding.ListitemSummaryBinding
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder

data class SummaryListItem(
    private val data: Data
) : OsnovaListItem {

    var clickListener: View.OnClickListener? = null

    data class Data(
        @StringRes val textRes: Int,
        val summaryText: String? = null
    )

    override fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(ListitemSummaryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        // Resolves the resource id to its string.
        holder.binding.title.setText(data.textRes)
        // A null summary leaves the summary view empty.
        holder.binding.summary.text = data.summaryText
        // The listener is read at click time, so it may be assigned after binding.
        holder.itemView.setOnClickListener {
            clickListener?.onClick(it)
        }
    }

    override val isSelectable: Boolean get() {
        return true
    }

    override fun getItemType(): Int {
        return 86
    }

    private class ViewHolder(val binding: ListitemSummaryBinding) : BaseViewHolder(binding.root)
}
