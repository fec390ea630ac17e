/*
 * Maps an available width to one of two fixed layout presets for the donation amount screen.
 */
package ru.galnelio.feature_donation.mvvm.donationAmount.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import ru.galnelio.feature_donation.mvvm.donationAmount.model.DonationAmountDimensions

@Composable
internal fun rememberDonationAmountDimensions(
  width: Int
): DonationAmountDimensions {
  return when {
    // Widths up to and including 640 get the compact preset with no fee label; for example, 640 is
    // compact, while 641 gets 24dp parent padding and the fee label.
    width <= 640 -> {
      DonationAmountDimensions(
        parentPadding = 0.dp,
        elementsPadding = 8.dp,
        footerHeight = 48.dp,
        hasFeeLabel = false
      )
    }

    else -> {
      DonationAmountDimensions(
        parentPadding = 24.dp,
        elementsPadding = 20.dp,
        footerHeight = 100.dp,
        hasFeeLabel = true
      )
    }
  }
}
