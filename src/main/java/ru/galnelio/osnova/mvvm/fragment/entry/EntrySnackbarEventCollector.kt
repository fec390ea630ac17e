/*
 * Passes each emitted list of entry members to showShortSnackbar, together with the fragment and
 * the comment composer view's id.
 */
package ru.galnelio.osnova.mvvm.fragment.entry

import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.core_common.view.snackbar.ktx.showShortSnackbar

private class EntrySnackbarEventCollector(private val fragment: EntryFragment) : FlowCollector<List<EntryMember>> {
    override suspend fun emit(value: List<EntryMember>) {
        val list = value

        showShortSnackbar(fragment, list, fragment.binding.commentCreateView.id)
    }
}
