/*
 * Serializable model with one optional payer amount, null when absent.
 */
package ru.galnelio.libs_cloudtips.network.models

import kotlinx.serialization.Serializable

@Serializable
data class PaymentFee(
    val amountFromPayer: Double? = null
)
