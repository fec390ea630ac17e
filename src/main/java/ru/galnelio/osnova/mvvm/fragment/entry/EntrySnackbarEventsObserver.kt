/*
 * Shows a short snackbar for every list from snackbarEvents, passing the comment input view's id.
 */
package ru.galnelio.osnova.mvvm.fragment.entry

import ru.galnelio.core_common.view.snackbar.ktx.showShortSnackbar

private suspend fun EntryFragment.EntrySnackbarEventsObserver() {
    model.snackbarEvents.collect { entry: List<EntryMember> ->
        showShortSnackbar(this, entry, binding.commentCreateView.id)
    }
}
