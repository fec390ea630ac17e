/*
 * Suspends while feeding message events into a MessageCollector until the flow ends.
 */
package ru.galnelio.osnova.mvvm.fragment

internal class MessageObserver(private val fragment: BookmarksFragment) {
    suspend fun run() = fragment.viewModel.messageEvent().collect(MessageCollector(fragment))
}
