/*
 * Marks all of the entry's comments as seen, pushes the updated entry and counters, and only logs
 * any failure.
 */
package ru.galnelio.osnova.mvvm.model.entry

import timber.log.Timber

internal suspend fun EntryModel.clearNewComments() {
    try {
        newCommentIds.clear()
        // The set is now empty, so this emits 0 with false.
        seenCommentsFlow.emit(newCommentIds.size to false)
        // Everything except the still-new comments counts as seen
        val seenCommentsCount = (entry?.counters?.comments ?: 0) - newCommentIds.size
        entry?.commentsSeenCount?.setCount(seenCommentsCount)
        this.seenCommentsCount = seenCommentsCount
        entry?.let { entryLiveData.value = it }
        updateCounters()
    } catch (t: Throwable) {
        Timber.e(t)
    }
}
