package ru.galnelio.osnova.mvvm.fragment

import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.feature_push_dialog.PushSuggestionType

internal class SearchPushSuggestionCollector(private val fragment: SearchFragment): FlowCollector<PushSuggestionType> {

    /**
     * Emit returns only after show does, so the next suggestion waits for this one.
     */
    override suspend fun emit(value: PushSuggestionType) {
        show(value)
    }

    private suspend fun show(type: PushSuggestionType) {
        fragment.pushSuggestionApi.show(fragment.parentFragmentManager, type)
    }
}
