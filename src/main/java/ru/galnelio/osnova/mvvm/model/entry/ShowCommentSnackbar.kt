/*
 * Emits snackbar items, built from a single string resource, on snackbarFlow to tell the user a
 * comment is not synchronized.
 */
package ru.galnelio.osnova.mvvm.model.entry

import ru.galnelio.core_common.view.snackbar.ktx.createSnackbarItems
import ru.galnelio.core_utils.text.Text
import ru.galnelio.osnova.R

internal suspend fun EntryModel.showCommentSnackbar() {
    snackbarFlow.emit(
        context.createSnackbarItems(
            text = Text.Resource(R.string.entry_comment_snackbar_not_synchronized)
        )
    )
}
