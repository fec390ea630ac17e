/*
 * Post block holding an AndropovDto under the "yamusic" key, exposed in Kotlin as itemBox.
 */
package ru.galnelio.osnova.sdk.model.blocks

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.galnelio.osnova.sdk.model.attach.AndropovDto

@Serializable
data class YaMusicItemBlockDto(
    @SerialName("yamusic")
    val itemBox: AndropovDto
) : PostBlockDto
