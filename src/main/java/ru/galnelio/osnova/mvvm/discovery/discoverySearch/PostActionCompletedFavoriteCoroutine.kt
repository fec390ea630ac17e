/*
 * Signals a completed favorite action by emitting the favorite push-suggestion type into the view
 * model's actions flow.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch

import ru.galnelio.feature_push_dialog.PushSuggestionType

internal class PostActionCompletedFavoriteCoroutine(
    private val viewModel: DiscoverySearchViewModel,
) {
    suspend operator fun invoke() {
        with(viewModel) {
            actionsFlowImpl.emit(PushSuggestionType.FAVORITE)
        }
    }
}
