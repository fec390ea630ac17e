package ru.galnelio.osnova.mvvm.discovery.discoverySearch

import ru.galnelio.osnova.delegate.snackbar.ktx.convertToSnackbarData
import ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter.model.DiscoveryFilter
import ru.galnelio.osnova.usecase.discoverySearch.UploadDiscoverySearchUseCase

suspend fun DiscoverySearchViewModel.initSearch(query: String, filter: DiscoveryFilter) {
    screenState.value = DiscoverySearchViewModel.State.Loading
    // Maps the filter's sort type to the string values that UploadDiscoverySearchUseCase receives.
    val sortType =
        when (filter.sortType) {
            DiscoverySortType.RELEVANCE -> "relevant"
            DiscoverySortType.DATE -> "date"
        }
    val params = UploadDiscoverySearchUseCase.Params(
        query = query,
        sortType = sortType,
        date = filter.date,
        exactMatch = filter.exactMatch,
        searchInTitles = filter.searchInTitles,
        editorialPosts = filter.editorialPosts
    )
    val result = uploadSearchUseCase(params)
    result.onSuccess {
        // Only a successful search replaces the pagination params and selected query.
        paginationParams.value = it
        selectedItem.value = query
    }
    result.onFailure { snackbarDelegate.emit(this, it.convertToSnackbarData(context, 2132017797)) }
    // Reached after both success and failure, so the loading state always ends and filter options
    // stay hidden.
    screenState.value = DiscoverySearchViewModel.State.Result(showFilterOptions = false)
}
