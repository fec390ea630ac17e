/*
 * Holds one snackbar message and, when executed, emits it through the view model's
 * snackbarDelegate.
 */
package ru.galnelio.osnova.mvvm.discovery.discoveryFeed

import ru.galnelio.core_common.view.snackbar.SnackbarData

/**
 * The data is fixed at construction, so every execute call sends the same message.
 */
class SnackbarAction(
    private val model: DiscoveryFeedViewModel,
    private val snackbarData: SnackbarData
) {
    suspend fun execute() {
        model.snackbarDelegate.emit(snackbarData)
    }
}
