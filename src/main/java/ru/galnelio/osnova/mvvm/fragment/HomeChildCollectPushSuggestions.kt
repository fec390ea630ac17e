/*
 * Suspends, passing each pushSuggestionFlow type to HomeChildPushSuggestionCollector until the
 * flow ends or is cancelled.
 */
package ru.galnelio.osnova.mvvm.fragment

suspend fun HomeChildFragment.collectPushSuggestions() {
    model.pushSuggestionFlow.collect(HomeChildPushSuggestionCollector(this))
}
