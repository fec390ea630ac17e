/*
 * Shows a fixed row that carries no data. The item inflates its layout and overrides no bind
 * method, so every instance shows the layout exactly as inflated.
 */
package ru.galnelio.osnova.view.listitem

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.galnelio.osnova.adapter.OsnovaListItem
import ru.galnelio.osnova.databinding.ListitemEntryFilledBinding
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder

class EntryFilledListItem : OsnovaListItem {
    override fun getItemType(): Int
        = 42
    override fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ListitemEntryFilledBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Keeps no reference to the binding, since nothing on the row is ever updated.
     */
    private class ViewHolder(binding: ListitemEntryFilledBinding) : BaseViewHolder(binding.root)
}
