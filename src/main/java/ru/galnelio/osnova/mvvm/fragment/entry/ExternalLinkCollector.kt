/*
 * Opens each emitted URL string as an external link through the fragment's context.
 */
package ru.galnelio.osnova.mvvm.fragment.entry

import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.osnova.ktx.openExternalLink

class ExternalLinkCollector(private val fragment: EntryFragment) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        with(fragment) {
            // Does nothing when the fragment has no context.
            context?.openExternalLink(value)
        }
    }
}
