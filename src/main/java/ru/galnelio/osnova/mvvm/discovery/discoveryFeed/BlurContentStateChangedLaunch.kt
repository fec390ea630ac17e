/*
 * Sends the current subsite's blur setting update, then runs onComplete on Main. Any failure
 * except cancellation becomes an error snackbar and skips onComplete.
 */
package ru.galnelio.osnova.mvvm.discovery.discoveryFeed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.galnelio.osnova.R
import ru.galnelio.osnova.delegate.snackbar.ktx.convertToSnackbarData

class BlurContentStateChangedLaunch(
    private val viewModel: DiscoveryFeedViewModel,
    private val onComplete: () -> Unit
) {
    suspend operator fun invoke() {
        runCatching {
            // Without a subsite the id falls back to 0, so the update still runs.
            val siteId = viewModel.auth.subsite?.id ?: 0
            viewModel.userUseCase.updateSubsiteBlurNsfw(siteId)
            // Reached only if the update did not throw.
            withContext(Dispatchers.Main) {
                BlurCompleteCallback(onComplete)()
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
