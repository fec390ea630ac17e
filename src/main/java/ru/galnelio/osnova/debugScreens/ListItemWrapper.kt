/*
 * Pairs a preview label with an optional list item for debug listings.
 */
package ru.galnelio.osnova.debugScreens

import ru.galnelio.core_recyclerview.adapter.ListItem

class ListItemWrapper(
	val description: String,
	val item: ListItem?
)
