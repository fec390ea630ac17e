/*
 * Opens each emitted URL from the fragment's host activity in Chrome Custom Tabs. requireActivity
 * throws if the fragment is not attached when a URL arrives.
 */
package ru.galnelio.osnova.mvvm.fragment

import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.osnova.ktx.LinkAction
import ru.galnelio.osnova.ktx.openLink

internal class EntryNewFragmentOpenUrlCollector(private val fragment: EntryNewFragment) : FlowCollector<String> {
    override suspend fun emit(value: String) = openUrlInTabs(value)

    private fun openUrlInTabs(url: String) = fragment.requireActivity().openLink(url, LinkAction.CHROME_CUSTOM_TABS)
}
