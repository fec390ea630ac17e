/*
 * Registers a composable destination whose four transitions all use the shared slide pair. Enter
 * and pop-enter slide in from the left, and exit and pop-exit slide out to the right.
 */
package ru.galnelio.core_utils.navGraph

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

fun NavGraphBuilder.addComposableRoute(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    content: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit
) {
    // The deep link list is always empty, so no deep link reaches a route added this way.
    this.composable(
        route = route,
        arguments = arguments,
        deepLinks = emptyList(),
        enterTransition = { slideInDefault() },
        exitTransition = { slideOutDefault() },
        popEnterTransition = { slideInDefault() },
        popExitTransition = { slideOutDefault() },
        content = content
    )
}
