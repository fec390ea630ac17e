/*
 * Groups a content color string with text width and position, plus two alternative logo positions.
 */
package ru.galnelio.osnova.db.entities.achievements

data class AchievementViewDataDbEmbed(
    val contentColor: String,
    val textMaxWidth: Double,
    val textX: Double,
    val textY: Double,
    val logoX: Double,
    val logoY: Double,
    val logoXNoText: Double,
    val logoYNoText: Double,
)
