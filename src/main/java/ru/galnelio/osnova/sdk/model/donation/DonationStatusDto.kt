/*
 * Serializable donation status holding a phone number, a confirmation flag and an integer balance.
 */
package ru.galnelio.osnova.sdk.model.donation

import kotlinx.serialization.Serializable

@Serializable
data class DonationStatusDto(
    val phoneNumber: String,
    val isConfirmed: Boolean,
    val balance: Int
)
