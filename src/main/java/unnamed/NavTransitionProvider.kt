/*
 * Resolves the Compose Navigation transition for a change between back stack entries. Type 0 gives
 * an exit transition taken from the initial entry's destination, and any other type gives an enter
 * transition taken from the target's destination. If either the navigator's isPop state or
 * backInProgress is true, the pop variants are used instead. The hierarchy is walked from the
 * destination outward through its parents, and the first non-null result wins; otherwise the
 * matching fallback lambda decides.
 */
package unnamed

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.compose.ComposeNavigator

class NavTransitionProvider(
    private val navigator: ComposeNavigator,
    private val popFallback: (AnimatedContentTransitionScope<NavBackStackEntry>) -> Any?,
    private val fallback: (AnimatedContentTransitionScope<NavBackStackEntry>) -> Any?,
    private val backInProgress: MutableState<Boolean>,
    private val type: Int,
) : (AnimatedContentTransitionScope<NavBackStackEntry>) -> Any? {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): Any? =
        when (type) {
            // Exit transition, resolved from the destination being left
            0 -> {
                // This hard cast throws ClassCastException if the entry's destination is not a
                // ComposeNavigator.Destination.
                val destination = scope.initialState.destination as ComposeNavigator.Destination
                if (!navigator.isPop.value && !backInProgress.value) {
                    // Members that are not ComposeNavigator.Destination fail the safe cast and are
                    // skipped. For example, if leaving A forward and A.exitTransition returns
                    // null, the result comes from fallback(scope). That cast throws if fallback
                    // returns anything other than an ExitTransition or null.
                    destination.hierarchy.firstNotNullOfOrNull {
                        (it as? ComposeNavigator.Destination)?.exitTransition?.invoke(scope)
                    } ?: fallback(scope) as ExitTransition?
                } else {
                    // A back gesture in progress selects popExitTransition even while isPop is
                    // still false.
                    destination.hierarchy.firstNotNullOfOrNull {
                        (it as? ComposeNavigator.Destination)?.popExitTransition?.invoke(scope)
                    } ?: popFallback(scope) as ExitTransition?
                }
            }

            // Enter transition, resolved from the destination being shown
            else -> {
                val destination = scope.targetState.destination as ComposeNavigator.Destination
                if (!navigator.isPop.value && !backInProgress.value) {
                    destination.hierarchy.firstNotNullOfOrNull {
                        (it as? ComposeNavigator.Destination)?.enterTransition?.invoke(scope)
                    } ?: fallback(scope) as EnterTransition?
                } else {
                    // The cast applies only to the popFallback result, since as binds tighter than
                    // ?:.
                    destination.hierarchy.firstNotNullOfOrNull {
                        (it as? ComposeNavigator.Destination)?.popEnterTransition?.invoke(scope)
                    } ?: popFallback(scope) as EnterTransition?
                }
            }
        }
}
