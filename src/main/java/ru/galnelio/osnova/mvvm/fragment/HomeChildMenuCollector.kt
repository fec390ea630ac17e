/*
 * Shows each emitted Menu in a single OsnovaMenu kept on the fragment. The menu is created over
 * binding's root on the first emission and reused afterwards, so binding must be non-null at that
 * time or the !! throws.
 */
package ru.galnelio.osnova.mvvm.fragment

import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.osnova.mvvm.model.entry.Menu
import ru.galnelio.osnova.view.widget.menu.OsnovaMenu
import unnamed.SwitchLambda

class HomeChildMenuCollector(private val fragment: HomeChildFragment) :
    FlowCollector<Menu> {
    override suspend fun emit(value: Menu) {
        val menu = value
        if (fragment.osnovaMenu == null) {
            fragment.osnovaMenu = OsnovaMenu(fragment.binding!!.root)
        }
        // Replaced on every emission, so the chosen item goes to the latest Menu.
        fragment.osnovaMenu?.dismissListener = {
            SwitchLambda(fragment, menu, 17).invoke(it)
        }
        // The popup is placed at menu.point and lists menu.items, and it is shown only after its
        // dismiss listener is set.
        fragment.osnovaMenu?.show(menu.point, menu.items)
    }
}
