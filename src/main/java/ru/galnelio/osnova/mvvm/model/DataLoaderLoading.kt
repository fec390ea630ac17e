/*
 * Fetches the next subsite timeline page using the loader's cursor, subsite id and sorting. It
 * stores the returned cursor and whether items came back on the main dispatcher, then passes the
 * parsed results to entriesRepo and posts success, or posts a failure on error.
 */
package ru.galnelio.osnova.mvvm.model

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import ru.galnelio.osnova.R
import ru.galnelio.osnova.modules.entries.TimelineParser
import ru.galnelio.osnova.sdk.model.Timeline

private suspend fun CoroutineScope.loadPage(model: SubsiteEntriesModel, loader: SubsiteEntriesModel.DataLoader) {
    try {
        val response = model.api.p().timelineSubsite(
            hidden = false,
            subsiteId = loader.loaderLiveData.value?.subsiteId.toString(),
            sorting = loader.loaderLiveData.value?.sorting,
            cursor = loader.queryTrigger.value
        )

        val timeline: Timeline? = response.result
        val results = TimelineParser(model.gson, timeline).b()

        withContext(Dispatchers.Main) {
            loader.queryTrigger.value = timeline?.cursor
            loader.hasMore = !timeline?.items.isNullOrEmpty()
        }

        loader.entriesRepo.I(results, loader.entriesTag)
        loader.networkStateLiveData.postValue(SubsiteEntriesModel.NetworkState.success())
    } catch (t: Throwable) {
        // Errors raised after cancellation are not reported and leave hasMore unchanged.
        if (isActive) {
            loader.hasMore = false
            loader.networkStateLiveData.postValue(SubsiteEntriesModel.NetworkState.failed(R.string.Y2, R.string.S2))
        }
    }
}
