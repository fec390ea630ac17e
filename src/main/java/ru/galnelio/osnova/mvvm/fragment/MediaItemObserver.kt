/*
 * Suspends while feeding media item events into a MediaItemCollector until the flow ends.
 */
package ru.galnelio.osnova.mvvm.fragment

internal class MediaItemObserver(private val fragment: BookmarksFragment) {
    suspend fun run() = fragment.viewModel.mediaItemEvent().collect(MediaItemCollector(fragment))
}
