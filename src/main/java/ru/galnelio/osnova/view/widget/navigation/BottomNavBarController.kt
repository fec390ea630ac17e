package ru.galnelio.osnova.view.widget.navigation

/**
 * A fragment that holds the bottom bar's navigation (MainFragment).
 */
interface BottomNavBarController {
    val bottomNavBarNavigation: BottomNavBarNavigation
}
