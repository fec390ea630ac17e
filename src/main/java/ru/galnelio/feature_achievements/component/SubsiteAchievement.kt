/*
 * Identifies one achievement by its id and the URL of its image.
 */
package ru.galnelio.feature_achievements.component

data class SubsiteAchievement(
    val id: Long,
    val url: String,
)
