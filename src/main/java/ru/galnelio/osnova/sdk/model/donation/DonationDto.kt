/*
 * Serializable pair of an integer amount and a donated flag.
 */
package ru.galnelio.osnova.sdk.model.donation

import kotlinx.serialization.Serializable

@Serializable
data class DonationDto(
    val amount: Int,
    val isDonated: Boolean
)
