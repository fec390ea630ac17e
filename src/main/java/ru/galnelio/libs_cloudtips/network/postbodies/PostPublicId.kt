/*
 * Serializable request body with one optional layoutId string, which is null unless supplied.
 */
package ru.galnelio.libs_cloudtips.network.postbodies

import kotlinx.serialization.Serializable

@Serializable
data class PostPublicId(
    val layoutId: String? = null
)
