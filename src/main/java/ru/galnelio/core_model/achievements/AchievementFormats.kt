/*
 * Holds glb and usdz strings, shared by Achievement and UserAchievement.
 */
package ru.galnelio.core_model.achievements

data class AchievementFormats(
    val glb: String,
    val usdz: String
)
