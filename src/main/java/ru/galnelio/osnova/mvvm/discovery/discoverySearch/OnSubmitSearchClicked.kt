package ru.galnelio.osnova.mvvm.discovery.discoverySearch

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * После клика на поиск с параметрами поиска ищутся результаты
 */
fun DiscoverySearchViewModel.onSubmitSearchClicked() {
    viewModelScope.launch {
        // Surrounding whitespace is removed so a blank query counts as empty.
        val query = searchQuery.value.trim().toString()

        // Не выполнять поиск повторно для уже выбранного элемента
        val isListItem = selectedItem.value == query.toString()

        // Nothing is searched for a blank query or one equal to the already selected item.
        if (query.isNotEmpty() && !isListItem) {
            viewModelScope.launch { initiateNewSearch(query) }
        }
    }
}
