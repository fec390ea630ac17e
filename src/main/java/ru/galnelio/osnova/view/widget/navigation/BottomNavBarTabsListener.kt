/*
 * Turns bottom-bar tab events into NavHostController calls. onTabChange sends logged-out users who
 * pick tab 2 or 3 to the auth graph, forwards the event to the outer listener, then navigates to
 * the tab's menu item id. That navigation uses single-top and restore-state options, with
 * arguments flagged isNavRoot so later root checks recognise the entry. onTabSelected pops back to
 * the current tab's root, and long clicks go to the outer listener.
 */
package ru.galnelio.osnova.view.widget.navigation

import android.os.Bundle
import android.view.Menu
import androidx.core.os.bundleOf
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.ui.R
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.mvvm.fragment.MainFragmentHolder

class BottomNavBarTabsListener(
    private val fragment: MainFragmentHolder,
    private val navigation: BottomNavBarNavigation,
    private val navController: NavHostController
) : BottomNavBar.TabsListener {

    override fun onTabChange(tabIndex: Int, bundle: Bundle?, fromUser: Boolean): Boolean {
        val mainFragment = fragment.fragment

        // Tabs 2 and 3 require an authorized user
        if (tabIndex in listOf(2, 3) && !mainFragment.auth.isLoggedIn) {
            mainFragment.navController.navigate(GraphsDirections.auth())
            // This is the only path returning false, and it skips both the outer listener and the
            // tab navigation.
            return false
        }

        navigation.tabsListener.onTabChange(tabIndex, bundle, fromUser)

        // The tab index is the menu item position, e.g. tab 1 targets the second item's id.
        val menuItem = navigation.createMenu().getItem(tabIndex)

        val navOptionsBuilder = NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setRestoreState(true)

        val currentDestination = navController.currentDestination
        // Looks the target id up among the current destination's siblings; an activity destination
        // gets anim resources, anything else gets animator resources.
        val isActivityDestination = currentDestination?.parent?.findNode(menuItem.itemId) is ActivityNavigator.Destination
        val animations = when {
            isActivityDestination -> listOf(R.anim.nav_default_enter_anim, R.anim.nav_default_exit_anim, R.anim.nav_default_pop_enter_anim, R.anim.nav_default_pop_exit_anim)
            else -> listOf(R.animator.nav_default_enter_anim, R.animator.nav_default_exit_anim, R.animator.nav_default_pop_enter_anim, R.animator.nav_default_pop_exit_anim)
        }

        navOptionsBuilder.setEnterAnim(animations[0])
        navOptionsBuilder.setExitAnim(animations[1])
        navOptionsBuilder.setPopEnterAnim(animations[2])
        navOptionsBuilder.setPopExitAnim(animations[3])

        // Items without the secondary category bit in their order pop up to the graph start
        // (exclusive) and save the popped state, so setRestoreState can bring a tab's stack back
        // later.
        if ((menuItem.order and Menu.CATEGORY_SECONDARY) == 0) {
            navOptionsBuilder.setPopUpTo(navController.graph.findStartDestination().id, false, true)
        }

        val navOptions = navOptionsBuilder.build()

        try {
            // Navigate with Navigation Component
            val args = bundleOf("isNavRoot" to true)
            // isNavRoot is put in first, so a caller bundle holding the same key overrides it.
            bundle?.let { args.putAll(it) }
            navController.navigate(menuItem.itemId, args, navOptions)
            // Returns once the new destination or one of its parent graphs has the item's id; an
            // id the graph lacks throws IllegalArgumentException, which lands in the catch below.
            if (navController.currentDestination?.hierarchy?.any { it.id == menuItem.itemId } == true)
                return true
        } catch (e: IllegalArgumentException) {
            // Nothing to do there
        }

        // Mark the navigation animation state of the current entry as retained
        mainFragment.navController.currentBackStackEntry
            ?.savedStateHandle
            ?.set("nav_anim_is_retained", true)

        // Reached after a failed or unconfirmed navigation, yet still reports true.
        return true
    }

    override fun onTabSelected(tabIndex: Int) {
        navigation.tabsListener.onTabSelected(tabIndex)
        // Return to the root destination of the current tab
        val destinationId = navController.getRootDestination().id
        navController.popBackStack(destinationId, false)
    }

    override fun onTabLongClick(tabIndex: Int): Boolean {
        return navigation.tabsListener.onTabLongClick(tabIndex)
    }
    override fun onTabClick(tabIndex: Int): Boolean {
        // Plain clicks are not forwarded to the outer listener and always report false.
        return false
    }
}
