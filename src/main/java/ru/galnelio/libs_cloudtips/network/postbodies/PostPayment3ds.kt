/*
 * Serializable request body with two required strings, md and paRes, for kotlinx.serialization.
 */
package ru.galnelio.libs_cloudtips.network.postbodies

import kotlinx.serialization.Serializable

@Serializable
data class PostPayment3ds(
    val md: String,
    val paRes: String
)
