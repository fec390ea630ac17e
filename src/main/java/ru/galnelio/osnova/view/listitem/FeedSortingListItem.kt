/*
 * Describes a list row that hosts a FeedSortingView showing a set of sorting titles with one
 * selected. onBind pushes the titles, the selected position and the listener into the view through
 * the holder's setters. getChangePayloads reports equal content when the position and the title
 * contents match, and CalculateImpossible otherwise. The row reports itself as not enabled, and
 * its uid is constant, so every instance has the same identity.
 */
package ru.galnelio.osnova.view.listitem

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.max

import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.diff.AdapterUid
import ru.galnelio.core_recyclerview.adapter.diff.DifferListItem
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResultBuilder
import ru.galnelio.osnova.databinding.ListitemFeedSortingBinding
import ru.galnelio.osnova.view.widget.FeedSortingView
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder

class FeedSortingListItem(
    private val currentPosition: Int,
    private val titles: Array<String>,
    private val listener: Listener
) : ListItem {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ListitemFeedSortingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBind(holder: RecyclerView.ViewHolder) {
        holder as ViewHolder
        holder.setTitles(titles)
        holder.setCurrentPosition(currentPosition)
        holder.setClickListener(listener)
    }

    override val uid: AdapterUid get() = AdapterUid(-666494596, 6, 0L, 0L)

    override fun getChangePayloads(newItem: DifferListItem): List<PayloadResult> {
        val builder = PayloadResultBuilder()
        val payloads = builder.results
        // Equality is by array contents, so a freshly built titles array with the same strings
        // still counts as unchanged.
        if (equals(newItem as FeedSortingListItem)) {
            builder.add(PayloadResult.IsContentEquals)
        } else {
            builder.add(PayloadResult.CalculateImpossible)
        }
        // nothing collected: treat the content as unchanged
        if (payloads.isEmpty()) {
            builder.add(PayloadResult.IsContentEquals)
        }
        return payloads
    }

    class ViewHolder(val binding: ListitemFeedSortingBinding) : BaseViewHolder(binding.root) {
        fun setClickListener(listener: Listener) {
            binding.root.setClickListener(listener)
        }

        fun setCurrentPosition(currentPosition: Int) {
            // Negative positions are clamped to 0; for example, -1 selects the first title.
            binding.root.currentPosition = max(0, currentPosition)
        }

        fun setTitles(titles: Array<String>) {
            binding.root.titles = titles
        }
    }

    /**
     * Extends the view's own listener type, so an instance can be handed straight to the
     * FeedSortingView's setClickListener.
     */
    interface Listener : FeedSortingView.Listener

    /**
     * The listener is not compared, so two items that differ only in listener count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FeedSortingListItem

        if (currentPosition != other.currentPosition) return false
        if (!titles.contentEquals(other.titles)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = currentPosition
        // Uses contentHashCode so the hash agrees with the content-based equals above.
        result = 31 * result + titles.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "FeedSortingListItem(" +
                "currentSortingPosition=" + currentPosition +
                ", titles=" + titles.contentToString() +
                ", listener=" + listener +
                ")"
    }

    override fun isEnabled(): Boolean = false
}
