/*
 * Connects audio list item callbacks to the given EntryModel.
 */
package ru.galnelio.osnova.mvvm.model.entry

import ru.galnelio.osnova.view.listitem.entry.screen.EntryAudioListItem

class EntryAudioListener(override val model: EntryModel) : EntryAudioListItem.Listener
