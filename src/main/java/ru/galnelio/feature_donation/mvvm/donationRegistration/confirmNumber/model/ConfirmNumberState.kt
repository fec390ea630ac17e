/*
 * Holds the number, the entered code and the toolbar status for the number confirmation screen,
 * plus one fixed sample value.
 */
package ru.galnelio.feature_donation.mvvm.donationRegistration.confirmNumber.model

import ru.galnelio.feature_donation.mvvm.donationRegistration.component.DonationToolbarState

data class ConfirmNumberState(
    val number: String,
    val code: String,
    val toolbarState: DonationToolbarState,
) {

    companion object {

        /**
         * Sample state with an empty code and a ready toolbar.
         */
        val PREVIEW = ConfirmNumberState(
            number = "9992341234",
            code = "",
            toolbarState = DonationToolbarState.READY,
        )
    }
}
