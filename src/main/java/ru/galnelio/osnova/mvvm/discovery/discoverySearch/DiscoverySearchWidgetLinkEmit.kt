/*
 * Suspends until the view model's postUpdates flow accepts the widget link.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch

internal suspend fun emitWidgetLink(viewModel: DiscoverySearchViewModel, link: String) {
    viewModel.postUpdates.emit(link)
}
