/*
 * Shows a header row with an optional title and a summary read from a string resource. onBind
 * passes both values to the ViewHolder. getChangePayloads reports equal content when title and
 * summaryId both match, and a full rebind otherwise. isFullSpan and hasDivider return fixed values
 * for every instance.
 */
package ru.galnelio.osnova.view.listitem

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.diff.AdapterUid
import ru.galnelio.core_recyclerview.adapter.diff.DifferListItem
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult.CalculateImpossible
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult.IsContentEquals
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResultBuilder
import ru.galnelio.osnova.databinding.ListitemRatingHeaderBinding
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder

/**
 * Equality covers the title and summaryId, and getChangePayloads relies on it.
 */
data class RatingHeaderListItem(
    private val title: String?,
    private val summaryId: Int
) : ListItem {
    /**
     * Every header shares this one uid, so the differ treats any two headers as the same row.
     * Whether to rebind is then decided by getChangePayloads alone.
     */
    override val uid: AdapterUid get() = AdapterUid(1142102230, 6, 0L, 0L)
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(ListitemRatingHeaderBinding.inflate(inflater, parent, false))
    }

    override fun onBind(holder: RecyclerView.ViewHolder) {
        (holder as ViewHolder).bind(title, summaryId)
    }

    override fun getChangePayloads(newItem: DifferListItem): List<PayloadResult> {
        val result = PayloadResultBuilder()
        // The cast throws ClassCastException for any other item type. For example, the same title
        // with a different summaryId yields CalculateImpossible and a full rebind.
        if (this == (newItem as RatingHeaderListItem)) {
            result.add(IsContentEquals)
        } else {
            result.add(CalculateImpossible)
        }
        if (result.results.isEmpty()) {
            result.add(IsContentEquals)
        }

        return result.results
    }

    /**
     * Returns true whatever the title and summaryId, as hasDivider below always returns false.
     */
    fun isFullSpan(): Boolean = true

    fun hasDivider(): Boolean = false

    private class ViewHolder(val binding: ListitemRatingHeaderBinding) :
        BaseViewHolder(binding.root) {

        /**
         * summaryId goes to setText(int), so it must be a valid string resource id, or
         * Resources.NotFoundException is thrown. A null title shows as empty text.
         */
        fun bind(title: String?, summaryId: Int) {
            binding.titleText.setText(title)
            binding.summaryText.setText(summaryId)
        }
    }
}
