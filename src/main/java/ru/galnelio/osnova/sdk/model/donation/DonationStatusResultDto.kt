/*
 * Serializable response pairing a message with an optional donation status that is decoded by a
 * custom serializer.
 */
package ru.galnelio.osnova.sdk.model.donation

import kotlinx.serialization.Serializable
import ru.galnelio.osnova.sdk.serialization.DonationStatusNullOnArraySerializer

@Serializable
data class DonationStatusResultDto(
    val message: String,
    @Serializable(with = DonationStatusNullOnArraySerializer::class) val result: DonationStatusDto? = null
)
