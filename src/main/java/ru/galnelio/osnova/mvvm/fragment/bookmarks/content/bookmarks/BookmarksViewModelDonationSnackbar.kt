/*
 * Shows the given snackbar data through the view model, passing the model's own snackbar delegate
 * along with it.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks

import ru.galnelio.core_common.view.snackbar.SnackbarData

internal class BookmarksViewModelDonationSnackbar(
    model: BookmarksViewModel,
    data: SnackbarData
) {
    private val model = model
    private val data = data

    suspend fun run() {
        model.showSnackbar(
            model.snackbarDelegate,
            data
        )
    }
}
