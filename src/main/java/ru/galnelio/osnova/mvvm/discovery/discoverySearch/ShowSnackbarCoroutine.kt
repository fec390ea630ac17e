package ru.galnelio.osnova.mvvm.discovery.discoverySearch

import ru.galnelio.core_common.view.snackbar.CustomSnackbarDuration

internal class ShowSnackbarCoroutine(
    private val viewModel: DiscoverySearchViewModel,
    private val items: List<Any>,
) {
    suspend operator fun invoke() {
        with(viewModel) {
            // Always shows the given items with the short snackbar duration.
            viewModel.showSnackbar(items, CustomSnackbarDuration.Short)
        }
    }
}
