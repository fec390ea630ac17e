/*
 * Holds an editor's access flags, decoded with kotlinx.serialization.
 */
package ru.galnelio.osnova.sdk.model.editor

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EditorDto(
    val accessLevels: AccessLevels,
) {
    /**
     * Each flag defaults to false when its JSON key is missing.
     */
    @Serializable
    data class AccessLevels(
        val isAdult: Boolean = false,
        @SerialName("moderator_features")
        val moderatorFeatures: Boolean = false,
        val isPro: Boolean = false
    )
}
