/*
 * Fetches one page of post search results from the API and stores the returned entries under the
 * discovery-search-posts key. It then returns the cursor for the next page as PaginationParams.
 * runCatching turns any exception, including a missing result, into a failed Result, and in that
 * case nothing is inserted. A first-page request waits one second after the insert before
 * returning.
 */
package ru.galnelio.osnova.usecase.discoverySearch

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import ru.galnelio.osnova.paging.model.PaginationParams
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.storage.EntriesRepo
import ru.galnelio.osnova.usecase.UseCaseV2

class UploadDiscoveryPostSearchUseCase @Inject constructor(
    coroutineDispatcher: CoroutineDispatcher,
    private val api: API,
    private val entriesRepo: EntriesRepo
) : UseCaseV2<UploadDiscoveryPostSearchUseCase.Params, PaginationParams>(coroutineDispatcher) {

    override suspend fun execute(parameters: Params): Result<PaginationParams> {
        return runCatching {
            // True only when both cursor fields are null; lastId = null with lastSortingValue =
            // "x" gives false.
            val delayNeeded = parameters.lastId == null && parameters.lastSortingValue == null

            // A null result throws an IllegalArgumentException here, which runCatching returns as
            // a failure.
            val postSearchResult = requireNotNull(
                api.methodsV2.searchPosts(
                    parameters.searchText,
                    parameters.sort,
                    parameters.searchInTitles,
                    parameters.editorialPosts,
                    parameters.date,
                    parameters.exactMatch,
                    parameters.lastId,
                    parameters.lastSortingValue
                ).result
            )

            // Items whose data is null are dropped.
            val entries = postSearchResult.items.mapNotNull { it.data }

            entriesRepo.withTransaction {
                entriesRepo.insertEntries(entries, "discovery-search-posts")
            }

            if (delayNeeded) {
                delay(1000)
            }

            // The next page request passes these back through Params as lastSortingValue and
            // lastId.
            PaginationParams(
                postSearchResult.lastSortingValue,
                postSearchResult.lastId
            )
        }
    }

    companion object {}

    data class Params(
        val searchText: String,
        val lastId: Long?,
        val lastSortingValue: String?,
        val sort: String?,
        val date: Long?,
        val exactMatch: Boolean,
        val searchInTitles: Boolean,
        val editorialPosts: Boolean
    )
}
