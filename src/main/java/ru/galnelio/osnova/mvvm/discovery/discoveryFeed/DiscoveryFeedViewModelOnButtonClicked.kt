/*
 * Forwards non-null button text to refreshFlow; null text does nothing.
 */
package ru.galnelio.osnova.mvvm.discovery.discoveryFeed

suspend fun DiscoveryFeedViewModel.onButtonClicked(text: String?) =
    text?.let { refreshFlow.emit(it) } ?: Unit
