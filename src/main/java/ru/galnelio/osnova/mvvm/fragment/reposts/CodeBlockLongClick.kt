/*
 * Shares code-block text and shows a short snackbar only when shareText returns true.
 */
package ru.galnelio.osnova.mvvm.fragment.reposts

import ru.galnelio.core_common.view.snackbar.CustomSnackbarDuration

internal suspend fun RepostsViewModel.showCodeCopiedSnackbar(text: String) {
    if (codeBlockHelper.shareText(text)) {
        showSnackbar(codeBlockHelper.buildSnackbarElements(), CustomSnackbarDuration.Short)
    }
}
