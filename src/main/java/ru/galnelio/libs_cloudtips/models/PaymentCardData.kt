/*
 * Holds the entered card number, expiry, CVC and whether to save the card.
 */
package ru.galnelio.libs_cloudtips.models

data class PaymentCardData(
    val number: String?,
    val date: String?,
    val cvc: String?,
    val save: Boolean,
)
