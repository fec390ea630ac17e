/*
 * Serializable wrapper that maps the JSON key "yamusic" onto a UniversalBlock property.
 */
package ru.galnelio.osnova.sdk.model.blocks

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class YaMusicBlock(
    @SerialName("yamusic")
    val yaMusic: UniversalBlock
)
