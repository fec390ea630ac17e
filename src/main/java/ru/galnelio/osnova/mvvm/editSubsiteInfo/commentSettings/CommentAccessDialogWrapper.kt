/*
 * Shows the comment-access dialog in a ComposeView inside parent, then detaches that view after
 * dismissal. Dismissing sets shown to false, which stops composing the dialog and reruns the
 * effect keyed on shown.
 */
package ru.galnelio.osnova.mvvm.editSubsiteInfo.commentSettings

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView

@Composable
internal fun CommentAccessDialogWrapper(
    parent: ViewGroup,
    composeView: ComposeView,
    state: CommentAccess,
    callbacks: CommentAccessCallbacks,
) {
    // Starts true, so the dialog appears on first composition, and nothing sets it back to true.
    var shown by remember { mutableStateOf(true) }

    if (shown) {
        CommentAccessDialog(
            access = state,
            callbacks = callbacks,
            onDismissRequest = { shown = false },
        )
    }

    // Detach the hosting view once the dialog has been dismissed
    LaunchedEffect(shown) {
        if (!shown) {
            parent.removeView(composeView)
        }
    }
}
