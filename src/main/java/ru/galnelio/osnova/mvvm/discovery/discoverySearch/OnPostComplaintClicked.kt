/*
 * Opens the complaint dialog for the given postId, with its type fixed to POST, by sending a
 * nav-directions screen request through navigationEventBus inside viewModelScope.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.mvvm.fragment.entry.ComplaintDialog

fun DiscoverySearchViewModel.onPostComplaintClicked(postId: Int) {
viewModelScope.launch {
navigationEventBus.navigate(
    ScreenData.ByNavDirections(
        GraphsDirections.toComplaintPostDialog(postId, ComplaintDialog.Type.POST)
    )
)
}
}
