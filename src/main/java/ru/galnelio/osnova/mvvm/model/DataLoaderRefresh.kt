/*
 * Refreshes a subsite timeline page using the loader's cursor, subsite id and sorting. It stores
 * the new cursor on the main dispatcher, passes the tag and parsed results to entriesRepo inside
 * its k block, then reports the outcome through refreshStateLiveData.
 */
package ru.galnelio.osnova.mvvm.model

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.galnelio.osnova.R
import ru.galnelio.osnova.adapter.paging.EmptyPageError
import ru.galnelio.osnova.modules.entries.TimelineParser
import ru.galnelio.osnova.sdk.model.Timeline

private suspend fun CoroutineScope.refreshPage(model: SubsiteEntriesModel, loader: SubsiteEntriesModel.DataLoader) {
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
        }

        loader.entriesRepo.k {
            loader.entriesRepo.m(loader.entriesTag)
            loader.entriesRepo.I(results, loader.entriesTag)
        }

        // This check runs after the repository step, so an empty page still reaches entriesRepo
        // before being reported as success with hasMore false.
        if (timeline?.items.isNullOrEmpty()) throw EmptyPageError()

        // Unlike loading, more pages are assumed whenever a non-empty cursor came back, whatever
        // the item count.
        loader.hasMore = !loader.queryTrigger.value.isNullOrEmpty()
        loader.refreshStateLiveData.postValue(SubsiteEntriesModel.NetworkState.success())
    } catch (t: Throwable) {
        loader.hasMore = false
        if (t is EmptyPageError) {
            loader.refreshStateLiveData.postValue(SubsiteEntriesModel.NetworkState.success())
        } else {
            loader.refreshStateLiveData.postValue(SubsiteEntriesModel.NetworkState.failed(R.string.Y2))
        }
    }
}
