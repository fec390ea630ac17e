/*
 * Serializable editor topic that maps the serialized key "value" to id and the optional key
 * "image" to imageUrl.
 */
package ru.galnelio.osnova.sdk.model.topic

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EditorTopicDto(
    @SerialName(value = "value")
    val id: Long,
    val label: String,
    @SerialName(value = "image")
    val imageUrl: String? = null
)
