/*
 * Hands the whole message list, unchanged, to snackbarDelegate for display with
 * CustomSnackbarDuration.Short.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.reactions

import ru.galnelio.core_common.view.snackbar.CustomSnackbarDuration

internal suspend fun BookmarkReactionsViewModel.postActionSnackbarAction(messages: List<String>) {
    snackbarDelegate.showSnackbar(messages, CustomSnackbarDuration.Short)
}
