/*
 * Refreshes the discovery feed: the view model's UI state shows Loading while the update use case
 * runs, any failure becomes a snackbar message, and the state then returns to Idle.
 */
package ru.galnelio.osnova.mvvm.discovery.discoveryFeed

import kotlinx.coroutines.flow.update
import ru.galnelio.osnova.R
import ru.galnelio.osnova.delegate.snackbar.ktx.convertToSnackbarData
import ru.galnelio.osnova.mvvm.discovery.discoveryFeed.DiscoveryFeedViewModel.State

suspend fun DiscoveryFeedViewModel.updateDiscoveryFeedBlock() {
    uiState.update { State.Loading }

    updateDiscoveryFeedUseCase(Unit).exceptionOrNull()?.let { throwable ->
        snackbarDelegate.emit(
            throwable.convertToSnackbarData(context, R.string.error_communication)
        )
    }

    // Reached after both success and failure, because the failure is read from the returned result
    // rather than thrown.
    uiState.value = State.Idle
}
