/*
 * Connects media list item callbacks to the given EntryModel.
 */
package ru.galnelio.osnova.mvvm.model.entry

import ru.galnelio.osnova.view.listitem.entry.screen.EntryMediaListItem

class EntryMediaListener(internal val model: EntryModel) : EntryMediaListItem.Listener
