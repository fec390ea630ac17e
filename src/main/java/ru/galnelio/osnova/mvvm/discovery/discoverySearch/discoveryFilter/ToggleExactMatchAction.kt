package ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter

/**
 * Flips option 1, so repeated calls alternate between true and false.
 */
internal class ToggleExactMatchAction(val viewModel: DiscoveryFilterViewModel): () -> Unit {
    override fun invoke() {
        viewModel.exactMatchState.value = !viewModel.exactMatchState.value
    }
}
