/*
 * Reloads the entry's cached comments on the IO dispatcher, stores them in itemsManager, then
 * submits its items to the adapter with the given state and refresh flag.
 */
package ru.galnelio.osnova.mvvm.model.entry

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.galnelio.osnova.models.AdapterItems
import timber.log.Timber

internal suspend fun refreshCommentsList(
    model: EntryModel,
    isRefresh: Boolean,
    state: Int
) {
    try {
        val comments = withContext(Dispatchers.IO) {
            model.commentsRepo.commentsDao.comments(model.entryCacheId)
        }
        model.itemsManager.setItems(comments)
        model.adapter.submitItems(
            AdapterItems(state, model.itemsManager.getItems(), isRefresh)
        )
    } catch (e: Throwable) {
        // Any failure is only logged.
        Timber.e(e)
    }
}
