package ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter

/**
 * Flips option 3, so repeated calls alternate between true and false.
 */
internal class ToggleEditorialPostsAction(val viewModel: DiscoveryFilterViewModel): () -> Unit {
    override fun invoke() {
        viewModel.option3State.value = !viewModel.option3State.value
    }
}
