/*
 * Shows one filter row: the label text is fixed, and the check icon follows Data.checked. Two
 * items are equal exactly when their checked flags are equal, through Data.equals.
 * getChangePayloads uses that equality either to report unchanged content or to ask for a full
 * recompute.
 */
package ru.galnelio.osnova.view.listitem

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView

import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.diff.AdapterUid
import ru.galnelio.core_recyclerview.adapter.diff.DifferListItem
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult
import ru.galnelio.osnova.databinding.ListitemFilterBinding
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder

class FilterListItem(val data: Data) : ListItem {

    override val uid: AdapterUid
        get() = AdapterUid(-1043009551, 6, 0L, 0L)
    /**
     * Always true, whatever data holds.
     */
    override fun isEnabled(): Boolean
        = true

    override fun onBind(holder: RecyclerView.ViewHolder) {
        (holder as ViewHolder).binding.label.text = "Example text"
        // isInvisible hides the icon but keeps its space, so the row layout does not shift when
        // checked changes.
        holder.binding.icon.isInvisible = !data.checked
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(
            ListitemFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    /**
     * item must be a FilterListItem, or the cast throws. Two items with the same checked flag give
     * IsContentEquals; otherwise the result is CalculateImpossible.
     */
    override fun getChangePayloads(item: DifferListItem): List<PayloadResult> {
        val payloads = ArrayList<PayloadResult>()
        if (this == item as FilterListItem) {
            payloads.add(PayloadResult.IsContentEquals)
        } else {
            payloads.add(PayloadResult.CalculateImpossible)
        }
        if (payloads.isEmpty()) payloads.add(PayloadResult.IsContentEquals)
        return payloads
    }

    override fun toString(): String {
        return "FilterListItem(data=$data)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterListItem) return false
        if (data != other.data) return false
        return true
    }

    override fun hashCode(): Int {
        return data.hashCode()
    }

    class Data(
        val checked: Boolean
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is Data && checked == other.checked
        }

        /**
         * Matches equals: items with equal checked flags always hash the same.
         */
        override fun hashCode(): Int {
            return checked.hashCode() + 527793693
        }

        override fun toString(): String {
            return "Data(text=Example text, checked=$checked)"
        }
    }

    class ViewHolder(val binding: ListitemFilterBinding) :
        BaseViewHolder(binding.root)
}
