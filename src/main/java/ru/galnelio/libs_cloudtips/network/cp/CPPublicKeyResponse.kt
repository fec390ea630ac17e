/*
 * Holds the key text from the JSON "Pem" field and its "Version" number, and each is null when the
 * response leaves it out.
 */
package ru.galnelio.libs_cloudtips.network.cp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CPPublicKeyResponse(
    @SerialName("Pem") val pem: String? = null,
    @SerialName("Version") val version: Int? = null
)
