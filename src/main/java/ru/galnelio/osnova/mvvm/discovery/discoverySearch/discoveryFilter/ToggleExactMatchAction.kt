package ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter

/**
 * Flips the exact match option, so repeated calls alternate between true and false.
 */
internal class ToggleExactMatchAction(val viewModel: DiscoveryFilterViewModel): () -> Unit {
    override fun invoke() {
        viewModel.exactMatchState.value = !viewModel.exactMatchState.value
    }
}
