package ru.galnelio.feature_donation.mvvm.donationRegistration.registerNumber.model

/**
 * One-shot events of the number registration screen; None is the idle value.
 */
sealed interface Action {
    data object None : Action

    data class RequestConfirmation(val number: String) : Action

    data class ShowRegisterError(val exception: Exception) : Action
}
