/*
 * Starts a donation to the viewed subsite: authorized users go to the donation amount screen,
 * others to the auth screen.
 */
package ru.galnelio.osnova.mvvm.subsite

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.feature_donation.mvvm.donationAmount.model.DonationAmountParam
import ru.galnelio.osnova.GraphsDirections

class SubsiteDonateClickAction(
    private val viewModel: SubsiteViewModel
) {
    suspend operator fun invoke() {
        // Unauthorized users are sent to the auth screen instead
        if (!viewModel.auth.isAuthorized()) {
            viewModel.triggerOpenAuthScreen()
        } else {
            // The subsite id becomes the Long recipient userId, and the done button shows NEXT.
            viewModel.navigate(ScreenData.ByNavDirections(GraphsDirections.donationAmount(DonationAmountParam(userId = viewModel.subsiteId.toLong(), doneButton = DonationAmountParam.DoneButton.NEXT))))
        }
    }
}
