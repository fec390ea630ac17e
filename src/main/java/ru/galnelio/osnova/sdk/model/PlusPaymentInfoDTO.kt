/*
 * Serializable record of payment details: ids, description, email, amount and currency.
 */
package ru.galnelio.osnova.sdk.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * data defaults to null, so JSON without that key still decodes.
 */
@Serializable
data class PlusPaymentInfoDTO(
    val publicId: String,
    val description: String,
    val accountId: Int,
    val email: String,
    val amount: Int,
    val currency: String,
    val data: JsonElement? = null
)
