/*
 * Returns true only when controller.m has no entry for destination.b.e; kind has no effect, as
 * both branches do the same lookup.
 */
package unnamed

import androidx.navigation.NavDestination
import androidx.navigation.internal.NavControllerImpl

class NotInBackStackPredicate(val controller: NavControllerImpl, val kind: Int) : Function1<NavDestination, Boolean> {
    override fun invoke(destination: NavDestination): Boolean {
        return !when (kind) {
            0 -> controller.m.containsKey(destination.b.e)
            else -> controller.m.containsKey(destination.b.e)
        }
    }
}
