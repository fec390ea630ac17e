/*
 * Suspends, passing each openExternalLink string to HomeChildExternalLinkCollector until the flow
 * ends or is cancelled.
 */
package ru.galnelio.osnova.mvvm.fragment

suspend fun HomeChildFragment.collectExternalLinks() {
    model.openExternalLink.collect(HomeChildExternalLinkCollector(this))
}
