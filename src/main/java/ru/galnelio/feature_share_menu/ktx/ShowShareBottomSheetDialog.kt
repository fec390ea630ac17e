/*
 * Lets a fragment open the share sheet by attaching a fresh ComposeView to its activity's content
 * container; the hosted wrapper later removes that view from the container itself.
 */
package ru.galnelio.feature_share_menu.ktx

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import ru.galnelio.feature_share_menu.ShareBottomSheetWrapper
import ru.galnelio.feature_share_menu.model.ShareBottomSheetCallbacks
import ru.galnelio.feature_share_menu.model.ShareBottomSheetState

private fun addBottomSheetToView(
    viewGroup: ViewGroup,
    state: ShareBottomSheetState,
    callbacks: ShareBottomSheetCallbacks
) {
    with(ComposeView(viewGroup.context)) {
        setContent {
            ShareBottomSheetWrapper(
                parent = viewGroup,
                composeView = this,
                state = state,
                callbacks = callbacks
            )
        }

        // Each call creates and adds a new view, so two calls in a row put two sheets on screen.
        viewGroup.addView(this)
    }
}

fun Fragment.showShareBottomSheet(
    state: ShareBottomSheetState,
    callbacks: ShareBottomSheetCallbacks
) {
    val activity = requireActivity()
    val contentView = activity.findViewById<ViewGroup>(android.R.id.content)

    // If the activity has no content view, nothing is shown and no error is raised.
    contentView?.let {
        addBottomSheetToView(it, state, callbacks)
    }
}
