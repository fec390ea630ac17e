/*
 * Pushes the actions of the given snackbar data into the search model's snackbar flow.
 */
package ru.galnelio.osnova.mvvm.model

import kotlinx.coroutines.CoroutineScope
import ru.galnelio.core_common.view.snackbar.SnackbarData

private suspend fun emitSnackbarData(scope: CoroutineScope, model: SearchModel, data: SnackbarData) {
    model.snackbarFlow.emit(data.actions)
}
