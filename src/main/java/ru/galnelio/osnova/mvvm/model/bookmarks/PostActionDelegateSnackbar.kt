/*
 * Forwards snackbar items unchanged to the model's snackbar event stream.
 */
package ru.galnelio.osnova.mvvm.model.bookmarks

internal suspend fun BookmarksModel.postActionDelegateSnackbar(items: List<SnackbarItem>) {
    snackbarEvents.emit(items)
}
