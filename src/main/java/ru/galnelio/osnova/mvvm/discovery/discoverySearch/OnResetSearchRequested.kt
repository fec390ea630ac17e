/*
 * Puts the screen back into the history state, clears pagination and the selected item, and resets
 * search through the use case with both flags true.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.galnelio.osnova.paging.model.PaginationParams
import ru.galnelio.osnova.usecase.discoverySearch.ResetDiscoverySearchUseCase

/**
 * Сбросить результаты поиска и вернуть начальное состояние
 */
fun DiscoverySearchViewModel.onResetSearchRequested() {
viewModelScope.launch {
screenState.value = DiscoverySearchViewModel.State.History
paginationParams.value = PaginationParams(null, null)
selectedItem.value = null
resetSearchUseCase(ResetDiscoverySearchUseCase.Params(true, true))

// Running post and subsite search jobs are cancelled only after the reset state is set.
postsSearchJob?.cancel()
subsitesJob?.cancel()
}
}
