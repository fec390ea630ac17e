/*
 * Posts an action to open the sort dialog, seeded with the sort selected at click time.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter

internal class ShowSortSelectorDialogAction(val viewModel: DiscoveryFilterViewModel): () -> Unit {
    override fun invoke() {
        viewModel.action.value = DiscoveryFilterViewModel.Action.ShowSortSelectorDialog(viewModel.sortState.value)
    }
}
