/*
 * Fetches one page of news entries from the v2 API, starting after lastId.
 */
package ru.galnelio.osnova.mvvm.model.homechild

import ru.galnelio.osnova.sdk.model.EntryV2

internal suspend fun HomeChildModel.paginationNewsEntries(lastId: Long?): List<EntryV2> {
    // A null lastId is sent as 0.
    val response = api.methodsV2.news(lastId ?: 0L)

    // A response without a result yields an empty list.
    return response.result?.news ?: emptyList()
}
