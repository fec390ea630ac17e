/*
 * Shows one sorting label as a list row and reports taps together with the row's on-screen bounds.
 * The item holds the label and an optional listener. createViewHolder inflates the row, and onBind
 * attaches the click handler when a listener is set, then resolves the label against the view's
 * resources. Diffing, equals and hashCode all compare the label alone, so two items with equal
 * labels count as the same content.
 */
package ru.galnelio.osnova.view.listitem

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.diff.AdapterUid
import ru.galnelio.core_recyclerview.adapter.diff.DifferListItem
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResultBuilder
import ru.galnelio.core_utils.text.Text
import ru.galnelio.osnova.databinding.ListitemSortingBinding
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder

class SortingListItem(
    val sortingText: Text.Resource
) : ListItem {
    interface Listener {
        /**
         * Receives the bounds that getGlobalVisibleRect filled at the moment of the click.
         */
        fun onItemClicked(rect: Rect)
    }

    class ViewHolder(private val binding: ListitemSortingBinding) : BaseViewHolder(binding.root) {
        fun bindListener(listener: Listener) {
            binding.root.setOnClickListener {
                // A fresh Rect per click, so a listener that keeps it is not affected by later
                // clicks.
                val rect = Rect()
                binding.root.getGlobalVisibleRect(rect)

                listener.onItemClicked(rect)
            }
        }

        fun bindSortingText(text: Text) {
            binding.label.text = text.resolve(context.resources)
        }
    }

    /**
     * Set this before the row binds. onBind skips bindListener while it is null, so a reused
     * holder keeps whatever click handler an earlier binding gave it.
     */
    var listener: Listener? = null

    override val uid: AdapterUid get() = AdapterUid(856408075, 6, 0L, 0L)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ListitemSortingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBind(holder: RecyclerView.ViewHolder) {
        with(holder as ViewHolder) {
            listener?.let(this::bindListener)
            bindSortingText(sortingText)
        }
    }

    override fun getChangePayloads(item: DifferListItem): List<PayloadResult> = with(PayloadResultBuilder()) {
        // The cast assumes the other item is a SortingListItem. Equal labels report unchanged
        // content, and any other label gives CalculateImpossible rather than a partial update
        // payload.
        if (sortingText == (item as SortingListItem).sortingText) {
            add(PayloadResult.IsContentEquals)
        } else {
            add(PayloadResult.CalculateImpossible)
        }

        if (results.isEmpty()) {
            add(PayloadResult.IsContentEquals)
        }

        results
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SortingListItem) return false

        if (sortingText != other.sortingText) return false

        return true
    }

    override fun hashCode(): Int = sortingText.hashCode()

    override fun toString(): String = "SortingListItem(sortingText=$sortingText)"
}
