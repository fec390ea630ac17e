/*
 * Hands each emitted text, null included, to ShareHelper together with the fragment's context.
 */
package ru.galnelio.osnova.mvvm.fragment

import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.osnova.util.helper.ShareHelper

class SearchFragmentShareCollector(private val fragment: SearchFragment) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        shareText(value)
    }

    private fun shareText(text: String?) {
        // requireContext throws IllegalStateException if a value arrives while the fragment is
        // detached.
        ShareHelper.shareText(fragment.requireContext(), text)
    }
}
