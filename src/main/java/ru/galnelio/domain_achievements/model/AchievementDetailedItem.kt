/*
 * Holds one achievement's full details, tagged as general or user-owned.
 */
package ru.galnelio.domain_achievements.model

data class AchievementDetailedItem(
    val id: Long,
    val code: String?,
    val userId: Long?,
    val previewUuid: String,
    val title: String,
    val description: String,
    val glb: String,
    val type: AchievementType
)
