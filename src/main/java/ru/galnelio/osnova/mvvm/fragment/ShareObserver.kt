/*
 * Suspends while feeding share events into a ShareCollector until the flow ends.
 */
package ru.galnelio.osnova.mvvm.fragment

internal class ShareObserver(private val fragment: BookmarksFragment) {
    suspend fun run() = fragment.viewModel.shareEvent().collect(ShareCollector(fragment))
}
