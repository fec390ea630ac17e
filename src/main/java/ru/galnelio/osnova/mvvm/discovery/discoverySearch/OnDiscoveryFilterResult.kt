/*
 * Stores the filter chosen in the filter screen into searchFilter from a coroutine in
 * viewModelScope, so anything observing searchFilter picks up the new value.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter.model.DiscoveryFilter

/**
 * Обработка результатов применения фильтров поиска
 */
fun DiscoverySearchViewModel.onDiscoveryFilterResult(filter: DiscoveryFilter) {
    viewModelScope.launch {
        searchFilter.value = filter
    }
}
