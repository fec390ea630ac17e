/*
 * Passes a fixed list of snackbar elements to the view model, which shows them with the short
 * snackbar duration.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch

import ru.galnelio.core_common.view.snackbar.CustomSnackbarDuration
import ru.galnelio.core_common.view.snackbar.items.SnackbarElement

internal class ShowSnackbarCoroutine(
    private val viewModel: DiscoverySearchViewModel,
    private val items: List<SnackbarElement<*>>,
) {
    suspend operator fun invoke() {
        with(viewModel) {
            viewModel.showSnackbar(items, CustomSnackbarDuration.Short)
        }
    }
}
