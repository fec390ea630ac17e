/*
 * Shows a clickable footer row and forwards taps to an EntryNewsFooterListener. The item keeps no
 * data, so getChangePayloads reports CalculateImpossible for any other footer item, and onBind
 * only installs the click handler.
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
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.ListitemNewsWidgetFooterBinding
import ru.galnelio.osnova.mvvm.model.homechild.EntryNewsFooterListener
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder

class EntryNewsFooterListItem : ListItem {
    /**
     * This may be set or replaced after binding, because the click handler reads this property at
     * tap time. A null listener makes taps do nothing.
     */
    var listener: EntryNewsFooterListener? = null

    /**
     * As an inner class, each holder keeps a reference to the item that created it. onBind still
     * installs the handler of whichever item is being bound.
     */
    inner class ViewHolder(val binding: ListitemNewsWidgetFooterBinding) : BaseViewHolder(binding.root)

    override val uid: AdapterUid get() = AdapterUid(905731585, 6, 0L, 0L)

    override fun getChangePayloads(newItem: DifferListItem): List<PayloadResult> {
        val builder = PayloadResultBuilder()
        newItem as EntryNewsFooterListItem
        builder.add(PayloadResult.CalculateImpossible)
        // Nothing changed means the content is the same
        if (builder.results.isEmpty()) {
            builder.add(PayloadResult.IsContentEquals)
        }
        return builder.results
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(
            ListitemNewsWidgetFooterBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.listitem_news_widget_footer, parent, false)
            )
        )
    }

    override fun onBind(holder: RecyclerView.ViewHolder) {
        with (holder as ViewHolder) {
            binding.layout.setOnClickListener {
                listener?.onClickItem()
            }
        }
    }
}
