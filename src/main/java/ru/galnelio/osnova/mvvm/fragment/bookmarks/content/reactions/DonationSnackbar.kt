package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.reactions

import ru.galnelio.core_common.view.snackbar.SnackbarData

/**
 * Only forwards snackbarData to the delegate; no view-model state changes here.
 */
internal suspend fun BookmarkReactionsViewModel.showDonationSnackbar(snackbarData: SnackbarData) {
    // The delegate is both the dispatch and the extension receiver here
    with(snackbarDelegate) {
        emit(snackbarData)
    }
}
