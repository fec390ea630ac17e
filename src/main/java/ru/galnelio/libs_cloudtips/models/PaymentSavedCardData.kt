/*
 * Identifies a stored card by its id, with its CVC; both are nullable.
 */
package ru.galnelio.libs_cloudtips.models

data class PaymentSavedCardData(
    val cardId: String?,
    val cvc: String?,
)
