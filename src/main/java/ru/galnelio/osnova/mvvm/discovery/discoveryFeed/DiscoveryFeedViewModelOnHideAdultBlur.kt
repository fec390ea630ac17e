/*
 * Passes the entry id to entriesRepo.updateAdultBlur when adult blur is hidden.
 */
package ru.galnelio.osnova.mvvm.discovery.discoveryFeed

suspend fun DiscoveryFeedViewModel.onHideAdultBlur(id: Int) {
    entriesRepo.updateAdultBlur(id)
}
