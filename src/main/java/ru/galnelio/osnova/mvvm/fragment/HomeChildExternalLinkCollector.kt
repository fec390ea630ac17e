/*
 * Opens each emitted string with openExternalLink using the fragment's context. The string is
 * dropped silently while the context is null, as it is when the fragment is detached.
 */
package ru.galnelio.osnova.mvvm.fragment

import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.osnova.ktx.openExternalLink

class HomeChildExternalLinkCollector(private val fragment: HomeChildFragment) :
    FlowCollector<String> {
    override suspend fun emit(value: String) {
        fragment.context?.let { openExternalLink(it, value) }
    }
}
