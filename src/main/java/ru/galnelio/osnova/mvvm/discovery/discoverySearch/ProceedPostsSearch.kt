/*
 * Runs one page of post search: marks the screen as showing results, resets stored search on
 * refresh, then requests posts with the query, paging cursor and filter. On success it stores the
 * new cursor, and on failure it emits an error snackbar.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch

import ru.galnelio.osnova.R
import ru.galnelio.osnova.delegate.snackbar.ktx.convertToSnackbarData
import ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter.model.DiscoveryFilter
import ru.galnelio.osnova.paging.model.PaginationParams
import ru.galnelio.osnova.usecase.discoverySearch.ResetDiscoverySearchUseCase
import ru.galnelio.osnova.usecase.discoverySearch.UploadDiscoveryPostSearchUseCase

internal suspend fun DiscoverySearchViewModel.proceedPostsSearch(refresh: Boolean, query: String, params: PaginationParams, filter: DiscoveryFilter) {
    // The refresh flag in the state is true only while a refreshed search is loading.
    screenState.value = DiscoverySearchViewModel.State.Result(refresh)
    if (refresh) {
        resetSearchUseCase(ResetDiscoverySearchUseCase.Params(false, false))
    }
    val result = uploadPostSearchUseCase(
            UploadDiscoveryPostSearchUseCase.Params(
                query, params.lastId, params.lastSortingValue,
                sort = when (filter.sort) {
                    // The filter's sort choice is turned into the string the use case takes.
                    DiscoveryFilter.Sort.RELEVANT -> "relevant"
                    DiscoveryFilter.Sort.DATE -> "date"
                }, date = filter.timestamp, exactMatch = filter.exactMatch,
                searchInTitles = filter.searchInTitles, editorialPosts = filter.editorialPosts
            )
    )
    // The returned pagination params become the cursor for the next page.
    result.onSuccess { paginationParams.value = it }
    result.onFailure { throwable ->
        val snackbar = throwable.convertToSnackbarData(context, R.string.error)
        snackbarDelegate.emit(snackbar)
    }
    // This runs after both result branches, so the refresh flag is cleared whether the request
    // succeeded or failed.
    screenState.value = DiscoverySearchViewModel.State.Result(false)
}
