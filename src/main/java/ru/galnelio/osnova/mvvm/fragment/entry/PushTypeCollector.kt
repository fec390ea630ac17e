package ru.galnelio.osnova.mvvm.fragment.entry

import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.feature_push_dialog.PushSuggestionType
import ru.galnelio.feature_push_dialog_impl.PushSuggestionApiImpl

internal class PushTypeCollector(private val fragment: EntryFragment) : FlowCollector<PushSuggestionType> {

    /**
     * Every emitted type is passed on, and showDialogIfNeeded decides whether a dialog appears.
     */
    override suspend fun emit(value: PushSuggestionType) {
        // The cast throws for any other implementation.
        val pushSuggestionApi = fragment.pushSuggestionApi as PushSuggestionApiImpl
        val fragmentManager = fragment.parentFragmentManager
        pushSuggestionApi.showDialogIfNeeded(fragmentManager, value)
    }
}
