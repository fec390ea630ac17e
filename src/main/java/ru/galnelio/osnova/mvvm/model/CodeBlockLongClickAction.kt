package ru.galnelio.osnova.mvvm.model

internal class CodeBlockLongClickAction(
    private val model: SubsiteEntriesModel,
    private val text: String
) {

    suspend fun run() {
        // Snackbar events fire only when the helper already holds this text.
        if (model.codeBlockHelper.contains(text)) {
            model.snackbarEvents.emit(model.codeBlockHelper.codeBlocks())
        }
    }

}
