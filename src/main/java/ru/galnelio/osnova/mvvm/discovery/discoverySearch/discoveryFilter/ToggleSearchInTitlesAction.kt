package ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter

/**
 * Flips the search in titles option, so repeated calls alternate between true and false.
 */
internal class ToggleSearchInTitlesAction(val viewModel: DiscoveryFilterViewModel): () -> Unit {
    override fun invoke() {
        viewModel.searchInTitlesState.value = !viewModel.searchInTitlesState.value
    }
}
