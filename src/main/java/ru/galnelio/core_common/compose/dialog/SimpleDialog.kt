package ru.galnelio.core_common.compose.dialog

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import unnamed.ScreenContentLambda

/**
 * Shows [headerContent], optional [text] and [buttons] in a platform dialog. Default
 * DialogProperties keep back-press and outside-tap dismissal on, so [onDismiss] fires for either.
 */
@Composable
fun SimpleDialog(
    headerContent: @Composable ColumnScope.() -> Unit,
    text: (@Composable ColumnScope.() -> Unit)?,
    buttons: @Composable ColumnScope.() -> Unit,
    onDismiss: () -> Unit,
    titlePadding: PaddingValues = SimpleDialogDefaults.titlePadding(),
    textPadding: PaddingValues = SimpleDialogDefaults.textPadding(),
    buttonPadding: PaddingValues = SimpleDialogDefaults.contentPadding()
) {
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties()
    ) {
        ScreenContentLambda(
            titlePadding = titlePadding,
            textPadding = textPadding,
            headerContent = headerContent,
            text = text,
            buttons = buttons,
            buttonPadding = buttonPadding
        )
    }
}
