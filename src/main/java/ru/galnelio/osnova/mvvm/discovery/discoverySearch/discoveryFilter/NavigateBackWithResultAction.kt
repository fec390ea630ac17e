/*
 * Turns a back press into a NavigateBackWithResult action carrying the view model's current
 * filter.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter

internal class NavigateBackWithResultAction(val viewModel: DiscoveryFilterViewModel): () -> Unit {
    override fun invoke() {
        viewModel.action.value = DiscoveryFilterViewModel.Action.NavigateBackWithResult(viewModel.filter)
    }
}
