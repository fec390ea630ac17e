/*
 * Serializable record of one post history version: its id and its creation time, which is read
 * from the dateCreated field.
 */
package ru.galnelio.osnova.sdk.model.editor

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PostHistoryVersionDto(
    val id: Long,
    @SerialName("dateCreated") val timeStamp: Long
)
