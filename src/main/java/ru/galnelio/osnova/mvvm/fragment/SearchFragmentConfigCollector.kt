/*
 * Receives config messages from the view model's flow and shows each one through the context
 * extension, passing null values through unchanged.
 */
package ru.galnelio.osnova.mvvm.fragment

import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.osnova.ktx.showConfigMessage

class SearchFragmentConfigCollector(private val fragment: SearchFragment) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        showConfigMessage(value)
    }

    private fun showConfigMessage(message: String?) {
        // Drops the message when the fragment is detached and has no context, instead of throwing.
        val context = fragment.context ?: return
        context.showConfigMessage(message)
    }
}
