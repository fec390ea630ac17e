/*
 * Shows a dialog where the user picks who may comment, from three options: no one, only followers
 * or all. The dialog keeps no selection of its own. The checked radio is derived from the access
 * argument, and a click only calls the matching callback, so the caller must pass a new access
 * value for the mark to move. The Done button and dismissing the dialog both end in
 * onDismissRequest.
 */
package ru.galnelio.osnova.mvvm.editSubsiteInfo.commentSettings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.galnelio.core_common.compose.dialog.SimpleDialog
import ru.galnelio.core_common.compose.entities.radioButtonTextEntity
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_utils.text.Text as UiText
import ru.galnelio.osnova.R

@Composable
fun CommentAccessDialog(
    access: CommentAccess,
    callbacks: CommentAccessCallbacks,
    onDismissRequest: () -> Unit
) {
    // Header, body and buttons are slots of SimpleDialog, and widthIn keeps the option column at
    // least 280 dp wide.
    SimpleDialog(
        headerContent = { Text(stringResource(R.string.comment_access_dialog_title)) },
        text = {
            Column(
                modifier = Modifier.widthIn(min = 280.dp)
                    .padding(PaddingValues(vertical = 16.dp))
            ) {
                // A row is checked only when access equals that row's value, so ALL checks only
                // the third row. Each onClick is a method reference, so a tap calls the callbacks
                // object directly and does not change the selection here.
                radioButtonTextEntity(
                    checked = access == CommentAccess.NO_ONE,
                    onClick = callbacks::onNoone,
                    text = UiText.Resource(R.string.comment_access_no_one),
                )
                radioButtonTextEntity(
                    checked = access == CommentAccess.ONLY_FOLLOWERS,
                    onClick = callbacks::onSubscribers,
                    text = UiText.Resource(R.string.comment_access_only_followers),
                )
                radioButtonTextEntity(
                    checked = access == CommentAccess.ALL,
                    onClick = callbacks::onAll,
                    text = UiText.Resource(R.string.comment_access_all),
                )
            }
        },
        buttons = {
            OutlinedButton(
                onClick = onDismissRequest,
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.outlinedButtonColors(
                    contentColor = AppTheme.resolveColorScheme().textPrimary()
                ),
                content = {
                    Text(stringResource(R.string.common_done))
                }
            )
        },
        onDismiss = onDismissRequest
    )
}
