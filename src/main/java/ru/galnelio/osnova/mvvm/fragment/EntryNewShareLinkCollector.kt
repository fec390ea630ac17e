package ru.galnelio.osnova.mvvm.fragment

import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.dtf.R
import ru.galnelio.osnova.util.helper.ShareHelper

class EntryNewShareLinkCollector(private val fragment: EntryNewFragment) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // requireContext throws if a link arrives while the fragment is detached.
        ShareHelper.share(fragment.requireContext(), value) { message ->
            fragment.showIconMessage(message, R.drawable.osnova_theme_ic_link_copy)
        }
    }
}
