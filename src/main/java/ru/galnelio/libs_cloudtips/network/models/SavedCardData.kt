package ru.galnelio.libs_cloudtips.network.models

import kotlinx.serialization.Serializable

/**
 * A serializable model for saved card data
 *
 */

@Serializable
data class SavedCardData(
    val cardId: String? = null,
    val cardMask: String? = null,
    val cardType: String? = null,
    val firstSix: String? = null,
    val lastFour: String? = null
)
