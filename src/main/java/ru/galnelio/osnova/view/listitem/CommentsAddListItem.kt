/*
 * Shows a fixed row inflated from ListitemCommentsAddBinding that reports itself as not enabled.
 * Every instance returns the same uid, and getChangePayloads always reports CalculateImpossible,
 * so item identity and content checks never depend on any data.
 */
package ru.galnelio.osnova.view.listitem

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.diff.AdapterUid
import ru.galnelio.core_recyclerview.adapter.diff.DifferListItem
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResultBuilder
import ru.galnelio.osnova.databinding.ListitemCommentsAddBinding
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder

class CommentsAddListItem : ListItem {

    override val uid: AdapterUid get() {
        // Both ids are zero, so all instances share one identity.
        return AdapterUid(-569306769, 6, 0L, 0L)
    }

    override fun getChangePayloads(newItem: DifferListItem): List<PayloadResult> {
        val builder = PayloadResultBuilder()
        newItem as CommentsAddListItem
        // Added regardless of newItem. The cast above throws ClassCastException first if newItem
        // is another type.
        builder.add(PayloadResult.CalculateImpossible)
        val payloads = builder.results
        if (payloads.isEmpty()) {
            builder.add(PayloadResult.IsContentEquals)
        }
        return payloads
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ListitemCommentsAddBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun isEnabled(): Boolean = false

    /**
     * Holds only the root view, because the binding is not kept as a field.
     */
    class ViewHolder(binding: ListitemCommentsAddBinding) : BaseViewHolder(binding.root)
}
