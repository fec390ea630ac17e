package ru.galnelio.osnova.mvvm.discovery.discoveryFeed

import androidx.lifecycle.viewModelScope
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import ru.galnelio.core_common.view.snackbar.SnackbarData

/**
 * Emission runs in a coroutine, so callers need not suspend; it is cancelled with the view model.
 */
internal fun DiscoveryFeedViewModel.showSnackBar(
    snackbarData: SnackbarData
) {
    viewModelScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT) {
        snackbarDelegate.emit(snackbarData)
    }
}
