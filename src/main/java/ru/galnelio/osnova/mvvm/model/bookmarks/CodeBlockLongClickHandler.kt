/*
 * Emits the model's code blocks as snackbar data, only when the given text contains a code block.
 */
package ru.galnelio.osnova.mvvm.model.bookmarks

class CodeBlockLongClickHandler(
    private val model: BookmarksModel,
    private val text: String
) {
    suspend fun run() {
        if (model.codeBlockHelper.containsCodeBlock(text)) {
            val snackbarData = model.codeBlockHelper.getCodeBlocks()
            model.snackbarEvents.emit(snackbarData)
        }
    }
}
