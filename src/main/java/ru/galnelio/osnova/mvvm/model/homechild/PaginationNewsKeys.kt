/*
 * Saves a fetched news page to the local cache under the timeline's news cache key: it records the
 * paging key, clears old entries on a load from the start, then inserts the new entries.
 */
package ru.galnelio.osnova.mvvm.model.homechild

import ru.galnelio.osnova.db.entities.DBPagingRemoteKey
import ru.galnelio.osnova.sdk.model.EntryV2

internal suspend fun HomeChildModel.paginationNewsKeys(entries: List<EntryV2>, lastId: Long?) {
    // The next key is the last entry's id, or null when the page is empty.
    pagingRemoteKeyRepo.saveRemoteKey(DBPagingRemoteKey(
        label = timelineState.timeline.newsCacheKey,
        lastId = entries.lastOrNull()?.id?.toLong()
    ))

    // Only a lastId of exactly 0 clears the cache; a null lastId keeps the existing entries.
    if (lastId != null && lastId == 0L) {
        entriesRepo.clearEntries(timelineState.timeline.newsCacheKey)
    }

    entriesRepo.insertEntries(entries, timelineState.timeline.newsCacheKey)
}
