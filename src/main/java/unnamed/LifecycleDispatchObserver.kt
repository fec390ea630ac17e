/*
 * One LifecycleEventObserver whose caseIndex selects among six reactions, with target and payload
 * cast to a different pair of types in each case. Cases 0, 3 and 4 act on a single event only.
 * Case 1 calls navigator.b().b(entry) on resume or destroy and logs it as marking a transition
 * complete. Case 2 drives a LifecycleController and a Job from the owner's current state. The last
 * case re-checks permissions on a chosen event. Mismatched types throw ClassCastException on the
 * first event received.
 */
package unnamed

import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.core.view.MenuHostHelper
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleController
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.FragmentNavigator
import com.google.accompanist.permissions.MutablePermissionState
import com.google.accompanist.permissions.PermissionStatus
import kotlinx.coroutines.Job

class LifecycleDispatchObserver(
    val target: Any?,
    val payload: Any?,
    val caseIndex: Int
) : LifecycleEventObserver {

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (caseIndex) {
            0 -> {
                val dispatcher = target as OnBackPressedDispatcher
                val activity = payload as ComponentActivity
                if (event == Lifecycle.Event.ON_CREATE) {
                    // Only ON_CREATE links the activity's back dispatcher; every other event is
                    // ignored.
                    dispatcher.setOnBackInvokedDispatcher(activity.onBackInvokedDispatcher)
                }
            }
            1 -> {
                val navigator = target as FragmentNavigator
                val entry = payload as NavBackStackEntry
                // On ON_RESUME the call happens only if the entry is still in navigator.b().e. On
                // ON_DESTROY below it happens without that check.
                if (event == Lifecycle.Event.ON_RESUME && (navigator.b().e.value as List<*>).contains(entry)) {
                    // Verbose logging happens only when FragmentNavigator.n() returns true.
                    if (FragmentNavigator.n()) {
                        Log.v(
                            "FragmentNavigator",
                            "Marking transition complete for entry $entry due to fragment $owner view lifecycle reaching RESUMED"
                        )
                    }
                    navigator.b().b(entry)
                }
                if (event == Lifecycle.Event.ON_DESTROY) {
                    if (FragmentNavigator.n()) {
                        Log.v(
                            "FragmentNavigator",
                            "Marking transition complete for entry $entry due to fragment $owner view lifecycle reaching DESTROYED"
                        )
                    }
                    navigator.b().b(entry)
                }
            }
            2 -> {
                val controller = target as LifecycleController
                val job = payload as Job
                // A DESTROYED owner calls job.a(null) and then controller.a(). The lifecycle state
                // is read again for each comparison.
                if (owner.lifecycle.b() == Lifecycle.State.DESTROYED) {
                    job.a(null)
                    controller.a()
                } else if (owner.lifecycle.b().compareTo(controller.b) < 0) {
                    controller.c.a = true
                } else {
                    val dispatchQueue = controller.c
                    // Once the owner is back at or above controller.b, a set c.a is cleared and
                    // c.a() is called. If c.b is already true, it throws instead and c.a stays
                    // true.
                    if (dispatchQueue.a) {
                        if (dispatchQueue.b) {
                            throw IllegalStateException("Cannot resume a finished dispatcher")
                        }
                        dispatchQueue.a = false
                        dispatchQueue.a()
                    }
                }
            }
            3 -> {
                val helper = target as MenuHostHelper
                val provider = payload as MenuProvider
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // helper.c(provider) runs only on ON_DESTROY.
                    helper.c(provider)
                }
            }
            4 -> {
                val entry = target as NavBackStackEntry
                val observer = payload as EntryObserver
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // On ON_DESTROY the observer is passed to entry.h.k.c; other events do
                    // nothing.
                    entry.h.k.c(observer)
                }
            }
            else -> {
                val targetEvent = target as Lifecycle.Event
                val requiredPermissions = payload as List<MutablePermissionState>
                // Only targetEvent triggers a check. Each state that is not Granted gets the
                // result of c() written into d, while granted ones are untouched. For example,
                // with one Granted and one other state, only the second is re-checked.
                if (event == targetEvent) {
                    for (permissionState in requiredPermissions) {
                        if (permissionState.a() != PermissionStatus.Granted) {
                            val check = permissionState.c()
                            (permissionState.d as SnapshotMutableStateImpl<PermissionStatus>).value = check
                        }
                    }
                }
            }
        }
    }
}
