/*
 * Copies a code block's text via the view model's helper and, only when the copy succeeds, shows
 * the helper's confirmation snackbar.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks

internal class CodeBlockLongClickAction(private val model: BookmarksViewModel, private val text: String) {
    suspend fun execute() {
        val wasCopied = model.codeBlockHelper.copy(text)
        if (wasCopied) {
            val text = model.codeBlockHelper.copiedMessages()
            with(model) {
                model.showSnackbar(text)
            }
        }
    }
}
