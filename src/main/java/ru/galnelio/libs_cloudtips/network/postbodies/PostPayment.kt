package ru.galnelio.libs_cloudtips.network.postbodies

import kotlinx.serialization.Serializable

/**
 * Request body of a tip payment for a layout.
 */
@Serializable
data class PostPayment(
    val layoutId: String,
    val amount: Double,
    val invoiceId: String? = null,
    val publicId: String? = null,
    val name: String? = null,
    val comment: String? = null
)
