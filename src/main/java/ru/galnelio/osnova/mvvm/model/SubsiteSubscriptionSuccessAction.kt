/*
 * Reports a successful subscription by emitting the subscription push-suggestion type to the
 * search model.
 */
package ru.galnelio.osnova.mvvm.model

import kotlinx.coroutines.CoroutineScope
import ru.galnelio.feature_push_dialog.PushSuggestionType

private suspend fun subscriptionSuccess(scope: CoroutineScope, model: SearchModel) {
    model.pushSuggestionFlow.emit(PushSuggestionType.SUBSCRIPTION)
}
