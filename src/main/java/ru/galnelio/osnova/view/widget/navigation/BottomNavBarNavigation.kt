/*
 * Pairs a BottomNavBar with an outer TabsListener and maps menu ids to tab indexes. createMenu
 * inflates R.menu.nav_menu_bottom into a new MenuBuilder on every call. selectTabById finds an
 * id's position in that menu and selects the tab at that position.
 */
package ru.galnelio.osnova.view.widget.navigation

import android.os.Bundle
import android.view.MenuInflater
import androidx.annotation.IdRes
import androidx.appcompat.view.menu.MenuBuilder
import ru.galnelio.osnova.R

class BottomNavBarNavigation(
    val bottomNavBar: BottomNavBar,

    val tabsListener: BottomNavBar.TabsListener
) {
    companion object {
        private const val DEFAULT_TAB_INDEX = 0
    }

    private val context = bottomNavBar.context

    fun createMenu(): MenuBuilder {
        val menu = MenuBuilder(context)
        val inflater = MenuInflater(context)
        inflater.inflate(R.menu.nav_menu_bottom, menu)
        return menu
    }

    fun selectTabById(@IdRes tabId: Int, bundle: Bundle?) {
        val menu = createMenu()
        // indexOfFirst gives -1 when no item has tabId, and that value is handed to selectTab
        // unchanged.
        val menuItem = (0 until menu.size()).indexOfFirst { menu.getItem(it).itemId == tabId }
        bottomNavBar.selectTab(menuItem, bundle, true)
    }
}
