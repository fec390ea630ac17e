package ru.galnelio.osnova.mvvm.fragment.entry

import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.feature_text_parser_api.model.Hyperlink
import ru.galnelio.osnova.ktx.showLinkActions

/**
 * Hands each emitted Hyperlink straight to the fragment's showLinkActions extension, with no
 * filtering or transformation.
 */
class LinkActionsCollector(private val fragment: EntryFragment) : FlowCollector<Hyperlink> {
    override suspend fun emit(value: Hyperlink) {
        fragment.showLinkActions(value)
    }
}
