/*
 * Suspends while feeding navigation events into a NavigationCollector until the flow ends.
 */
package ru.galnelio.osnova.mvvm.fragment

internal class NavigationObserver(
    private val fragment: BookmarksFragment
) {
    suspend fun run() = fragment
        .viewModel
        .navigationEvent()
        .collect(NavigationCollector(fragment))
}
