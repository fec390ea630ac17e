package ru.galnelio.core_common.compose.ktx

import android.view.ViewGroup

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment

fun Fragment.showComposeOverlay(content: @Composable (parent: ViewGroup, composeView: ComposeView) -> Unit) {
    // requireActivity throws when the fragment is detached. A missing content view shows nothing.
    val container = requireActivity().findViewById<ViewGroup>(android.R.id.content) ?: return
    val composeView = ComposeView(container.context)

    // The content removes the overlay from the activity's content view once it is dismissed
    composeView.setContent {
        content(container, composeView)
    }

    // Added last, so it draws above the existing activity content.
    container.addView(composeView)
}
