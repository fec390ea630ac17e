/*
 * Pushes a ready list of snackbar items into the model's snackbar flow for the view to show.
 */
package ru.galnelio.osnova.mvvm.model.votes

import ru.galnelio.core_common.view.snackbar.SnackbarData

@Suppress("NOTHING_TO_INLINE")
private inline suspend fun showPostActionSnackbar(model: ProfileVotesModel, snackbarItems: List<SnackbarData.Item>) {
    model.snackbarFlowMutable.emit(snackbarItems)
}
