/*
 * Emits the pending comment's position, then scroll completion, and returns silently when
 * positionOf finds none.
 */
package ru.galnelio.osnova.mvvm.model.entry

internal suspend fun EntryModel.postScrollToComment() {
    val commentPosition = itemsManager.positionOf(pendingScrollId) ?: return

    scrollToPositionFlow.emit(commentPosition)
    scrollCompletedFlow.emit(true)
}
