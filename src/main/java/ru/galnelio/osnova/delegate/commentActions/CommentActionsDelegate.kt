package ru.galnelio.osnova.delegate.commentActions

import kotlinx.coroutines.flow.Flow
import ru.galnelio.core_common.view.snackbar.SnackbarData
import ru.galnelio.osnova.common.dialogs.WarningDialog
import ru.galnelio.osnova.delegate.commentActions.model.RemoveCommentWarningData

interface CommentActionsDelegate {
    /** Warnings to confirm before a comment is removed. */
    fun removeCommentWarnings(): Flow<RemoveCommentWarningData>

    fun snackbars(): Flow<SnackbarData>

    /** Each emission asks to confirm hiding (muting) a comment's author. */
    fun blockUserWarnings(): Flow<Unit>

    /**
     * Receives the button pressed in the removal warning, with the data the warning was shown for.
     */
    fun onRemoveCommentDialogResult(data: RemoveCommentWarningData, button: WarningDialog.Button)

    /**
     * Receives whichever warning dialog button the user pressed.
     */
    fun onBlockUserConfirmDialogResult(button: WarningDialog.Button)
}
