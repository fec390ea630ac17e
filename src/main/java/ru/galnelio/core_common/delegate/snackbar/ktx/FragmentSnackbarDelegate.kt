/*
 * Shows a CustomSnackbar on the given view for each item the delegate's flow emits, using the
 * item's duration and elements and the optional anchor, collecting only while the fragment's view
 * lifecycle is at least STARTED.
 */
package ru.galnelio.core_common.delegate.snackbar.ktx

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import ru.galnelio.core_common.delegate.snackbar.SnackbarDelegate
import ru.galnelio.core_common.view.snackbar.CustomSnackbar

fun Fragment.setupSnackbarDelegate(
    snackbarDelegate: SnackbarDelegate,
    view: View? = this.view,
    anchor: View? = null
) {
    // Without a view there is nothing to attach snackbars to, so nothing is collected.
    view ?: return

    viewLifecycleOwner.lifecycleScope.launch {
        // Collection is cancelled on stop and restarted on the next start.
        viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                snackbarDelegate.getFlow().collect {
                    CustomSnackbar.make(
                        view = view,
                        duration = it.duration,
                        items = it.elements
                    ).apply {
                        setAnchorView(anchor)
                        show()
                    }
                }
            }
        }
    }
}
