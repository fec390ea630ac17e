/*
 * Shows each message string from the view model through Main.showMessage, using the fragment's
 * context.
 */
package ru.galnelio.osnova.mvvm.fragment

import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.osnova.Main

internal class MessageCollector(private val fragment: BookmarksFragment) :
    FlowCollector<String> {
    override suspend fun emit(value: String) = showMessage(value)

    private fun showMessage(message: String) {
        // requireContext throws if the fragment is not attached to a context at emission time.
        Main.showMessage(fragment.requireContext(), message)
    }
}
