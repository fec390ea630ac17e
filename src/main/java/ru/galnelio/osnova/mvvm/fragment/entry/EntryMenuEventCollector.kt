/*
 * Shows a popup for each emitted Menu, reusing one OsnovaMenu stored on the fragment and creating
 * it from the binding root on first use. Each emission replaces the dismiss listener, shows the
 * items at the menu's anchor and marks the toolbar menu state as open. On dismissal, onDismiss is
 * called, and the state is marked closed when the listener's flag is false.
 */
package ru.galnelio.osnova.mvvm.fragment.entry

import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.osnova.mvvm.model.entry.Menu
import ru.galnelio.osnova.view.widget.menu.OsnovaMenu

private class EntryMenuEventCollector(private val fragment: EntryFragment) : FlowCollector<Menu> {
    override suspend fun emit(value: Menu) {
        val menu = value

        if (fragment.osnovaMenu == null)
            fragment.osnovaMenu = OsnovaMenu(fragment.binding.root)

        fragment.osnovaMenu?.dismissListener = {
            menu.onDismiss()
            if (!it) fragment.updateToolbarMenuState(menu, false)
        }
        fragment.osnovaMenu?.show(menu.anchor, menu.items) { menu.onSelected(it) }
        fragment.updateToolbarMenuState(menu, true)
    }
}
