/*
 * Holds the immutable state of the number-registration screen: the toolbar state, the entered
 * number, and flags for whether insertion is allowed and whether the number is registered.
 */
package ru.galnelio.feature_donation.mvvm.donationRegistration.registerNumber.model

import ru.galnelio.feature_donation.mvvm.donationRegistration.component.DonationToolbarState

data class RegisterNumberState(
  val toolbarState: DonationToolbarState,
  val number: String,
  val isInsertAvailable: Boolean,
  val isRegistered: Boolean
) {
  companion object {
    /**
     * Starting state for a fresh screen: idle toolbar, empty number, insertion allowed, and not
     * yet registered.
     */
    val DEFAULT = RegisterNumberState(
      toolbarState = DonationToolbarState.IDLE,
      number = "",
      isInsertAvailable = true,
      isRegistered = false
    )
  }
}
