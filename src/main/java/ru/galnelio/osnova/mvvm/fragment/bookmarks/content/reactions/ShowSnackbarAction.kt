/*
 * Wraps one snackbar message as a callable action; invoking it emits that message through the view
 * model's snackbar delegate.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.reactions

import ru.galnelio.core_common.view.snackbar.SnackbarData

class ShowSnackbarAction(
    private val viewModel: BookmarkReactionsViewModel,
    private val snackbarData: SnackbarData
) {
    suspend operator fun invoke() {
        val snackbarDelegate = viewModel.snackbarDelegate
        snackbarDelegate.emit(snackbarDelegate, snackbarData)
    }
}
