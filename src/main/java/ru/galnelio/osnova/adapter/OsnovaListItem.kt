/*
 * Defines one row of the adapter: the item builds and binds its own holder, and every member
 * except createViewHolder has a default.
 */
package ru.galnelio.osnova.adapter

import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

interface OsnovaListItem {
    fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    /**
     * Together with getItemType, this forms the adapter's view type hash, so items that differ in
     * either get separate holders.
     */
    val itemKey: Int get() = 0

    fun getItemType(): Int {
        return 0
    }

    fun getItemId(): Long {
        return RecyclerView.NO_ID
    }

    fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}

    /**
     * Returning false makes the adapter run a full bind instead.
     */
    fun bindPayloads(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any?>) = false

    fun onAttached(holder: RecyclerView.ViewHolder, position: Int) {}

    fun onDetached(holder: RecyclerView.ViewHolder, position: Int) {}

    fun matchesFilter(filterTag: String, listPosition: Any?) = true

    fun getChangePayload(newItem: OsnovaListItem?): Bundle? = null

    val isStickyHeader: Boolean get() = true

    val isSelectable: Boolean get() = true
}
