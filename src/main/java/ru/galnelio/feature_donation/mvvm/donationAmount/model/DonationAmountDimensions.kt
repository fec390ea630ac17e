package ru.galnelio.feature_donation.mvvm.donationAmount.model

import androidx.compose.ui.unit.Dp

/**
 * Sizes of the amount screen's user block, and whether the money animation is shown (only on
 * screens tall enough for it).
 */
data class DonationAmountDimensions(
    val userInfoVerticalPadding: Dp,
    val userInfoInnerPadding: Dp,
    val userAvatarSize: Dp,
    val isShowMoneyAnimation: Boolean,
)
