/*
 * Emits the requested scroll position, which may be null, into scrollFlow.
 */
package ru.galnelio.osnova.mvvm.model.entry

internal suspend inline fun EntryModel.scrollToPosition(position: Int?) {
    scrollFlow.emit(position)
}
