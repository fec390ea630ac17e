/*
 * Holds a content colour, the text's maximum width and position, and logo positions with and
 * without text.
 */
package ru.galnelio.core_model.achievements

data class AchievementViewData(
    val contentColor: String,
    val textMaxWidth: Double,
    val textX: Double,
    val textY: Double,
    val logoX: Double,
    val logoY: Double,
    val logoXNoText: Double,
    val logoYNoText: Double
)
