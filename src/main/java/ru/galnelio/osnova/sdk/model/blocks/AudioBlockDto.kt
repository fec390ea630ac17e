/*
 * Serializable PostBlockDto whose title, hash and AndropovDto audio must all be present when
 * decoded.
 */
package ru.galnelio.osnova.sdk.model.blocks

import kotlinx.serialization.Serializable
import ru.galnelio.osnova.sdk.model.attach.AndropovDto

@Serializable
data class AudioBlockDto(
    val title: String,
    val hash: String,
    val audio: AndropovDto
): PostBlockDto
