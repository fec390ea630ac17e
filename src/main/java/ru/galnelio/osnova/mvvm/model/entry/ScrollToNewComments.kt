/*
 * Consumes one pending new comment id per call, scrolling to it or refreshing the list to reveal
 * it.
 */
package ru.galnelio.osnova.mvvm.model.entry

import timber.log.Timber

suspend fun EntryModel.scrollToNewComments() {
    try {
        if (newCommentIds.isEmpty()) {
            scrollStateFlow.emit(0 to false)
            return
        }

        pendingAction = Action.SCROLL_TO_COMMENT
        pendingScrollId = newCommentIds.first()

        val position = itemsManager.findItemPosition(pendingScrollId)
        // The id is removed before the branch, so an id absent from the list still counts as
        // visited.
        newCommentIds.remove(pendingScrollId)

        if (position == null) {
            itemsManager.hideCommentTree(pendingScrollId)
            refreshCommentsList(7, false)
        } else {
            scrollToNewCommentFlow.emit(position)
        }
        // Clears the scroll state after the last id is used.
        if (newCommentIds.isEmpty()) {
            scrollStateFlow.emit(0 to false)
        }
    } catch (error: Throwable) {
        Timber.e(error)
    }
}
