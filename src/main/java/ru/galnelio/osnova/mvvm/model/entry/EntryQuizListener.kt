/*
 * Connects quiz list item callbacks to the given EntryModel.
 */
package ru.galnelio.osnova.mvvm.model.entry

import ru.galnelio.osnova.view.listitem.entry.screen.EntryQuizListItem

class EntryQuizListener(internal val model: EntryModel) : EntryQuizListItem.Listener
