/*
 * Handles the amount chosen on the donation screen: it creates a profile donation through the use
 * case, then either hands the result a proceed callback or shows an error snackbar.
 */
package ru.galnelio.osnova.mvvm.subsite

import ru.galnelio.feature_donation.mvvm.donationAmount.model.DonationAmountResult
import ru.galnelio.osnova.R
import ru.galnelio.osnova.delegate.snackbar.ktx.convertToSnackbarData
import ru.galnelio.osnova.usecase.subsite.CreateProfileDonationUseCase

class SubsiteDonationAmountSelectedAction(
    private val viewModel: SubsiteViewModel,
    private val result: DonationAmountResult
) {
    suspend operator fun invoke() {
        // The result's Long userId is narrowed back to Int for the use case.
        viewModel.createProfileDonationUseCase(CreateProfileDonationUseCase.Params(userId = result.userId.toInt(), donation = result.amount))
            .onSuccess {
                // On success, payment continues through a DonationAmountProceedCallback bound to this
                // view model.
                it.proceed(DonationAmountProceedCallback(viewModel))
            }
            .onFailure {
                viewModel.emit(it.convertToSnackbarData(viewModel.context, R.string.donation_create_error))
            }
    }
}
