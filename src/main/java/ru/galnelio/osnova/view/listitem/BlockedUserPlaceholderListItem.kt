/*
 * Builds a static placeholder row shown in place of a blocked user. It carries no data, and
 * binding does nothing to the inflated layout. Its uid is a constant, so every instance shares one
 * view type and identity. The diff always reports its content as equal, so an existing placeholder
 * is never rebound.
 */
package ru.galnelio.osnova.view.listitem

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.diff.AdapterUid
import ru.galnelio.core_recyclerview.adapter.diff.DifferListItem
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult
import ru.galnelio.osnova.databinding.ListitemBlockedUserPlaceholderBinding
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder

class BlockedUserPlaceholderListItem() : ListItem {
    override val uid: AdapterUid
        get() = AdapterUid(-1097061077, 6, 0L, 0L)
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(ListitemBlockedUserPlaceholderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * Always adds IsContentEquals, so the fallback check below never finds an empty builder.
     */
    override fun getChangePayloads(newItem: DifferListItem) = newItem.createPayloadBuilder {
        PayloadResult.IsContentEquals add this

        when {
            isEmpty() -> PayloadResult.IsContentEquals add this
        }
    }

    /**
     * The layout is fully static, so there is nothing to set on bind.
     */
    override fun onBind(holder: RecyclerView.ViewHolder) {
    }

    class ViewHolder(binding: ListitemBlockedUserPlaceholderBinding) : BaseViewHolder(binding.root)
}
