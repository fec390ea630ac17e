/*
 * Emits donation snackbar data through the view model's snackbar delegate.
 */
package ru.galnelio.osnova.mvvm.discovery.discoveryFeed

import ru.galnelio.core_common.view.snackbar.SnackbarData

suspend fun DiscoveryFeedViewModel.showDonationSnackbar(snackbarData: SnackbarData) {
    snackbarDelegate.emit(snackbarData)
}
