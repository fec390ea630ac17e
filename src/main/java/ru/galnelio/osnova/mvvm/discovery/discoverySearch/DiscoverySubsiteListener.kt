/*
 * Forwards subsite list item actions to the search view model: a click opens the subsite screen
 * and unsubscribe is passed on.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.view.listitem.SubsiteItemListItem

class DiscoverySubsiteListener(private val viewModel: DiscoverySearchViewModel) :
    SubsiteItemListItem.Listener {

    override fun onClicked(subsiteId: Long) {
        // Navigation suspends, so it runs in a coroutine on the view model scope.
        viewModel.viewModelScope.launch {
            // toInt keeps only the low 32 bits of the Long id.
            val dir = GraphsDirections.subsite(subsiteId.toInt())
            viewModel.navigationEventBus.navigate(ScreenData.ByNavDirections(dir))
        }
    }

    override fun onUnsubscribe(subsiteId: Long) {
        viewModel.unsubscribeFromSubsite(subsiteId.toInt())
    }
}
