/*
 * Shows an error dialog with a fixed title, the caller's message and one OK button; pressing OK
 * and dismissing the dialog both call the same onDismissRequest callback.
 */
package ru.galnelio.feature_nickname.mvvm.components

import androidx.compose.material3.Text as MaterialText
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import ru.galnelio.core_common.compose.dialog.MessageDialog
import ru.galnelio.core_utils.text.Text
import ru.galnelio.feature_nickname.R

@Composable
fun NicknameErrorDialog(text: Text?, onDismissRequest: () -> Unit) {
    MessageDialog(
        title = stringResource(id = R.string.nickname_error_dialog_title),
        text = text,
        content = {
            TextButton(onClick = onDismissRequest) {
                MaterialText(text = stringResource(id = android.R.string.ok))
            }
        },
        onDismiss = onDismissRequest,
    )
}
