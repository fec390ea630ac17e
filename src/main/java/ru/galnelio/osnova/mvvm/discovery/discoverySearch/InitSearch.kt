/*
 * Runs one search request for a query and filter and moves the screen from Loading to Result. The
 * filter becomes use case parameters. A success stores the returned pagination params and the
 * query as the selected item, and a failure emits an error snackbar.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch

import ru.galnelio.osnova.R
import ru.galnelio.osnova.delegate.snackbar.ktx.convertToSnackbarData
import ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter.model.DiscoveryFilter
import ru.galnelio.osnova.usecase.discoverySearch.UploadDiscoverySearchUseCase

suspend fun DiscoverySearchViewModel.initSearch(query: String, filter: DiscoveryFilter) {
    screenState.value = DiscoverySearchViewModel.State.Loading
    // The sort enum becomes a string parameter, so DATE gives "date" and RELEVANT gives
    // "relevant".
    val sortType =
        when (filter.sort) {
            DiscoveryFilter.Sort.RELEVANT -> "relevant"
            DiscoveryFilter.Sort.DATE -> "date"
        }
    val params = UploadDiscoverySearchUseCase.Params(
        searchText = query,
        sort = sortType,
        date = filter.timestamp,
        exactMatch = filter.exactMatch,
        searchInTitles = filter.searchInTitles,
        editorialPosts = filter.editorialPosts
    )
    val result = uploadSearchUseCase(params)
    result.onSuccess {
        paginationParams.value = it
        selectedItem.value = query
    }
    result.onFailure { snackbarDelegate.emit(it.convertToSnackbarData(context, R.string.discovery_search_error)) }
    // Reached after both success and failure, so the loading state always ends and no post
    // placeholders are shown.
    screenState.value = DiscoverySearchViewModel.State.Result(showEmptyResults = false)
}
