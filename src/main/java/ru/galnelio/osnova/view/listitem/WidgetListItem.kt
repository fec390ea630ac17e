/*
 * Shows a widget block that renders its news items in a nested RecyclerView. Each ViewHolder owns
 * one ListAdapter, which it attaches in init. onBind only submits the news list to that adapter.
 */
package ru.galnelio.osnova.view.listitem

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.diff.AdapterUid
import ru.galnelio.core_recyclerview.adapter.diff.DifferListItem
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult
import ru.galnelio.osnova.adapter.AppItemDecoration
import ru.galnelio.osnova.adapter.ListAdapter
import ru.galnelio.osnova.databinding.ListitemWidgetBinding
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder

data class WidgetListItem(
    val widgetId: Int = 0,
    val news: List<ListItem>
) : ListItem {

    override val uid: AdapterUid
        get() = AdapterUid(0L, widgetId.hashCode().toLong(), -556564803)

    override fun getChangePayloads(newItem: DifferListItem) = newItem.createPayloadBuilder {
        val item = newItem as WidgetListItem
        // Data class equality compares news element by element, so any change in a nested item
        // makes the whole widget CalculateImpossible.
        add(if (this@WidgetListItem == item) PayloadResult.IsContentEquals else PayloadResult.CalculateImpossible)
        default(PayloadResult.IsContentEquals)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(ListitemWidgetBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ))
    }

    override fun onBind(holder: RecyclerView.ViewHolder) {
        (holder as ViewHolder).listAdapter.submitList(news)
    }

    class ViewHolder(binding: ListitemWidgetBinding) : BaseViewHolder(binding.root) {

        val listAdapter by lazy { ListAdapter() }

        init {
            with(binding.secondaryList) {
                adapter = listAdapter
                itemAnimator = null
                // The decoration is added once, when the holder is created, so rebinding the
                // holder does not add it again.
                addItemDecoration(AppItemDecoration(context))
            }
        }
    }
}
