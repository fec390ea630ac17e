/*
 * Emits the query to the view model's post updates; a null query emits nothing.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch

internal class ButtonClickedAction(
    private val query: String?,
    private val viewModel: DiscoverySearchViewModel
) {
    suspend fun run() {
        query?.let { viewModel.postUpdates.emit(it) }
    }
}
