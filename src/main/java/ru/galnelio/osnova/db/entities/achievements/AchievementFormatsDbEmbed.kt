/*
 * Pairs glb and usdz strings, shared by both achievement record types.
 */
package ru.galnelio.osnova.db.entities.achievements

data class AchievementFormatsDbEmbed(
    val glb: String,
    val usdz: String,
)
