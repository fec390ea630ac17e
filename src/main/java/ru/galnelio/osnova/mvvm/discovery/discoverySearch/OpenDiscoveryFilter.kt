/*
 * Opens the discovery filter screen from the search view model's coroutine scope, sending a
 * navigation event whose argument is the view model's current filter value.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.GraphsDirections

fun openDiscoveryFilter(viewModel: DiscoverySearchViewModel) {
    viewModel.viewModelScope.launch {
        viewModel.navigationEventBus.navigate(
            ScreenData.ByNavDirections(
                GraphsDirections.discoveryFilterFragment(
                    param = viewModel.searchFilter.value
                )
            )
        )
    }
}
