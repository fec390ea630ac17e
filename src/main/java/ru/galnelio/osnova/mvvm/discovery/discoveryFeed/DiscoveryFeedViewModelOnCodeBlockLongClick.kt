/*
 * Shares the long-pressed code block's text and shows a short snackbar only when the share call
 * reports success.
 */
package ru.galnelio.osnova.mvvm.discovery.discoveryFeed

import ru.galnelio.core_common.view.snackbar.CustomSnackbarDuration

suspend fun DiscoveryFeedViewModel.onCodeBlockLongClick(code: String) {
    val success = codeBlockHelper.shareText(code)
    if (success) with(codeBlockHelper) {
        val errorMessage = buildSnackbarElements()
        showSnackbar(errorMessage, CustomSnackbarDuration.Short)
    }
}
