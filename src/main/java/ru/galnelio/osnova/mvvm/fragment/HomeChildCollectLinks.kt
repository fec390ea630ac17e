/*
 * Suspends, passing each linkFlow string to HomeChildLinkCollector until the flow ends or is
 * cancelled.
 */
package ru.galnelio.osnova.mvvm.fragment

suspend fun HomeChildFragment.collectLinks() {
    model.linkFlow.collect(HomeChildLinkCollector(this))
}
