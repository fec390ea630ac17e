/*
 * Forwards history item taps to the view model, launching each suspend handler in the view model's
 * scope so it is cancelled with the view model.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.galnelio.osnova.view.listitem.SearchHistoryListItem

class SearchHistoryListener(private val viewModel: DiscoverySearchViewModel) :
	SearchHistoryListItem.Listener {
	override fun onClicked(historyId: Int) {
		viewModel.viewModelScope.launch { viewModel.searchHistoryClicked(historyId) }
	}

	override fun onRemoveClicked(historyId: Int) {
		viewModel.viewModelScope.launch { viewModel.searchHistoryRemoved(historyId) }
	}
}
