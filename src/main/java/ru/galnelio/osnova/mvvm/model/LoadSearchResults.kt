/*
 * Runs loadSearchItems on the IO dispatcher, then publishes the item list or an empty message, or
 * maps a failure to a footer state; both branches clear loadingLiveData.
 */
package ru.galnelio.osnova.mvvm.model

import java.net.UnknownHostException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SearchHashtagModel.loadSearchResults(query: String, startId: Int?) {
    val manager = itemsManager
    try {
        // LiveData.value may only be set on the main thread, so only the loading work moves to IO
        // and the updates below run in the caller's context.
        withContext(Dispatchers.IO) { loadSearchItems(query, startId) }

        if (manager.items.size > 0) {
            manager.messageItem = null
            manager.setFooterState(3)
            itemsLiveData.value = manager.getItems()
            itemsLiveData.value = manager.getItems()
        } else {
            SearchHashtagModel.showEmptyMessage(this)
        }
        loadingLiveData.value = false
    } catch (t: Throwable) {
        // A failure on the first page shows the empty message whatever the error, while later
        // pages keep the list and report through the footer, with NoContentException getting the
        // same state as a successful load.
        if (startId != null && startId == 0) {
            SearchHashtagModel.showEmptyMessage(this)
        } else {
            when (t) {
                is SearchHashtagModel.NoContentException -> manager.setFooterState(3)
                is UnknownHostException -> manager.setFooterState(1)
                else -> manager.setFooterState(2)
            }
            itemsLiveData.value = manager.getItems()
        }
        loadingLiveData.value = false
    }
}
