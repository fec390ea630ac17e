/*
 * Shows a section header whose only content is a string resource, as one kind of item for the
 * shared RecyclerView adapter. The adapter reads uid, creates the holder through createViewHolder,
 * fills it in onBind, and compares old and new items through getChangePayloads, which rests on
 * equals over textRes.
 */
package ru.galnelio.osnova.view.listitem

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.diff.AdapterUid
import ru.galnelio.core_recyclerview.adapter.diff.DifferListItem
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResultBuilder
import ru.galnelio.osnova.databinding.ListitemDiscoverySectionHeaderBinding
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder

class DiscoverySectionHeaderListItem(
    @StringRes
    private val textRes: Int
) : ListItem {
    /**
     * Built on each read from fixed values only, so every header gets the same uid whatever its
     * text, and the diff tells headers apart by equals.
     */
    override val uid: AdapterUid
        get() = AdapterUid(1870167055, 6, 0L, 0L)

    /**
     * Assumes the holder came from this class's createViewHolder; a holder of any other type fails
     * the cast.
     */
    override fun onBind(holder: RecyclerView.ViewHolder) {
        (holder as ViewHolder).binding.textView.setText(textRes)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(
            ListitemDiscoverySectionHeaderBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getChangePayloads(newItem: DifferListItem): List<PayloadResult> {
        val builder = PayloadResultBuilder()

        // The cast throws if the adapter pairs this item with another type. Equal text gives
        // IsContentEquals and different text gives CalculateImpossible.
        if (this == newItem as DiscoverySectionHeaderListItem) {
            builder.add(PayloadResult.IsContentEquals)
        } else {
            builder.add(PayloadResult.CalculateImpossible)
        }

        if (builder.results.isEmpty()) {
            builder.add(PayloadResult.IsContentEquals)
        }

        return builder.results
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiscoverySectionHeaderListItem) return false
        return textRes == other.textRes
    }

    override fun hashCode(): Int = textRes.hashCode()

    override fun toString(): String {
        return "DiscoverySectionHeaderListItem(textRes=$textRes)"
    }

    private class ViewHolder(
        val binding: ListitemDiscoverySectionHeaderBinding
    ) : BaseViewHolder(binding.root)
}
