/*
 * Serializable model carrying one optional publicId string, null by default.
 */
package ru.galnelio.libs_cloudtips.network.models

import kotlinx.serialization.Serializable

@Serializable
data class PublicIdData(
    val publicId: String? = null
)
