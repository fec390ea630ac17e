/*
 * Connects a CommentActionsDelegate's event flows to a Fragment's UI. Three collectors run within
 * the view lifecycle, active only while the view is at least STARTED. Remove-comment and
 * block-user warnings each navigate to a warning dialog and register a result listener that
 * reports the pressed button back to the delegate. Snackbar events are shown directly.
 */
package ru.galnelio.osnova.delegate.commentActions.ktx

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import ru.galnelio.core_common.view.snackbar.SnackbarData
import ru.galnelio.core_common.view.snackbar.ktx.showSnackbar
import ru.galnelio.osnova.R
import ru.galnelio.osnova.common.dialogs.WarningDialog
import ru.galnelio.osnova.common.dialogs.ktx.setWarningDialogResultListener
import ru.galnelio.osnova.delegate.commentActions.CommentActionsDelegate
import ru.galnelio.osnova.delegate.commentActions.model.RemoveCommentWarningData
import ru.galnelio.osnova.ktx.navigateToDestination

fun Fragment.setupCommentActionsDelegate(commentActionsDelegate: CommentActionsDelegate) {
    // Uses the view lifecycle, so this must be called once the view exists; collection ends when
    // the view is destroyed.
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Each flow gets its own child coroutine because collect suspends; collecting them one
            // after another would starve the later flows.
            launch {
                commentActionsDelegate.removeCommentWarnings().collect { showRemoveCommentWarning(commentActionsDelegate, it) }
            }
            launch {
                commentActionsDelegate.snackbars().collect { showSnackbar(it) }
            }
            launch {
                // The emitted value is ignored; every emission opens the same dialog built from
                // fixed string resources.
                commentActionsDelegate.blockUserWarnings().collect { showBlockUserWarning(commentActionsDelegate) }
            }
        }
    }
}

private suspend inline fun Fragment.showRemoveCommentWarning(
    commentActionsDelegate: CommentActionsDelegate,
    data: RemoveCommentWarningData
) {
    val navController = findNavController()
    navController.navigateToDestination(R.id.Tb, WarningDialog.createParamBundle(data.warningDialogData))
    // The listener captures data so the delegate learns which comment the pressed button refers
    // to.
    setWarningDialogResultListener { button ->
        commentActionsDelegate.onRemoveCommentDialogResult(data, button)
    }
}

private inline fun Fragment.showSnackbar(data: SnackbarData) =
    showSnackbar(data.elements, data.duration, R.id.G1)

private suspend inline fun Fragment.showBlockUserWarning(
    commentActionsDelegate: CommentActionsDelegate
) {
    val params = WarningDialog.createBundle(
        titleRes = R.string.p3, messageRes = R.string.o3, positiveTextRes = R.string.m, negativeTextRes = R.string.f
    )

    val navController = findNavController()
    navController.navigateToDestination(R.id.Tb, params)
    setWarningDialogResultListener(commentActionsDelegate::onBlockUserConfirmDialogResult)
}
