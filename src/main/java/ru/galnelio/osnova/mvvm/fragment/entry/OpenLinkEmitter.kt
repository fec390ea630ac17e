/*
 * Opens each link string the model emits by passing it, together with the fragment's context, to
 * Main.startMainWithLink.
 */
package ru.galnelio.osnova.mvvm.fragment.entry

import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.osnova.Main

internal class OpenLinkEmitter(
    private val fragment: EntryFragment
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        with(Main) {
            fragment.requireContext().run {
                Main.startMainWithLink(this, value, true)
            }
        }
    }
}
