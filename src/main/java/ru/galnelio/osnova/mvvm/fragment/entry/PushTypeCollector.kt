/*
 * Passes every emitted push suggestion type to showDialogIfNeeded along with the parent fragment
 * manager. Unlike the comment push collector, it neither filters values nor touches the comment
 * field.
 */
package ru.galnelio.osnova.mvvm.fragment.entry

import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.feature_push_dialog.PushSuggestionType

internal class PushTypeCollector(private val fragment: EntryFragment) : FlowCollector<PushSuggestionType> {

    override suspend fun emit(value: PushSuggestionType) {
        val pushSuggestionApi = fragment.pushSuggestionApi
        val fragmentManager = fragment.parentFragmentManager
        pushSuggestionApi.showDialogIfNeeded(fragmentManager, value)
    }
}
