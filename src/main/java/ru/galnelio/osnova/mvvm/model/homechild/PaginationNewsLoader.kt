/*
 * Loads the next home-feed page, using cached entries first and going to the network only when
 * they run out. run wraps loadPage so that any failure becomes an error toast and a log line.
 * loadPage treats newEntriesCountLiveData as a page counter. From the cached count and the stored
 * remote key, it advances the counter, stops, warns about connectivity, or fetches and stores a
 * page.
 */
package ru.galnelio.osnova.mvvm.model.homechild

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.galnelio.osnova.R
import ru.galnelio.osnova.view.widget.notification.InAppToastView
import timber.log.Timber

class PaginationNewsLoader internal constructor(private val model: HomeChildModel) {
    suspend fun run() {
        try {
            loadPage()
        } catch (t: Throwable) {
            // string resource shown when loading the next page fails
            model.toastEvents.emit(InAppToastView.Data(R.string.error_loading_message))
            Timber.e(t)
        }
    }

    private suspend fun loadPage() {
        // A null counter counts as 1, and the counter times four gives the number of entries
        // shown. For example, a counter of 2 gives 8, so with 10 cached entries the first branch
        // raises the counter to 3 with no network call.
        val page = (model.newEntriesCountLiveData.value ?: 1).times(4)
        val timelineQuery = model.timelineState.timeline.newsCacheKey
        val entriesCount = model.entriesRepo.entryDao.count(timelineQuery)
        val remoteKeys = model.pagingRemoteKeyRepo.pagingRemoteKeyDao.remoteKeyByQuery(timelineQuery)

        val lastId = remoteKeys?.lastId

        when {
            page < entriesCount -> {
                val newCount = model.newEntriesCountLiveData.value
                if (newCount != null) {
                    model.newEntriesCountLiveData.value = newCount + 1
                }
                return
            }
            // With no stored cursor for this timeline, there is nothing to page from, so nothing
            // is fetched.
            lastId == null -> return
            !model.networkManager.isOnline() -> {
                // string resource shown when there is no connection
                model.toastEvents.emit(InAppToastView.Data(R.string.connection_error))
            }
            else -> {
                val list = withContext(Dispatchers.IO) {
                    model.paginationNewsEntries(lastId)
                }
                val newCount = model.newEntriesCountLiveData.value
                if (newCount != null) {
                    model.newEntriesCountLiveData.value = newCount + 1
                }
                withContext(Dispatchers.IO) {
                    model.paginationNewsTransaction(list, lastId)
                }
            }
        }

    }

}
