/*
 * Emits PushSuggestionType.SUBSCRIPTION into actionsFlowImpl, suspending the caller until that
 * emit returns.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch

import ru.galnelio.feature_push_dialog.PushSuggestionType

internal suspend fun DiscoverySearchViewModel.emitSubscriptionSuggestion() {
    actionsFlowImpl.emit(PushSuggestionType.SUBSCRIPTION)
}
