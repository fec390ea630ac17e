/*
 * Serializable request body holding an amount, layout id, version and optional token.
 */
package ru.galnelio.libs_cloudtips.network.postbodies

import kotlinx.serialization.Serializable

@Serializable
data class PostAuthVerify (
    val amount: Double,
    val layoutId: String,
    val version: Int,
    val token: String? = null
)
