/*
 * On a long press of a code block, shows a short snackbar with the helper's copy-warning elements,
 * but only when the helper reports a warning for this text; otherwise nothing happens.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.reactions

import ru.galnelio.core_common.view.snackbar.CustomSnackbarDuration

class CodeBlockLongClickAction(
    private val viewModel: BookmarkReactionsViewModel,
    private val text: String
) {
    suspend fun execute() {
        if (viewModel.codeBlockHelper.hasCopyWarning(text)) {
            val elements = viewModel.codeBlockHelper.copyWarningElements()
            viewModel.showSnackbar(viewModel, elements, CustomSnackbarDuration.Short)
        }
    }
}
