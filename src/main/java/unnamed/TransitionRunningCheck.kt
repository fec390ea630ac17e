/*
 * Kind 0 yields true if d differs from a's a(), if g holds anything but Long.MIN_VALUE, or if h is
 * true. Other kinds return transition.b().
 */
package unnamed

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.SnapshotMutableLongStateImpl
import androidx.compose.runtime.SnapshotMutableStateImpl

class TransitionRunningCheck(val transition: Transition<*>, val kind: Int) : Function0<Any?> {

    override fun invoke(): Any? = when (kind) {
        0 -> {
            val root = transition.a
            (transition.d as SnapshotMutableStateImpl<*>).value != root.a() ||
                (transition.g as SnapshotMutableLongStateImpl).i() != Long.MIN_VALUE ||
                (transition.h as SnapshotMutableStateImpl<*>).value as Boolean
        }
        else -> transition.b()
    }
}
