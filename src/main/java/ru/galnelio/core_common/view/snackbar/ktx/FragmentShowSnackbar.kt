/*
 * Shows a custom snackbar over the host activity's window from a fragment, optionally anchored to
 * a view found by id; the short variant forwards to the general function with a fixed duration.
 */
package ru.galnelio.core_common.view.snackbar.ktx

import android.view.View
import androidx.fragment.app.Fragment
import ru.galnelio.core_common.view.snackbar.CustomSnackbar
import ru.galnelio.core_common.view.snackbar.CustomSnackbarDuration
import ru.galnelio.core_common.view.snackbar.items.SnackbarElement

fun Fragment.showSnackbar(items: List<SnackbarElement<*>>, duration: CustomSnackbarDuration, anchorViewId: Int? = null) {
    // Without an attached activity or window nothing is shown and the call returns silently.
    val view = activity?.window?.decorView ?: return

    val snack = CustomSnackbar.make(view, duration, items)
    if (anchorViewId != null) {
        // The anchor id is searched in the window's views. An id that isn't found throws.
        val customView = view.findViewById<View?>(anchorViewId)
            ?: throw IllegalArgumentException("Unable to find anchor view with id: $anchorViewId")
        snack.setAnchorView(customView)
    }
    snack.show()
}

fun Fragment.showShortSnackbar(items: List<SnackbarElement<*>>, anchorViewId: Int?) {
    this.showSnackbar(items, CustomSnackbarDuration.Short, anchorViewId)
}
