/*
 * Forwards snackbar data to the view model's snackbarDelegate, suspending until that emit returns.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch

import ru.galnelio.core_common.view.snackbar.SnackbarData

internal suspend fun DiscoverySearchViewModel.showSnackbar(data: SnackbarData) {
    snackbarDelegate.emit(data)
}
