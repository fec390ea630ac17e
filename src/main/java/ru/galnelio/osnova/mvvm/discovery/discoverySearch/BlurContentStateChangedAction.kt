/*
 * Asks the user use case to update the NSFW blur setting for the current subsite (using 0 when
 * there is no subsite), then runs the callback on the main dispatcher; other failures become a
 * snackbar message.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.galnelio.osnova.R
import ru.galnelio.osnova.delegate.snackbar.ktx.convertToSnackbarData

internal class BlurContentStateChangedAction(
    private val viewModel: DiscoverySearchViewModel,
    private val callback: (() -> Unit)
) {
    suspend fun run() {
        try {
            val subsiteId = viewModel.auth.subsite?.id ?: 0
            viewModel.userUseCase.updateSubsiteBlurNsfw(subsiteId)
            withContext(Dispatchers.Main) { callback() }
        } catch (t: Throwable) {
            // Cancellation is rethrown so the coroutine still stops rather than showing an error
            // snackbar.
            if (t is CancellationException) throw t
            val data = t.convertToSnackbarData(viewModel.context, R.string.error_while_request)
            viewModel.snackbarDelegate.emit(data)
        }
    }
}
