/*
 * kotlinx.serialization model pairing an external service's id with its name.
 */
package ru.galnelio.osnova.sdk.model.attach

import kotlinx.serialization.Serializable

@Serializable
data class ExternalServiceDto(
    val id: String,
    val name: String
)
