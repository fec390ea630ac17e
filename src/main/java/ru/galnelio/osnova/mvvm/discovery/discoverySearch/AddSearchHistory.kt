/*
 * Saves a search query to history with the current time, lowercased under the root locale so case
 * and device language never change the stored text.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch

import java.util.Locale

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch


fun DiscoverySearchViewModel.updateSearchHistory(query: String) {
    viewModelScope.launch {
        searchRepository.addOrUpdateHistory(
            System.currentTimeMillis(), query.lowercase(Locale.ROOT)
        )
    }
}
