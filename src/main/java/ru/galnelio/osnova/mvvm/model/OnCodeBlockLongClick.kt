/*
 * Shares the code text and emits snackbar items only if sharing succeeded.
 */
package ru.galnelio.osnova.mvvm.model

public suspend fun onCodeBlockLongClick(model: SearchHashtagModel, value: String) {
    val helper = model.codeBlockHelper
    if (helper.shareText(value)) {
        val items = helper.buildSnackbarElements()
        model.snackbarEvents.emit(items)
    }
}
