/*
 * Hands the snackbar to the view model's snackbar delegate, suspending until its emit returns.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch

import ru.galnelio.core_common.view.snackbar.SnackbarData

internal suspend fun DiscoverySearchViewModel.showSnackBar(snackbar: SnackbarData) =
    snackbarDelegate.emit(snackbar)
