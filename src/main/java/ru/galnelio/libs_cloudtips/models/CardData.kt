package ru.galnelio.libs_cloudtips.models

/**
 * A saved card as the card list shows it: its id, masked number and payment system.
 */
data class CardData(
    val id: String?,
    val number: String?,
    val type: String?
)
