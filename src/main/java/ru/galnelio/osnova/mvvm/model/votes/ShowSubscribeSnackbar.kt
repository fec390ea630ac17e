/*
 * Unwraps snackbar data to its item list and emits that list into the model's snackbar flow.
 */
package ru.galnelio.osnova.mvvm.model.votes

import ru.galnelio.core_common.view.snackbar.SnackbarData

@Suppress("NOTHING_TO_INLINE")
private inline suspend fun showSubscribeSnackbar(model: ProfileVotesModel, snackbarData: SnackbarData) {
    model.snackbarFlowMutable.emit(snackbarData.items)
}
