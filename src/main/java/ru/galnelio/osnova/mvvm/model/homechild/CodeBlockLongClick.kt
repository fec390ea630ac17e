/*
 * Shares a code block's text and emits the helper's snackbar only when shareText returns true.
 */
package ru.galnelio.osnova.mvvm.model.homechild

internal suspend fun HomeChildModel.codeBlockLongClick(text: String) {
    if (codeBlockHelper.shareText(text)) {
        snackbarEvents.emit(codeBlockHelper.buildSnackbarElements())
    }
}
