package ru.galnelio.osnova.delegate.commentActions.model

import ru.galnelio.osnova.common.dialogs.WarningDialog

/**
 * Pairs a comment id with the warning dialog to show for its removal and the isWithThread flag.
 */
data class RemoveCommentWarningData(
    val commentId: Long,
    val warningDialogData: WarningDialog.Data,
    val isWithThread: Boolean
)
