/*
 * Forwards the given list unchanged to the model's snackbar event stream for display.
 */
package ru.galnelio.osnova.mvvm.model

private suspend fun SearchModel.showSnackbar(data: List<*>) {
    snackbarEvents.emit(data)
}
