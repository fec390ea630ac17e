/*
 * Each emitted PushSuggestionType is passed to the push suggestion API with the parent fragment
 * manager, so every emission triggers one show call.
 */
package ru.galnelio.osnova.mvvm.fragment

import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.feature_push_dialog.PushSuggestionType

internal class PushSuggestionCollector(
    private val fragment: BookmarksFragment,
) : FlowCollector<PushSuggestionType> {
    override suspend fun emit(value: PushSuggestionType) = fragment.showPushSuggestion(value)
}

private fun BookmarksFragment.showPushSuggestion(type: PushSuggestionType) {
    pushSuggestionApi.show(parentFragmentManager, type)
}
