/*
 * Shows an entry title as a tappable list row and turns a tap into an EntryObject that carries the
 * entry's id and tag. onBind sets the title and installs a click handler on the item view that
 * calls dispatchClick. dispatchClick looks up the listener only when the tap happens, so a
 * listener set after binding is still used. getChangePayloads uses data-class equality to choose
 * between equal content and a full rebind.
 */
package ru.galnelio.osnova.view.listitem

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.diff.AdapterUid
import ru.galnelio.core_recyclerview.adapter.diff.DifferListItem
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult.CalculateImpossible
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult.IsContentEquals
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResultBuilder
import ru.galnelio.osnova.databinding.ListitemEntryFlashBinding
import ru.galnelio.osnova.modules.entries.EntryKey
import ru.galnelio.osnova.modules.entries.EntryObject
import ru.galnelio.osnova.mvvm.model.entry.Action
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder

/**
 * Equality covers only the three constructor properties. The listener is a body property, so
 * getChangePayloads ignores it, and a new listener alone never causes a rebind.
 */
data class EntryFlashListItem(
    private val entryId: Int,
    private val entryTag: String,
    private val entryTitle: String?
) : ListItem {
    /**
     * Only entryId varies in the uid, so the same entry with a changed tag or title is matched as
     * one row and rebound through CalculateImpossible.
     */
    override val uid: AdapterUid get() = AdapterUid(-214066998, 4, entryId.toLong(), 0L)
    interface Listener {
        fun onEntryClick(entryObject: EntryObject)
    }

    /**
     * If no listener is set at tap time, the tap does nothing. The EntryObject always uses
     * Action.NONE and null for its last argument.
     */
    private fun dispatchClick(item: EntryFlashListItem, view: View) {
        item.listener?.onEntryClick(
            EntryObject(
                EntryKey(
                    item.entryId,
                    item.entryTag
                ),
                Action.NONE,
                null
            )
        )
    }

    /**
     * Because this is a body property, copy() does not carry it over, so a copied item starts with
     * no listener.
     */
    private var listener: Listener? = null

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(ListitemEntryFlashBinding.inflate(inflater, parent, false))
    }

    override fun onBind(holder: RecyclerView.ViewHolder) {
        (holder as ViewHolder).binding.run {
            // A null title is passed to setText, and TextView shows null as empty text.
            title.text = entryTitle
        }
        // Each bind replaces the handler on a recycled view, so a tap always reports the item
        // currently bound to it.
        holder.itemView.setOnClickListener { view ->
            dispatchClick(
                item = this@EntryFlashListItem,
                view = view
            )
        }
    }

    override fun getChangePayloads(newItem: DifferListItem): List<PayloadResult> {
        val result = PayloadResultBuilder()
        // The cast throws ClassCastException for any other item type; equality compares entryId,
        // entryTag and entryTitle.
        if (this == (newItem as EntryFlashListItem)) {
            result.add(IsContentEquals)
        } else {
            result.add(CalculateImpossible)
        }
        if (result.results.isEmpty()) {
            result.add(IsContentEquals)
        }

        return result.results
    }

    private class ViewHolder(val binding: ListitemEntryFlashBinding) :
        BaseViewHolder(binding.root)
}
