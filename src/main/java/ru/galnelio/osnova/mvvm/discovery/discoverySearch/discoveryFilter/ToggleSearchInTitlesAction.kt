package ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter

/**
 * Flips option 2, so repeated calls alternate between true and false.
 */
internal class ToggleSearchInTitlesAction(val viewModel: DiscoveryFilterViewModel): () -> Unit {
    override fun invoke() {
        viewModel.searchInTitlesState.value = !viewModel.searchInTitlesState.value
    }
}
