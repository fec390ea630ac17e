package ru.galnelio.feature_donation.mvvm.donationAmount.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.galnelio.core_common.compose.modifier.noRippleClickable
import ru.galnelio.core_common.compose.toolbar.SimpleToolbarWithSlots
import ru.galnelio.core_common.compose.toolbar.model.ToolbarIconItem
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.mediumTitleMedium
import ru.galnelio.feature_donation.R
import ru.galnelio.feature_donation.mvvm.donationAmount.model.DonationAmountParam

/**
 * Back icon on the left. The done action depends on the doneButton kind.
 */
@Composable
fun DonationAmountToolbar(
    modifier: Modifier = Modifier,
    doneButton: DonationAmountParam.DoneButton,
    onBackClicked: () -> Unit,
    onSaveClicked: () -> Unit
) = SimpleToolbarWithSlots(
    modifier = modifier,
    primary = {
        ToolbarIconItem(icon = R.drawable.ic_back, onClick = { onBackClicked() })
    },
    secondary = {},
    tertiary = {
        when (doneButton) {
            // A tick icon, for a screen that finishes with the chosen amount.
            DonationAmountParam.DoneButton.TICK -> {
                ToolbarIconItem(icon = R.drawable.ic_donation_done, onClick = { onSaveClicked() })
            }
            // A text action, for a screen that goes on to the payment.
            DonationAmountParam.DoneButton.NEXT -> {
                Text(
                    modifier = Modifier.clip(CircleShape).noRippleClickable { onSaveClicked() }.padding(12.dp),
                    text = stringResource(id = R.string.donation_next),
                    style = mediumTitleMedium.copy(color = AppTheme.colors.textAccent())
                )
            }
        }
    }
)
