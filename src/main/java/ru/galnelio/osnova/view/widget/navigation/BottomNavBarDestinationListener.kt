/*
 * Keeps the bottom bar's selected tab in step with navigation. On each destination change it reads
 * the BottomNavBarNavigation through a weak reference. When the new back-stack entry is a tab
 * root, it selects the tab whose menu item id equals the destination id.
 */
package ru.galnelio.osnova.view.widget.navigation

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import java.lang.ref.WeakReference

class BottomNavBarDestinationListener(
    private val navigationRef: WeakReference<BottomNavBarNavigation>,
    private val navController: NavHostController,
    navigation: BottomNavBarNavigation
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {

        val navigation = navigationRef.get()
        // Once the navigation object has been collected, the listener unregisters itself so later
        // changes no longer reach it.
        if (navigation == null) {
            navController.removeOnDestinationChangedListener(this)
            return
        }

        val backStackEntry = controller.currentBackStackEntry

        // Only root entries (start destination or isNavRoot=true) move the tab selection; deeper
        // screens inside a tab leave it as it is.
        if (controller.isRootEntry(backStackEntry)) {
            // Select the tab whose menu item matches the new destination
            val menu = navigation.createMenu()
            // The menu is inflated fresh on each call, and an item's position is the tab index,
            // e.g. a destination matching the third item selects tab 2.
            for (index in 0 until menu.size()) {
                val menuItem = menu.getItem(index)
                if (destination.id == menuItem.itemId) {
                    // Passes false as the last argument, whereas selectTabById passes true.
                    navigation.bottomNavBar.selectTab(index, null, false)
                }
            }
        }
    }
}
