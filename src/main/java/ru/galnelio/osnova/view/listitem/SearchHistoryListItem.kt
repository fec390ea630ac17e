/*
 * Shows one past search query as a list row. A click on the row reports the entry's id to an
 * optional Listener through onClicked, and a click on the icon reports it through onRemoveClicked.
 * The listener is read at bind time, so it must be set before the adapter binds the row. The uid
 * and the diff both key on the id.
 */
package ru.galnelio.osnova.view.listitem

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.diff.AdapterUid
import ru.galnelio.core_recyclerview.adapter.diff.DifferListItem
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult
import ru.galnelio.core_utils.view.ktx.setDebounceOnClickListener
import ru.galnelio.osnova.databinding.ListitemSearchHistoryBinding

class SearchHistoryListItem(
    private val data: Data
) : ListItem {
    var listener: Listener? = null
    /**
     * The uid is built from the id, so rows with the same id count as the same item, whatever
     * their text.
     */
    override val uid: AdapterUid = AdapterUid(-1593184170, 4, data.id.toLong(), 0L)

    data class Data(
        val id: Int,
        val historyText: String,
    )

    interface Listener {
        fun onClicked(id: Int)
        fun onRemoveClicked(id: Int)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(ListitemSearchHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBind(holder: RecyclerView.ViewHolder) {
        holder as ViewHolder

        // When no listener is set, bind sets no click handlers and only the text is shown.
        listener?.let { holder.bindListeners(data.id, it) }
        holder.bindText(data.historyText)
    }

    /**
     * Only the ids are compared. A row with the same id but new historyText still gives
     * IsContentEquals, and a different id gives CalculateImpossible.
     */
    override fun getChangePayloads(newItem: DifferListItem): List<PayloadResult> = newItem.createPayloadBuilder {
        if (data.id == (newItem as SearchHistoryListItem).data.id) {
            add(PayloadResult.IsContentEquals)
        } else {
            add(PayloadResult.CalculateImpossible)
        }
        if (isEmpty()) {
            add(PayloadResult.IsContentEquals)
        }
    }

    class ViewHolder(
        private val binding: ListitemSearchHistoryBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Each handler captures the id passed in here rather than the item, and goes through the
         * debounced click helper.
         */
        fun bindListeners(id: Int, listener: Listener) {
            binding.root.setDebounceOnClickListener {
                listener.onClicked(id)
            }
            binding.icon.setDebounceOnClickListener {
                listener.onRemoveClicked(id)
            }
        }

        fun bindText(text: String) {
            binding.text.text = text
        }
    }
}
