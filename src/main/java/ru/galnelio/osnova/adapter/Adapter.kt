/*
 * Declares how a caller hands an adapter its list items, with optional diffing and a tag.
 */
package ru.galnelio.osnova.adapter

import ru.galnelio.core_recyclerview.adapter.ListItem

interface Adapter {
    fun setItems(items: List<ListItem>, isDiffUtilEnabled: Boolean, tag: Int = -1)
}
