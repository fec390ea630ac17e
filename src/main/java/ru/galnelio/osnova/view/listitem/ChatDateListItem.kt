/*
 * Shows a date separator row in a chat list. The item stores a timestamp, formats it with its year
 * on bind, and tells the differ whether a new item can keep the bound content. Equality rests only
 * on the timestamp, so two separators for the same time count as identical.
 */
package ru.galnelio.osnova.view.listitem

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.diff.AdapterUid
import ru.galnelio.core_recyclerview.adapter.diff.DifferListItem
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResultBuilder
import ru.galnelio.core_utils.datetime.DateHelper
import ru.galnelio.osnova.databinding.ListitemChatDateBinding
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder

data class ChatDateListItem(
    val data: Data
) : ListItem {

    class Data {
        /**
         * equals and hashCode read this mutable field, so changing it after the item reaches the
         * adapter changes the item's equality and hash.
         */
        var time: Long = 0L

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            return time == other.time
        }

        override fun hashCode(): Int {
            return time.hashCode()
        }

        override fun toString(): String {
            return "Data(time=$time)"
        }
    }

    class ViewHolder(
        val binding: ListitemChatDateBinding
    ) : BaseViewHolder(binding.root)

    /**
     * Lets callers pass a raw timestamp; the Data is created and filled in one expression.
     */
    constructor(time: Long) : this(
        Data().also { it.time = time }
    )

    /**
     * No part depends on the instance, so all date rows share one uid.
     */
    override val uid: AdapterUid get() = AdapterUid(26492188, 6, 0L, 0L)

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ListitemChatDateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBind(holder: RecyclerView.ViewHolder) {
        holder as ViewHolder
        val context = holder.itemView.context
        // A new DateHelper is built from the holder's context on each bind.
        holder.binding.dateText.text = DateHelper(context).formatDateWithYear(data.time)
    }

    override fun getChangePayloads(newItem: DifferListItem): List<PayloadResult> {
        val payloads = PayloadResultBuilder()
        val results = payloads.results

        // Example: times 1000 and 1000 compare equal and give IsContentEquals; 1000 and 2000 give
        // CalculateImpossible, as this row has no partial-update payload.
        if (equals(newItem as ChatDateListItem)) {
            payloads.add(PayloadResult.IsContentEquals)
        } else {
            payloads.add(PayloadResult.CalculateImpossible)
        }

        if (results.isEmpty()) {
            payloads.add(PayloadResult.IsContentEquals)
        }

        return results
    }
}
