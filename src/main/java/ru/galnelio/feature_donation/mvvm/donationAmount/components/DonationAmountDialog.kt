/*
 * Shows a success message titled by the donation_success string, with no body text and a single OK
 * button.
 */
package ru.galnelio.feature_donation.mvvm.donationAmount.components

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import ru.galnelio.core_common.compose.dialog.MessageDialog
import ru.galnelio.feature_donation.R

@Composable
fun DonationAmountDialog(onDismissRequest: () -> Unit) {
    // The OK button and a dismissal from outside both call onDismissRequest, so the caller handles
    // one close path.
    MessageDialog(
        title = stringResource(id = R.string.donation_success),
        text = null,
        content = {
            TextButton(onClick = onDismissRequest) {
                Text(text = stringResource(id = android.R.string.ok))
            }
        },
        onDismiss = onDismissRequest
    )
}
