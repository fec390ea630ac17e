/*
 * Shows an error dialog with a localized error title, the given message text and a single OK
 * button. Pressing the button and dismissing the dialog both call onDismissRequest, so the caller
 * can hide the dialog the same way in either case.
 */
package ru.galnelio.feature_statistics.mvvm.components

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import ru.galnelio.core_common.compose.dialog.MessageDialog
import ru.galnelio.core_utils.text.Text
import ru.galnelio.feature_statistics.R

@Composable
internal fun StatisticsErrorDialog(
    text: Text,
    onDismissRequest: () -> Unit,
) {
    MessageDialog(
        title = stringResource(id = R.string.error),
        text = text,
        content = {
            Button(
                onClick = onDismissRequest,
            ) {
                Text(stringResource(id = R.string.ok))
            }
        },
        onDismiss = onDismissRequest,
    )
}
