/*
 * Emits the first new comment's position, then scroll completion, and emits nothing if none exists
 * or none is positioned.
 */
package ru.galnelio.osnova.mvvm.model.entry

internal suspend fun EntryModel.postScrollToFirstNewComment() {
    val firstNewCommentId = newCommentIds.firstOrNull() ?: return
    val commentPosition = itemsManager.positionOf(firstNewCommentId) ?: return

    scrollToPositionFlow.emit(commentPosition)
    scrollCompletedFlow.emit(true)
}
