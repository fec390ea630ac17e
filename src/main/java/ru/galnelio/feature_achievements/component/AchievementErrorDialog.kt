/*
 * Shows a fixed achievements error message with one OK button.
 */
package ru.galnelio.feature_achievements.component

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import ru.galnelio.core_common.compose.dialog.MessageDialog
import ru.galnelio.core_utils.text.createPlain
import ru.galnelio.feature_achievements.R

@Composable
fun AchievementErrorDialog(
    onDismissRequest: () -> Unit
) {
    MessageDialog(
        title = stringResource(R.string.achievements_error_dialog_title),
        text = createPlain(stringResource(R.string.achievements_error_dialog_text)),
        content = {
            TextButton(onClick = onDismissRequest) {
                Text(text = stringResource(R.string.action_ok))
            }
        },
        onDismiss = onDismissRequest
    )
}
