package ru.galnelio.feature_notifications.bans.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.galnelio.core_common.compose.button.FloatingButton
import ru.galnelio.core_common.compose.dialog.MessageDialog
import ru.galnelio.core_utils.text.Text
import ru.galnelio.feature_notifications.R

@Composable
fun BannedContentErrorDialog(
    message: Text,
    onDismissRequest: () -> Unit,
) {
    // The OK button and outside dismissal share one callback, so both close the dialog the same
    // way.
    MessageDialog(
        title = stringResource(R.string.error_default_title),
        message = message,
        negativeButton = {
            FloatingButton(stringResource(R.string.general_ok), onClick = onDismissRequest)
        },
        onDismissRequest = onDismissRequest,
        0
    )
}
