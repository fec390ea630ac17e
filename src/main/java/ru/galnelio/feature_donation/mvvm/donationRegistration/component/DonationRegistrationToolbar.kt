/*
 * Draws the registration toolbar: a back arrow, the title and a Next button whose look and enabled
 * state follow DonationToolbarState. The caller owns the state and both click callbacks. This
 * composable only maps READY, LOADING and any other value to what is shown.
 */
package ru.galnelio.feature_donation.mvvm.donationRegistration.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.galnelio.core_common.compose.toolbar.SimpleToolbarWithSlots
import ru.galnelio.feature_donation.R

@Composable
internal fun DonationRegistrationToolbar(
    modifier: Modifier = Modifier,
    state: DonationToolbarState,
    onSubmitClicked: () -> Unit,
    onBackClicked: () -> Unit,
) {
    SimpleToolbarWithSlots(
        modifier = modifier,
        primary = {
            IconButton(onClick = onBackClicked) {
                // The back arrow has no content description, so accessibility services get no
                // label for it.
                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
            }
        },
        secondary = {
            Text(text = stringResource(id = R.string.donation_registration_title))
        },
        tertiary = {
            TextButton(
                modifier = Modifier
                    .width(100.dp)
                    .height(56.dp),
                enabled = state == DonationToolbarState.READY,
                onClick = onSubmitClicked
            ) {
                // The button has a fixed size of 100 by 56 dp and accepts taps only in READY.
                // Inside it, this Box swaps the label and the spinner in place, so the toolbar
                // width never shifts.
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                ) {
                    // While LOADING, a 16 dp spinner in the attention colour replaces the Next
                    // label entirely.
                    if (state == DonationToolbarState.LOADING) {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .size(16.dp)
                                .align(alignment = Alignment.Center),
                            color = colorResource(id = R.color.donation_attention)
                        )
                    } else {
                        Text(
                            modifier = Modifier.align(alignment = Alignment.CenterStart),
                            text = stringResource(id = R.string.donation_next),
                            color = if (state == DonationToolbarState.READY) {
                                // The label uses the information colour only when READY. Any other
                                // state, such as IDLE, gets the secondary text colour, matching
                                // the disabled button.
                                colorResource(id = R.color.donation_information)
                            } else {
                                colorResource(id = R.color.donation_information_text_secondary)
                            }
                        )
                    }
                }
            }
        }
    )
}
