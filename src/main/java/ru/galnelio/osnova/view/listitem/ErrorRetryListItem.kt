/*
 * Shows an error row whose content area, when tapped, asks the listener to retry. It carries no
 * data, so its uid is fixed and every diff comparison reports CalculateImpossible.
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
import ru.galnelio.osnova.databinding.ListitemErrorBinding
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder

class ErrorRetryListItem : ListItem {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ListitemErrorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBind(holder: RecyclerView.ViewHolder) {
        (holder as ViewHolder).binding.content.setOnClickListener {
            // With no listener assigned, the tap is ignored.
            listener?.onRetry()
        }
    }

    interface Listener {
        fun onRetry()
    }

    class ViewHolder(
        val binding: ListitemErrorBinding
    ) : BaseViewHolder(binding.root)

    var listener: Listener? = null

    override fun isEnabled(): Boolean
        = true
    /**
     * Every part of the uid is constant, so all instances share the same identity.
     */
    override val uid: AdapterUid get() = AdapterUid(-225342312, 6, 0L, 0L)

    override fun getChangePayloads(newItem: DifferListItem): List<PayloadResult> {
        val builder = PayloadResultBuilder()
        // The cast only checks the type. With no fields to compare, the result is always
        // CalculateImpossible.
        newItem as ErrorRetryListItem
        builder.add(PayloadResult.CalculateImpossible)
        val payloads = builder.results
        // nothing collected: treat the content as unchanged
        if (payloads.isEmpty()) {
            builder.add(PayloadResult.IsContentEquals)
        }
        return payloads
    }
}
