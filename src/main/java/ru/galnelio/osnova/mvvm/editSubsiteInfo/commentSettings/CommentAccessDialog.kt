package ru.galnelio.osnova.mvvm.editSubsiteInfo.commentSettings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.galnelio.core_common.compose.dialog.SimpleDialog
import ru.galnelio.osnova.R

/**
 * Stateless: the checked row comes only from access, and a tap only reports through callbacks, so
 * the caller must pass the new value back for the mark to move.
 */
@Composable
fun CommentAccessDialog(
    access: CommentAccess,
    callbacks: CommentAccessCallbacks,
    onDismissRequest: () -> Unit
) {
    // Done and outside dismissal both just call onDismissRequest; nothing is applied on confirm,
    // since each choice goes out when it is tapped.
    SimpleDialog(
        title = { localize("editSubsite.commentSettings.commentsAccessDialogTitle") },
        text = {
            ColumnWithThemeBackground(
                modifier = Modifier.widthIn(min = OsnovaTheme.dimens.commonMaxPaneContentSize),
                padding = PaddingValues(vertical = 16.dp)
            ) {
                // Each row compares access to one value, so at most one row is checked.
                RadioButtonItem(
                    isChecked = access == CommentAccess.NOONE,
                    onClick = callbacks::onNoone,
                    text = { localize("editSubsite.commentSettings.commentsAccessDialogNobody") },
                )
                RadioButtonItem(
                    isChecked = access == CommentAccess.SUBSCRIBERS,
                    onClick = callbacks::onSubscribers,
                    text = { localize("editSubsite.commentSettings.commentsAccessDialogSubscribers") },
                )
                RadioButtonItem(
                    isChecked = access == CommentAccess.ALL,
                    onClick = callbacks::onAll,
                    text = { localize("editSubsite.commentSettings.commentsAccessDialogEverybody") },
                )
            }
        },
        confirmButton = {
            OutlinedButton(
                onClick = onDismissRequest,
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.outlinedButtonColors(
                    contentColor = OsnovaTheme.colors.alwaysWhite
                ),
                content = {
                    Text(localize(R.string.common_done))
                }
            )
        },
        onDismissRequest = onDismissRequest
    )
}
