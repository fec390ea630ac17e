package ru.galnelio.osnova.mvvm.model

internal class CodeBlockLongClickAction(
    private val model: SubsiteEntriesModel,
    private val text: String
) {

    suspend fun run() {
        // Snackbar events fire only when the helper reports the text shared.
        if (model.codeBlockHelper.shareText(text)) {
            model.snackbarEvents.emit(model.codeBlockHelper.buildSnackbarElements())
        }
    }

}
