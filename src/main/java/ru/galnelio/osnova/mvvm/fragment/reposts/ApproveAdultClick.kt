/*
 * Handles an adult-content approval on the reposts screen. If the user is logged out, it closes
 * the view model. Otherwise it asks the user use case to set the adult flag on the IO dispatcher
 * and refreshes user info there, then reports true to the callback on the main thread.
 */
package ru.galnelio.osnova.mvvm.fragment.reposts

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.galnelio.osnova.R
import ru.galnelio.osnova.delegate.snackbar.ktx.convertToSnackbarData
import ru.galnelio.osnova.modules.auth.AuthImpl

internal suspend fun approveAdultClick(
    viewModel: RepostsViewModel,
    callback: (Boolean) -> Unit
) {
    try {
        if (!viewModel.auth.isLoggedIn) {
            viewModel.close()
            return
        }

        // A false flag stops here silently, with no user-info refresh and no callback.
        if (!withContext(Dispatchers.IO) { fetchIsAdult(viewModel) }) return
        withContext(Dispatchers.IO) { updateUserInfoForAdult(viewModel) }
        
        withContext(Dispatchers.Main) { invokeAdultCallback(callback) }
    } catch (throwable: Throwable) {
        // Rethrowing cancellation lets the coroutine stop instead of showing an error snackbar.
        if (throwable is CancellationException) throw throwable
        // Any other failure, including failed casts, becomes a default-error snackbar.
        val message = throwable.convertToSnackbarData(viewModel.context, R.string.error_default)
        viewModel.emit(message)
    }
}
