/*
 * Carries the phone number to be confirmed as a parcelable screen argument.
 */
package ru.galnelio.feature_donation.mvvm.donationRegistration.confirmNumber.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConfirmNumberParam(
    val number: String,
) : Parcelable
