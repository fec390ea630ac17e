package ru.galnelio.core_model.comment

/**
 * Value object: equals and hashCode both use amount and isDonated.
 */
data class DonationModel(
    val amount: Int,
    val isDonated: Boolean
)
