/*
 * Emits a subscription push suggestion through the model's push suggestion event stream.
 */
package ru.galnelio.osnova.mvvm.model

import ru.galnelio.feature_push_dialog.PushSuggestionType

class PushSuggestionEmitter(private val model: SubsiteEntriesModel) {

    suspend fun emit() {
        model.getPushSuggestionEvents().emit(PushSuggestionType.SUBSCRIPTION)
    }
}
