/*
 * Hands each emitted PushSuggestionType to showDialogIfNeeded with the parent fragment manager.
 * That call decides whether a dialog actually appears.
 */
package ru.galnelio.osnova.mvvm.fragment

import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.feature_push_dialog.PushSuggestionType

class HomeChildPushSuggestionCollector(private val fragment: HomeChildFragment) :
    FlowCollector<PushSuggestionType> {
    override suspend fun emit(value: PushSuggestionType) {
        val type = value
        fragment.pushSuggestionApi.showDialogIfNeeded(fragment.parentFragmentManager, type)
    }
}
