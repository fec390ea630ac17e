/*
 * Passes the given snackbar items to the view model's showSnackbar.
 */
package ru.galnelio.osnova.mvvm.discovery.discoveryFeed

import ru.galnelio.core_common.view.snackbar.CustomSnackbarDuration
import ru.galnelio.core_common.view.snackbar.items.SnackbarElement

class ShowSnackbarLaunch(
    private val viewModel: DiscoveryFeedViewModel,
    private val items: List<SnackbarElement<*>>
) {
    suspend operator fun invoke() {
        // The duration is fixed to Short; callers choose only the items.
        viewModel.showSnackbar(items, CustomSnackbarDuration.Short)
    }
}
