/*
 * Re-emits a snackbar's items on the model's snackbar event stream.
 */
package ru.galnelio.osnova.mvvm.model.bookmarks

import ru.galnelio.core_common.view.snackbar.SnackbarData

internal suspend fun BookmarksModel.subscribeSnackbar(data: SnackbarData) {
    snackbarEvents.emit(data.items)
}
