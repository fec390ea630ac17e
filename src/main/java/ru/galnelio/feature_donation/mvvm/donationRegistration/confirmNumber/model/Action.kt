package ru.galnelio.feature_donation.mvvm.donationRegistration.confirmNumber.model

/**
 * One-shot events of the code confirmation screen; None is the idle value.
 */
sealed interface Action {
    data object None : Action

    data object ResponseSuccess : Action

    data class ShowConfirmationError(val exception: Exception) : Action
}
