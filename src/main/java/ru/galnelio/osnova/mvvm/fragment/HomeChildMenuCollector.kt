package ru.galnelio.osnova.mvvm.fragment

import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.osnova.mvvm.model.entry.Menu
import ru.galnelio.osnova.view.widget.menu.OsnovaMenu

class HomeChildMenuCollector(private val fragment: HomeChildFragment) :
    FlowCollector<Menu> {
    override suspend fun emit(value: Menu) {
        val menu = value
        // One OsnovaMenu is created on first use and reused for later menus; binding!! throws if
        // the view is gone.
        if (fragment.menu == null) {
            fragment.menu = OsnovaMenu(fragment.binding!!.root)
        }
        // Replaced on every emission, so dismissal reports only to the latest Menu.
        fragment.menu?.dismissListener = {
            menu.onDismiss()
        }
        fragment.menu?.show(menu.menuPositionX, menu.menuPositionY)
    }
}
