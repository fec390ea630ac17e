package ru.galnelio.osnova.mvvm.subsite

import kotlinx.coroutines.CoroutineScope
import ru.galnelio.core_common.view.snackbar.SnackbarData

class SubsiteSnackbarBlock(
    private val model: SubsiteViewModel,
    private val data: SnackbarData,
) {

    /**
     * Shows the snackbar through the model's snackbarDelegate, suspending until showSnackbar
     * returns.
     */
    suspend fun run(scope: CoroutineScope) {
        model.showSnackbar(
            snackbarDelegate = model.snackbarDelegate,
            data = data,
        )
    }

}
