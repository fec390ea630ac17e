/*
 * Fetches one page of results, by plain search or, for a query starting with '#', by tag from
 * pendingCount, caches it in entriesRepo and rebuilds itemsManager from the whole cache.
 */
package ru.galnelio.osnova.mvvm.model

internal suspend fun SearchHashtagModel.loadSearchItems(query: String, startId: Int?) {
    val manager = itemsManager

    // A startId of 0 starts a fresh search: the tag cursor resets and entries cached earlier under
    // tags.key are dropped.
    if (startId != null && startId == 0) {
        pendingCount = 0
        entriesRepo.clearEntries(tags.key)
    }

    val response = if (!query.startsWith("#")) {
        api.methodsV2.search(query, "relevant", startId!!)
    } else {
        api.methodsV2.tag(query.drop(1), pendingCount)
    }

    // A null result skips the update silently, while an empty page raises NoContentException to
    // end paging.
    response.result?.items?.let { count ->
        if (count.isEmpty()) throw SearchHashtagModel.NoContentException("No content left.")

        entriesRepo.insertEntries(count, tags.key)
        val result = entriesRepo.loadAllEntries(tags.key, 0)
        manager.entries.clear()
        manager.entries.addAll(result)
        manager.updatePostListItems()
        manager.setFooterState(3)
        // The last item's id becomes the cursor for the next tag page.
        pendingCount = count.last().id
    }
}
