/*
 * Posts an action to open the date dialog, seeded with the date selected at click time.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter

internal class ShowDateSelectorDialogAction(val viewModel: DiscoveryFilterViewModel): () -> Unit {
    override fun invoke() {
        viewModel.action.value = DiscoveryFilterViewModel.Action.ShowDataSelectorDialog(viewModel.dateState.value)
    }
}
