/*
 * Handles the user's approval of adult content on the discovery search screen. A logged-out user
 * only gets close() and the method returns. Otherwise the adult flag is set on the IO dispatcher.
 * Only when the response confirms isAdult is the user info refreshed, blur enabled on the subsite
 * (skipped if subsite is null) and the callback given true on Main. A false response ends silently
 * with no callback.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.galnelio.osnova.R
import ru.galnelio.osnova.delegate.snackbar.ktx.convertToSnackbarData

internal class OnAdultApproveClickCoroutine(
    private val viewModel: DiscoverySearchViewModel,
    private val callback: (Boolean) -> Unit,
) {
    suspend operator fun invoke() {
        with(viewModel) {
            try {
                if (!auth.isLoggedIn) {
                    close()
                    return
                }

                val isAdult = withContext(Dispatchers.IO) { userUseCase.setAdult().isAdult }

                if (isAdult) {
                    withContext(Dispatchers.IO) { auth.updateUserInfo() }
                    auth.subsite?.isBlurNsfw = true

                    withContext(Dispatchers.Main) { callback(true) }
                }
            } catch (error: Throwable) {
                // Cancellation is rethrown so the enclosing coroutine still stops instead of
                // reporting it as a request error.
                if (error is CancellationException) throw error
                // Any other failure becomes a snackbar instead of a callback.
                val data = error.convertToSnackbarData(context, R.string.error_while_request)
                snackbarDelegate.emit(data)
            }
        }
    }
}
