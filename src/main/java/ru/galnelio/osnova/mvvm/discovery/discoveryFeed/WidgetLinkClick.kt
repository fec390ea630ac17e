package ru.galnelio.osnova.mvvm.discovery.discoveryFeed

/**
 * User clicked on a link in a widget
 */
suspend fun DiscoveryFeedViewModel.widgetLinkClick(link: String) {
    // Emits the link into refreshFlow instead of navigating; collectors of that flow decide what
    // happens.
    refreshFlow.emit(link)
}
