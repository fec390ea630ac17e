/*
 * Builds the ContentTransform for a navigation content change, keeping a float z-index per entry
 * key in the shared zIndices map. While backStackState still holds the scope's a() entry, the
 * value stored under that entry's f (seeded to 0) is shifted by one when the e() and a() keys
 * differ. It is then saved under the e() key and returned with the three providers' transitions;
 * otherwise a fixed transition is returned.
 */
package unnamed

import androidx.collection.MutableObjectFloatMap
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScopeImpl
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.c
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator

class AnimatedContentTransitionProvider(
    private val zIndices: MutableObjectFloatMap<String>,
    private val navigator: ComposeNavigator,
    private val enterProvider: AnimatedContentTransitionScopeImpl<*>.() -> EnterTransition,
    private val exitProvider: AnimatedContentTransitionScopeImpl<*>.() -> ExitTransition,
    private val sizeProvider: AnimatedContentTransitionScopeImpl<*>.() -> SizeTransform,
    private val backStackState: State<List<NavBackStackEntry>>,
    private val popState: MutableState<Boolean>
) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        val scope = obj as AnimatedContentTransitionScope<*>
        // Entries no longer on the back stack skip the map entirely.
        return if (backStackState.value.contains((scope as AnimatedContentTransitionScopeImpl<*>).a())) {
            val initialIndex = (scope.a() as NavBackStackEntry).f
            // Look up the stored z-index for the initial entry, storing 0 if absent.
            val slot = zIndices.a(initialIndex)
            var index = if (slot >= 0) {
                zIndices.c[slot]
            } else {
                zIndices.d(initialIndex, 0f)
                0f
            }
            if ((scope.e() as NavBackStackEntry).f != (scope.a() as NavBackStackEntry).f) {
                // Either flag set means -1, else +1: a stored 2f becomes 1f or 3f.
                val change = if (navigator.c.value || popState.value) -1f else 1f
                index += change
            }
            // Saving under the e() key lets a later call whose a() entry has that key read this
            // value back.
            zIndices.d((scope.e() as NavBackStackEntry).f, index)
            ContentTransform(
                enterProvider(scope),
                exitProvider(scope),
                index,
                sizeProvider(scope)
            )
        } else {
            EnterTransition.b.c(ExitTransition.b)
        }
    }
}
