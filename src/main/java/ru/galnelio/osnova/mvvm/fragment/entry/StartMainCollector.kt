package ru.galnelio.osnova.mvvm.fragment.entry

import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.osnova.Main

/**
 * Calls Main.startMainWithLink for each emitted link through requireContext, which throws if the
 * fragment is detached.
 */
class StartMainCollector(private val fragment: EntryFragment) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        with(fragment) {
            Main.startMainWithLink(requireContext(), value, true)
        }
    }
}
