package ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter

/**
 * Flips the editorial posts option, so repeated calls alternate between true and false.
 */
internal class ToggleEditorialPostsAction(val viewModel: DiscoveryFilterViewModel): () -> Unit {
    override fun invoke() {
        viewModel.editorialPostsState.value = !viewModel.editorialPostsState.value
    }
}
