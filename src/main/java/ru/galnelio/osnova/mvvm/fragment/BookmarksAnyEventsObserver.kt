/*
 * Suspends while collecting viewModel.anyEvents, passing each emission to a collector for this
 * fragment.
 */
package ru.galnelio.osnova.mvvm.fragment

internal suspend fun BookmarksFragment.observeAnyEvents() {
    viewModel.anyEvents.collect(BookmarksAnyEventsCollector(this))
}
