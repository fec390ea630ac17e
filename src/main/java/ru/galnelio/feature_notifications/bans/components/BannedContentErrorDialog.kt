/*
 * Shows an error dialog with the default error title, the given message and a single OK button.
 * Both the OK click and the dialog's own dismiss call onDismissRequest, so the caller handles
 * closing in one place.
 */
package ru.galnelio.feature_notifications.bans.components

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.galnelio.core_common.compose.dialog.MessageDialog
import ru.galnelio.core_utils.text.Text as TextModel
import ru.galnelio.feature_notifications.R

@Composable
fun BannedContentErrorDialog(
    message: TextModel,
    onDismissRequest: () -> Unit,
) {
    MessageDialog(
        title = stringResource(R.string.error_default_title),
        text = message,
        content = {
            TextButton(onClick = onDismissRequest) {
                // The button label is a string resource, so it follows the app's locale.
                Text(stringResource(R.string.general_ok))
            }
        },
        onDismiss = onDismissRequest,
    )
}
