/*
 * Shows each menu from menuEvents in one shared OsnovaMenu and keeps the toolbar's menu state in
 * step.
 */
package ru.galnelio.osnova.mvvm.fragment.entry

import ru.galnelio.osnova.mvvm.model.entry.Menu
import ru.galnelio.osnova.view.widget.menu.OsnovaMenu

private suspend fun EntryFragment.EntryMenuEventsObserver() {
    model.menuEvents.collect { menu: Menu ->
        if (osnovaMenu == null) osnovaMenu = OsnovaMenu(binding.root)

        // Replaced per menu so onDismiss and the reset target the current one.
        osnovaMenu?.dismissListener = {
            menu.onDismiss()
            if (!it) updateToolbarMenuState(menu, false)
        }
        osnovaMenu?.show(menu.anchor, menu.items) { menu.onSelected(it) }
        // Set to open only after show(); only a dismissal passing false sets it back.
        updateToolbarMenuState(menu, true)
    }
}
