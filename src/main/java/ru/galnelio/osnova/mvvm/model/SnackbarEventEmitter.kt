/*
 * Sends the items of the snackbar data it was given through the model's snackbar event stream.
 */
package ru.galnelio.osnova.mvvm.model

import ru.galnelio.core_common.view.snackbar.SnackbarData

class SnackbarEventEmitter(
    private val model: SubsiteEntriesModel,
    private val snackbarData: SnackbarData,
) {

    suspend fun emit() {
        model.getSnackbarEvents().emit(snackbarData.items)
    }
}
