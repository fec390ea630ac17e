/*
 * Hides the bottom navigation bar while the keyboard status is anything but CLOSED, and shows it
 * again once it is closed.
 */
package ru.galnelio.osnova.mvvm.fragment

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.osnova.util.KeyboardStatus

@Suppress("ClassName")
internal class KeyboardStatusCollector(
    private val fragment: MainFragment
) : FlowCollector<KeyboardStatus> {
    override suspend fun emit(value: KeyboardStatus) {
        fragment.requireBinding().bottomNavigation.isVisible = value == KeyboardStatus.CLOSED
    }
}
