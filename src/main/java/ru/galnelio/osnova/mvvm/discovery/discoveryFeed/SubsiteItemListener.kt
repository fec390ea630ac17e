/*
 * Handles subsite list item callbacks by launching work in the view model's scope: a click
 * navigates to the subsite screen, and onUnsubscribe calls
 * subscribeActionsDelegate.subscribeToSubsite.
 */
package ru.galnelio.osnova.mvvm.discovery.discoveryFeed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.view.listitem.SubsiteItemListItem

class SubsiteItemListener(
    private val model: DiscoveryFeedViewModel
) : SubsiteItemListItem.Listener {
    override fun onClicked(id: Long) {
        // The coroutine is tied to viewModelScope, so it is cancelled if the view model is cleared
        // first.
        model.viewModelScope.launch {
            // toInt narrows the Long id, so an id above Int.MAX_VALUE wraps, for example
            // 2147483648 becomes -2147483648.
            val directions = GraphsDirections.subsite(id.toInt())
            model.navigationEventBus.navigate(ScreenData.ByNavDirections(directions))
        }
    }

    override fun onUnsubscribe(id: Long) {
        model.viewModelScope.launch { model.subscribeActionsDelegate.subscribeToSubsite(id.toInt()) }
    }
}
