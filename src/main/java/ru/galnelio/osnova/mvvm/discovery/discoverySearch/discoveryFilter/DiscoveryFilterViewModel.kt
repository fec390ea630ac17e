/*
 * Holds the editable search-filter state for the filter screen and turns a save into a one-shot
 * navigation action. The five states start from the navigation argument, and the selection
 * handlers overwrite the sort and date states. The filter property reads all five back as a fresh
 * snapshot. onSaveClicked publishes that snapshot through action for the screen to collect.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter.model.DiscoveryFilter

@HiltViewModel
class DiscoveryFilterViewModel @Inject constructor(savedStateHandle: SavedStateHandle) : ViewModel() {
    /**
     * Null means there is nothing to do. A StateFlow skips a value equal to its current one, so
     * saving an unchanged filter twice emits only once unless action is reset in between.
     */
    val action = MutableStateFlow<Action?>(null)
    val actions = action.asStateFlow()

    /**
     * The argument is read once, at construction, and seeds every state below.
     */
    private val param = DiscoveryFilterFragmentArgs.fromSavedStateHandle(savedStateHandle).param

    val sortState = mutableStateOf(param.sort)
    val dateState = mutableStateOf(param.date)

    val exactMatchState = mutableStateOf(param.exactMatch)
    val searchInTitlesState = mutableStateOf(param.searchInTitles)
    val editorialPostsState = mutableStateOf(param.editorialPosts)

    /**
     * The filter as it stands on the screen right now.
     */
    val filter: DiscoveryFilter
        get() = DiscoveryFilter(
            sortState.value,
            dateState.value,
            exactMatchState.value,
            searchInTitlesState.value,
            editorialPostsState.value
        )

    fun onDiscoveryFilterSortSelected(sort: DiscoveryFilter.Sort) {
        sortState.value = sort
    }

    fun onDiscoveryFilterDateSelected(date: DiscoveryFilter.Date) {
        dateState.value = date
    }

    fun onSaveClicked() {
        viewModelScope.launch {
            // The snapshot is taken when the coroutine runs, so it reflects the states at that
            // moment rather than at the click.
            val filter = this@DiscoveryFilterViewModel.filter
            action.value = Action.NavigateBackWithResult(filter)
        }
    }

    sealed interface Action {
        data class NavigateBackWithResult(val filter: DiscoveryFilter) : Action
        data class ShowSortSelectorDialog(val sort: DiscoveryFilter.Sort) : Action
        data class ShowDataSelectorDialog(val date: DiscoveryFilter.Date) : Action
    }
}
