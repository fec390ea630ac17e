/*
 * Emits the subscription push-suggestion type into the model's mutable flow, so that observers can
 * offer that prompt.
 */
package ru.galnelio.osnova.mvvm.model.votes

import ru.galnelio.feature_push_dialog.PushSuggestionType

@Suppress("NOTHING_TO_INLINE")
private inline suspend fun notifySubsiteSubscribed(model: ProfileVotesModel) {
    model.pushSuggestionFlowMutable.emit(PushSuggestionType.SUBSCRIPTION)
}
