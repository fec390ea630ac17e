/*
 * Runs the adult-approval flow. A logged-out user closes the view model. Otherwise the adult
 * request runs on IO, and only a true result refreshes user info, sets the subsite's blur flag and
 * reports true to onResult on Main.
 */
package ru.galnelio.osnova.mvvm.discovery.discoveryFeed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.galnelio.osnova.R
import ru.galnelio.osnova.delegate.snackbar.ktx.convertToSnackbarData


class AdultApproveClickLaunch(
    private val viewModel: DiscoveryFeedViewModel,
    private val onResult: (Boolean) -> Unit
) {
    suspend operator fun invoke() {
        // Any exception in these steps but cancellation becomes an error snackbar. The early returns
        // leave invoke without calling onResult.
        runCatching {
            // Checked first so that no request runs for a logged-out user.
            if (!viewModel.auth.isLoggedIn) {
                viewModel.close()
                return
            }

            val isAdult = withContext(Dispatchers.IO) {
                IsAdultRequest(viewModel)()
            }

            if (!isAdult) return

            withContext(Dispatchers.IO) {
                AdultApproveUserInfoUpdate(viewModel)()
            }

            // A null subsite skips the flag silently, but onResult still fires.
            viewModel.auth.subsite?.isBlurNsfw = true

            // The callback switches to Main after the IO steps finish.
            withContext(Dispatchers.Main) {
                AdultApproveCallback(onResult)()
            }
        }.onFailure { throwable ->
            if (throwable is CancellationException) throw throwable
            throwable.convertToSnackbarData(
                viewModel.context,
                R.string.error_while_request
            ).also {
                viewModel.snackbarDelegate.emit(it)
            }
        }
    }
}
