/*
 * Serializable pair of glb and usdz strings, decoded as AchievementDto's formats field.
 */
package ru.galnelio.osnova.sdk.model.achievements

import kotlinx.serialization.Serializable

@Serializable
data class AchievementFormatsDto(
    val glb: String,
    val usdz: String,
)
