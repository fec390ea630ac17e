/*
 * Shows one word as a list row with a "#" prefix and passes taps on its menu icon, together with
 * the tap point, to a Listener. The item creates its own ViewHolder and fills it in onBind. It
 * tells the differ which rows match through a uid built from a hash of the word, and whether their
 * content matches through diffPayloads.
 */
package ru.galnelio.osnova.view.listitem

import android.graphics.Point
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.diff.AdapterUid
import ru.galnelio.core_recyclerview.adapter.diff.DifferListItem
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResultBuilder
import ru.galnelio.core_utils.types.any.ktx.toLongHash
import ru.galnelio.osnova.databinding.ListitemWordBinding
import ru.galnelio.osnova.ktx.setOnClickWithPointListener
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder

class WordListItem(
    private val data: Data
) : ListItem {
    interface Listener {
        fun onMenuClick(word: String, anchor: Point)
    }

    data class Data(
        val word: String,
        val listener: Listener
    )

    /**
     * The third part is a hash of the word, so rows are identified by their word. Two items with
     * equal words get the same uid and are treated as the same row.
     */
    override val uid: AdapterUid get() = AdapterUid(1974843843, 4, data.word.toLongHash(), 0L)

    @Suppress("MagicNumber")
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ListitemWordBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBind(holder: RecyclerView.ViewHolder) {
        // Assumes the holder came from this item's createViewHolder; any other holder type
        // throws ClassCastException.
        val viewHolder = holder as ViewHolder

        viewHolder.binding.wordTextView.text = "#" + data.word
        // The listener gets the tap point and passes it on as the menu anchor. It is set again on
        // every bind, so a recycled holder reports the word of the item currently bound.
        viewHolder.binding.menuImageView.setOnClickWithPointListener { data.listener.onMenuClick(data.word, it) }
    }

    /**
     * Only the word is compared, so items that differ only in their listener report equal content,
     * while equals compares all of data. A different word gives CalculateImpossible. A newItem of
     * another type makes the cast throw ClassCastException.
     */
    override fun diffPayloads(newItem: DifferListItem) = PayloadResultBuilder().apply {
        newItem as WordListItem
        if (data.word == newItem.data.word) {
            add(PayloadResult.IsContentEquals)
        } else {
            add(PayloadResult.CalculateImpossible)
        }
        if (results.isEmpty()) add(PayloadResult.IsContentEquals)
    }.results

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WordListItem) return false

        if (data != other.data) return false

        return true
    }

    override fun hashCode() = data.hashCode()

    override fun toString() = "WordListItem(data=$data)"

    private class ViewHolder(val binding: ListitemWordBinding) : BaseViewHolder(binding.root)
}
