/*
 * Opens each emitted string through openLinkRespectingSettings, always with LinkAction.NORMAL.
 * requireContext throws IllegalStateException when the fragment is not attached, so an emission
 * during that time fails the collecting coroutine.
 */
package ru.galnelio.osnova.mvvm.fragment

import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.osnova.ktx.LinkAction
import ru.galnelio.osnova.ktx.openLinkRespectingSettings

class HomeChildLinkCollector(private val fragment: HomeChildFragment) :
    FlowCollector<String> {
    override suspend fun emit(value: String) {
        openLinkRespectingSettings(fragment.requireContext(), value, LinkAction.NORMAL)
    }
}
