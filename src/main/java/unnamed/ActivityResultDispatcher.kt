/*
 * Sends one activity result to one of several receivers, chosen by kind when the object is built.
 * The target must have the type that kind expects, or the cast throws ClassCastException when the
 * result arrives.
 */
package unnamed

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.compose.runtime.MutableState
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import ru.galnelio.libs_cloudtips.ui.activities.tips.fragments.PaymentInfoFragment
import ru.galnelio.osnova.mvvm.auth.dialogs.pushPermission.PushPermissionDialog
import ru.galnelio.osnova.util.contracter.Contracter

class ActivityResultDispatcher(val kind: Int, val target: Any) : ActivityResultCallback<Any?> {
    /**
     * Building from a listener fixes kind 1, so the listener must also be a Fragment or this
     * constructor throws.
     */
    constructor(listener: Contracter.Listener) : this(1, listener as Fragment)

    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(result: Any?) {
        when (kind) {
            0 -> (target as MutableState<(Any?) -> Unit>).value(result)
            1 -> ((target as Fragment) as Contracter.Listener).onPermissionsResult(result as Map<String, Boolean>)
            // Kind 2 splits an ActivityResult into the older three-argument form and always passes
            // request code 0.
            2 -> (target as PaymentInfoFragment).onActivityResult(0, (result as ActivityResult).resultCode, result.data)
            else -> {
                val dialog = target as PushPermissionDialog
                result as Map<*, *>
                // Any other kind closes the dialog by navigating up, whatever the map holds. The
                // result is cast only to check that it is a map.
                dialog.findNavController().navigateUp()
            }
        }
    }
}
