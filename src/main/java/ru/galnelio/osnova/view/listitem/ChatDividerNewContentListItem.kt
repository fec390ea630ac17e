/*
 * Draws a fixed divider row that marks where new content starts in a chat. It holds a timestamp
 * used only for equality and diffing. The layout is inflated once per holder, and nothing is
 * written to it on bind.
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
import ru.galnelio.osnova.databinding.ListitemChatDividerNewContentBinding
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder

data class ChatDividerNewContentListItem(
    val data: Data
) : ListItem {
    /**
     * Immutable, unlike ChatDateListItem.Data, and compared only by time.
     */
    class Data(
        val time: Long
    ) {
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

    /**
     * The binding is not kept, since onBind never touches the views.
     */
    class ViewHolder(binding: ListitemChatDividerNewContentBinding) : BaseViewHolder(binding.root)

    constructor(time: Long) : this(Data(time))

    /**
     * Built from constants, so every divider reports the same uid whatever its time.
     */
    override val uid: AdapterUid get() = AdapterUid(1722467622, 6, 0L, 0L)

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ListitemChatDividerNewContentBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    /**
     * Nothing to bind: the inflated layout carries no item-specific content.
     */
    override fun onBind(holder: RecyclerView.ViewHolder) {
    }

    override fun getChangePayloads(newItem: DifferListItem): List<PayloadResult> {
        val payloads = PayloadResultBuilder()
        val results = payloads.results

        // An equal time gives IsContentEquals. A different time, say 1000 against 2000, gives
        // CalculateImpossible, so the row is not patched with a payload.
        if (equals(newItem as ChatDividerNewContentListItem)) {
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
