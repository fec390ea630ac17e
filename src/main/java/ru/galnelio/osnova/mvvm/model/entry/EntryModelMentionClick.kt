/*
 * Signals a scroll request on scrollEvents after a mention click.
 */
package ru.galnelio.osnova.mvvm.model.entry

internal suspend fun EntryModel.onMentionClickedAction() {
    scrollEvents.emit(Unit)
}
