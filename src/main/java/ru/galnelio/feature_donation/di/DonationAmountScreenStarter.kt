/*
 * Contract for drawing the donation amount screen inside a composition from a DonationAmountParam;
 * one callback receives a DonationAmountResult and onBackClicked handles going back.
 */
package ru.galnelio.feature_donation.di

import androidx.compose.runtime.Composable
import ru.galnelio.feature_donation.mvvm.donationAmount.model.DonationAmountParam
import ru.galnelio.feature_donation.mvvm.donationAmount.model.DonationAmountResult

interface DonationAmountScreenStarter {
    @Composable
    fun AddDonationAmountScreen(
        param: DonationAmountParam,
        onSetFragmentResult: (DonationAmountResult) -> Unit,
        onBackClicked: () -> Unit
    )
}
