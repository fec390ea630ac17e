package ru.galnelio.osnova.sdk.model.blocks

import kotlinx.serialization.Serializable
import ru.galnelio.osnova.sdk.model.Attach

/**
 * Both fields default to null, so decoded JSON may leave out either key.
 */
@Serializable
data class VideoBlock(
    val video: Attach? = null,
    val title: String? = null
)
