/*
 * Asks the user use case to update the NSFW blur setting for the current subsite, then runs the
 * callback on the main thread; any failure becomes a snackbar with a generic request-error
 * fallback message.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.reactions

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.galnelio.osnova.R
import ru.galnelio.osnova.delegate.snackbar.ktx.convertToSnackbarData

internal class BlurContentStateChangedBlock(
    private val viewModel: BookmarkReactionsViewModel,
    private val block: () -> Unit
) {
    suspend fun execute() {
        try {
            // With no subsite, id 0 is sent.
            val subsiteId = viewModel.auth.getSubsite()?.id ?: 0
            viewModel.userUseCase.updateSubsiteBlurNsfw(subsiteId)
            // The callback runs only after the update returns, never after a failure.
            withContext(Dispatchers.Main) {
                block()
            }
        } catch (t: Throwable) {
            val data = t.convertToSnackbarData(
                context = viewModel.context,
                defaultMessage = R.string.error_while_request
            )
            viewModel.snackbarDelegate.emit(viewModel, data)
        }
    }
}
