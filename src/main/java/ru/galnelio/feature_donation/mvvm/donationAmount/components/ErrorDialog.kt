/*
 * Shows an error dialog under the error title, with the given summary passed through createPlain
 * as its body and one OK button.
 */
package ru.galnelio.feature_donation.mvvm.donationAmount.components

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import ru.galnelio.core_common.compose.dialog.MessageDialog
import ru.galnelio.core_utils.text.createPlain
import ru.galnelio.feature_donation.R

@Composable
fun ErrorDialog(summary: String, onDismissRequested: () -> Unit) {
    // The OK button and a dismissal from outside both call onDismissRequested, so the caller
    // clears the error in one place.
    MessageDialog(
        title = stringResource(id = R.string.error),
        text = createPlain(summary),
        content = {
            TextButton(onClick = onDismissRequested) {
                Text(text = stringResource(id = android.R.string.ok))
            }
        },
        onDismiss = onDismissRequested
    )
}
