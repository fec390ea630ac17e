/*
 * Pushes each Boolean from the flow into the enabled state of the entry fragment's comment input
 * field.
 */
package ru.galnelio.osnova.mvvm.fragment.entry

import kotlinx.coroutines.flow.FlowCollector

class CommentInputEnabledCollector(private val fragment: EntryFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        with(fragment) {
            requireBinding.commentCreateView.binding.input.enabledState.value = value
        }
    }
}
