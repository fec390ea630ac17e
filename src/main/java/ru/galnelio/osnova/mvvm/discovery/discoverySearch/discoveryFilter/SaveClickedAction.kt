/*
 * Forwards a save click to the view model's onSaveClicked handler.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter

internal class SaveClickedAction(val viewModel: DiscoveryFilterViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onSaveClicked()
    }
}
