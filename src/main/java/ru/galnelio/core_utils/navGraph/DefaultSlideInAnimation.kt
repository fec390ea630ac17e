/*
 * Shared navigation transitions: entering content slides toward the left and leaving content
 * slides toward the right. Both run as a 200 ms tween, so forward and back moves share one motion.
 */
package ru.galnelio.core_utils.navGraph

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

fun AnimatedContentTransitionScope<NavBackStackEntry>.slideInDefault(): EnterTransition {
    return this.slideIntoContainer(
        towards = AnimatedContentTransitionScope.SlideDirection.Left,
        animationSpec = tween(200)
    )
}

fun AnimatedContentTransitionScope<NavBackStackEntry>.slideOutDefault(): ExitTransition {
    return this.slideOutOfContainer(
        towards = AnimatedContentTransitionScope.SlideDirection.Right,
        animationSpec = tween(200)
    )
}
