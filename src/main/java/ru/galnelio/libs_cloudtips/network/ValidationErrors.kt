/*
 * Deserializes validation errors from a JSON response and returns the "PhoneNumber" messages as a
 * list that is empty, not null, when the field is absent.
 */
package ru.galnelio.libs_cloudtips.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ValidationErrors(
    @SerialName("PhoneNumber") val phoneNumber: List<String>? = null
) {
    fun getErrors() = phoneNumber ?: listOf()
}
