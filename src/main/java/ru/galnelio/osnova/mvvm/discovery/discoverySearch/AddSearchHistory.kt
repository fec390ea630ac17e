package ru.galnelio.osnova.mvvm.discovery.discoverySearch

import java.util.Locale

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import ru.galnelio.feature_search_impl.repository.SearchRepositoryImpl

/**
 * Stores the query lowercased with Locale.ROOT, so entries do not vary with the device language.
 */
fun DiscoverySearchViewModel.updateSearchHistory(query: String) {
    viewModelScope.launch {
        (searchRepository as SearchRepositoryImpl).addOrUpdateHistory(
            System.currentTimeMillis(), query.lowercase(Locale.ROOT)
        )
    }
}
