/*
 * Serializable wrapper that holds one UniversalBlock under the JSON key spotify.
 */
package ru.galnelio.osnova.sdk.model.blocks

import kotlinx.serialization.Serializable

@Serializable
data class SpotifyBlock(
    val spotify: UniversalBlock,
)
