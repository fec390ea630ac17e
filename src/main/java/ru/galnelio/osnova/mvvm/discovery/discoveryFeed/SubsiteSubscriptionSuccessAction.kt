/*
 * Emits PushSuggestionType.SUBSCRIPTION into the view model's retryFlow each time it is executed.
 */
package ru.galnelio.osnova.mvvm.discovery.discoveryFeed

import ru.galnelio.feature_push_dialog.PushSuggestionType

class SubsiteSubscriptionSuccessAction(
    private val model: DiscoveryFeedViewModel
) {
    suspend fun execute() {
        model.retryFlow.emit(PushSuggestionType.SUBSCRIPTION)
    }
}
