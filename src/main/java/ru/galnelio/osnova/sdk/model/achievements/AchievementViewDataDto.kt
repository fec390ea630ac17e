/*
 * Serializable layout data for drawing an achievement: content color, text width and position, and
 * logo positions with and without text.
 */
package ru.galnelio.osnova.sdk.model.achievements

import kotlinx.serialization.Serializable

@Serializable
data class AchievementViewDataDto(
        val contentColor: String,
        val textMaxWidth: Double,
        val textX: Double,
        val textY: Double,
        val logoX: Double,
        val logoY: Double,
        val logoXNoText: Double,
        val logoYNoText: Double,
)
