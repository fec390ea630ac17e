package ru.galnelio.feature_donation.mvvm.donationAmount.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import ru.galnelio.core_common.compose.toolbar.SimpleToolbarWithSlots
import ru.galnelio.feature_donation.R
import ru.galnelio.feature_donation.mvvm.donationAmount.model.DonationAmountParam

/**
 * Back icon on the left. The save action depends on the doneButton state.
 */
@Composable
fun DonationAmountToolbar(
    modifier: Modifier = Modifier,
    doneButton: DonationAmountParam.DoneButton,
    onBackClicked: () -> Unit,
    onSaveClicked: () -> Unit
) = SimpleToolbarWithSlots(
    modifier = modifier,
    navigationIcon = {
        ToolbarDefaults.BackTransparentIcon(
            onClick = { onBackClicked() }
        )
    },
    titleSlot = {},
    actionsSlot = {
        when (doneButton) {
            // Save is shown but disabled, and its click handler does nothing.
            DonationAmountParam.DoneButton.Disabled -> {
                SimpleTextButton(
                    modifier = Modifier,
                    text = stringResource(id = R.string.save),
                    enabled = false,
                    onClick = { }
                )
            }
            DonationAmountParam.DoneButton.Enabled -> {
                SimpleTextButton(
                    modifier = Modifier,
                    text = stringResource(id = R.string.save),
                    enabled = true,
                    onClick = { onSaveClicked() }
                )
            }
            // No action is shown while hidden or while a save is in progress. This keeps save from
            // being tapped again mid-request.
            DonationAmountParam.DoneButton.Gone,
            DonationAmountParam.DoneButton.Progress -> {}
        }
    }
)
