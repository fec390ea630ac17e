/*
 * Emits the given snackbar data through the view model's snackbar delegate.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch

import ru.galnelio.core_common.view.snackbar.SnackbarData

suspend fun DiscoverySearchViewModel.showDonationSnackbar(data: SnackbarData) {
    snackbarDelegate.emit(data)
}
