package ru.galnelio.osnova.mvvm.subsite

import kotlinx.coroutines.CoroutineScope
import ru.galnelio.core_common.view.snackbar.SnackbarData

class SubsiteSnackbarBlock(
    private val model: SubsiteViewModel,
    private val data: SnackbarData,
) {

    /**
     * Shows the snackbar through the model's snackbarDelegate, suspending until emit
     * returns.
     */
    suspend fun run(scope: CoroutineScope) {
        model.snackbarDelegate.emit(
            snackbarItem = data,
        )
    }

}
