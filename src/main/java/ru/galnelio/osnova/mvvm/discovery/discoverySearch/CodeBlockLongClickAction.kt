/*
 * Shares the code block text through the helper, and only when sharing reports success shows a
 * short snackbar built from the helper's elements.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch

import ru.galnelio.core_common.view.snackbar.CustomSnackbarDuration

internal class CodeBlockLongClickAction(
    private val viewModel: DiscoverySearchViewModel,
    private val text: String
) {
    suspend fun run() {
        if (viewModel.codeBlockHelper.shareText(text)) {
            val elements = viewModel.codeBlockHelper.buildSnackbarElements()
            viewModel.showSnackbar(elements, CustomSnackbarDuration.Short)
        }
    }
}
