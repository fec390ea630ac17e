/*
 * Emits a scroll position into scrollFlow, the same way scrollToPosition does.
 */
package ru.galnelio.osnova.mvvm.model.entry

internal suspend inline fun EntryModel.scrollToPositionAgain(position: Int?) {
    scrollFlow.emit(position)
}
