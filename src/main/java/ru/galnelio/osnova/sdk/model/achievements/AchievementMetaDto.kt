/*
 * Serializable metadata with one string, read from the JSON key userName into the Kotlin property
 * username.
 */
package ru.galnelio.osnova.sdk.model.achievements

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AchievementMetaDto(
    @SerialName("userName") val username: String,
)
