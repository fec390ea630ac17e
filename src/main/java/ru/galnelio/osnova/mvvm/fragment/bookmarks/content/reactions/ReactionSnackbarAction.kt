package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.reactions

import ru.galnelio.core_common.view.snackbar.SnackbarData

/**
 * This passes a prepared SnackbarData to add, not a message list to showSnackbar.
 */
internal suspend fun BookmarkReactionsViewModel.reactionSnackbarAction(snackbarData: SnackbarData) {
    // the delegate is both the dispatch and the extension receiver here
    with(snackbarDelegate) { add(snackbarData) }
}
