/*
 * Publishes the whole message list as a single snackbarEvents emission.
 */
package ru.galnelio.osnova.mvvm.model

public suspend fun SubsiteEntriesModel.showSnackbar(messages: List<SnackbarMessage>) {
    snackbarEvents.emit(messages)
}
