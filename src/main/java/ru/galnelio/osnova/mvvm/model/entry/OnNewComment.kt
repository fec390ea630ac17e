/*
 * Handles a newly added comment. It saves the comment, recounts the stored comments and writes
 * that count to the entry row and the in-memory counters. It then reloads the comment list into
 * itemsManager and publishes the items, a refresh signal and the entry. Database work runs on
 * Dispatchers.IO, and each step waits for the one before it.
 */
package ru.galnelio.osnova.mvvm.model.entry

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.galnelio.osnova.models.AdapterItems
import ru.galnelio.osnova.sdk.model.Comment
import timber.log.Timber

internal suspend fun EntryModel.onNewComment(
    comment: Comment,
    mergedCommentIds: List<Long>?
) {
    // Any Throwable from these steps other than cancellation is caught here and handed to Timber.a.b;
    // cancellation is passed on to the caller.
    try {
        withContext(Dispatchers.IO) {
            saveCommentLocally(comment)
        }

        // The count is read only after the save completes, so it reflects the stored comment.
        val commentsCount = withContext(Dispatchers.IO) {
            commentsRepo.commentsDao.count(entryCacheId, false, false)
        }

        withContext(Dispatchers.IO) {
            entriesRepo.entryDao.entryChangeCommentsCount(entryId, commentsCount)
        }
        entry?.counters?.setComments(commentsCount)

        pendingScrollId = comment.id
        val comments = withContext(Dispatchers.IO) {
            commentsRepo.commentsDao.comments(entryCacheId)
        }
        itemsManager.setItems(comments)
        mergedCommentIds?.forEach { commentId ->
            itemsManager.updateItemId(false, commentId)
        }

        // The extra refresh and refreshItems(false) run only when at least one merged id was
        // given; a null or empty list skips them.
        if (mergedCommentIds != null && mergedCommentIds.isNotEmpty()) {
            refreshFlow.emit(true)
            this.refreshItems(false)
        }

        itemsLiveData.i(AdapterItems(itemsManager.items(), 4, 4))

        refreshFlow.emit(true)

        entry?.let {
            entryLiveData.i(it)
        }

        // Runs last, after the items and the entry have been published.
        saveSeenCommentsCount()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Timber.a.b(e)
    }
}
