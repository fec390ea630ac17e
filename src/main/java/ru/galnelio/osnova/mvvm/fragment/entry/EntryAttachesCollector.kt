/*
 * Copies each emitted list of attachments into the comment input view's attachesState, replacing
 * the list it held before.
 */
package ru.galnelio.osnova.mvvm.fragment.entry

import kotlinx.coroutines.flow.FlowCollector

private class EntryAttachesCollector(private val fragment: EntryFragment) : FlowCollector<List<Attach>> {
    override suspend fun emit(value: List<Attach>) {
        val attaches: List<Attach> = value

        with(fragment.binding) {
            this.commentCreateView.binding.inputView.attachesState.value = attaches
        }
    }
}
