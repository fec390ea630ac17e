/*
 * Shows the comment-access dialog from a fragment as a Compose overlay. The extension passes the
 * overlay's parent view and ComposeView to a private composable, which wraps CommentAccessDialog
 * in DialogLifecycle. The dialog gets the given state and callbacks, plus the dismiss action that
 * DialogLifecycle supplies.
 */
package ru.galnelio.osnova.mvvm.editSubsiteInfo.commentSettings.ktx

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import ru.galnelio.core_common.compose.dialog.composeWrapper.DialogLifecycle
import ru.galnelio.core_common.compose.ktx.showComposeOverlay
import ru.galnelio.osnova.mvvm.editSubsiteInfo.commentSettings.CommentAccess
import ru.galnelio.osnova.mvvm.editSubsiteInfo.commentSettings.CommentAccessCallbacks
import ru.galnelio.osnova.mvvm.editSubsiteInfo.commentSettings.CommentAccessDialog

fun Fragment.showCommentAccessDialog(
    state: CommentAccess,
    callbacks: CommentAccessCallbacks
) {
    // The overlay lambda receives both the parent and the ComposeView, and forwards them unchanged
    // with the state and callbacks.
    showComposeOverlay { parent, composeView ->
        showDialogContent(state, callbacks, parent, composeView)
    }
}

/**
 * Despite its lower-case verb name, this is a composable that emits UI, so it can only be called
 * from composition.
 */
@Composable
private fun showDialogContent(
    state: CommentAccess,
    callbacks: CommentAccessCallbacks,
    parent: ViewGroup,
    composeView: ComposeView
) {
    // CommentAccessDialog receives onDismiss from DialogLifecycle, not from the caller.
    DialogLifecycle(parent, composeView) { onDismiss ->
        CommentAccessDialog(state, callbacks, onDismiss)
    }
}
