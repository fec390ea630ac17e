/*
 * Implements EntryBottomListItem.Listener for an EntryModel, with no overrides of its own.
 */
package ru.galnelio.osnova.mvvm.model.entry

import ru.galnelio.osnova.view.listitem.entry.screen.EntryBottomListItem

class PostBottomListener(
    private val model: EntryModel
) : EntryBottomListItem.Listener
