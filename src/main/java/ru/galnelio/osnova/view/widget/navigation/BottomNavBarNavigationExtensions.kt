/*
 * Helpers that find the bottom-bar navigation owner and decide which back-stack entries count as
 * tab roots. A root is either the graph's start destination or an entry whose arguments carry
 * "isNavRoot" = true, which BottomNavBarTabsListener adds when it switches tabs.
 */
package ru.galnelio.osnova.view.widget.navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph.Companion.findStartDestination

/**
 * Walks up the parentFragment chain until a fragment implements BottomNavBarController.
 */
fun findBottomNavBarNavigation(fragment: Fragment?): BottomNavBarNavigation {
    return if (fragment is BottomNavBarController)
        fragment.bottomNavBarNavigation
    else findBottomNavBarNavigation(fragment?.parentFragment)
}

/**
 * Scans the back stack from the top down and returns the nearest entry flagged isNavRoot, or the
 * graph's start destination when no entry is flagged.
 */
fun NavController.getRootDestination(): NavDestination = currentBackStack.value
    .reversed()
    .filter { entry -> (entry.arguments?.getBoolean("isNavRoot") == true) }
    .map { entry -> entry.destination }
    .firstOrNull() ?: graph.findStartDestination()

/**
 * && binds tighter than ||, so this is true for the start destination or for any entry with
 * isNavRoot=true; a null entry gives false.
 */
fun NavController.isRootEntry(backStackEntry: NavBackStackEntry?): Boolean =
    backStackEntry != null
        && backStackEntry.destination != null
        && this.graph.startDestinationId == backStackEntry.destination.id
        || backStackEntry?.arguments?.getBoolean("isNavRoot") == true
