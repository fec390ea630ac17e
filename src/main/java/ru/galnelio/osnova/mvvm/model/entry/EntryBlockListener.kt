/*
 * Connects entry block list item callbacks to the given EntryModel.
 */
package ru.galnelio.osnova.mvvm.model.entry

import ru.galnelio.osnova.view.listitem.entry.screen.EntryBlockListItem

class EntryBlockListener(internal val model: EntryModel) : EntryBlockListItem.Listener
