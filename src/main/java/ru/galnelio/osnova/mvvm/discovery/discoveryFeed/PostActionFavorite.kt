/*
 * Emits the favorite push-suggestion type on the view model's retry flow.
 */
package ru.galnelio.osnova.mvvm.discovery.discoveryFeed

import ru.galnelio.feature_push_dialog.PushSuggestionType

suspend fun DiscoveryFeedViewModel.notifyFavoriteAction() {
    retryFlow.emit(PushSuggestionType.FAVORITE)
}
