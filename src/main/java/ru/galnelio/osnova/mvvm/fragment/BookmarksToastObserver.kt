/*
 * Suspends while collecting viewModel.toastEvents, passing each item to a collector for this
 * fragment.
 */
package ru.galnelio.osnova.mvvm.fragment

internal suspend fun BookmarksFragment.observeToastEvents() {
    viewModel.toastEvents.collect(BookmarksToastCollector(this))
}
