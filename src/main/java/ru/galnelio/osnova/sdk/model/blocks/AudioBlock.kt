/*
 * Serializable audio block; title, image and audio all default to null when absent.
 */
package ru.galnelio.osnova.sdk.model.blocks

import kotlinx.serialization.Serializable
import ru.galnelio.osnova.sdk.model.Attach

@Serializable
data class AudioBlock(
    val title: String? = null,
    val image: Attach? = null,
    val audio: Attach? = null
)
