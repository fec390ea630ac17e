/*
 * Carries achievement data tied to a user id, plus a nullable count and a share image string.
 */
package ru.galnelio.core_model.achievements

data class UserAchievement(
    val id: Long,
    val userId: Long,
    val title: String,
    val code: String,
    val description: String,
    val previewUuid: String,
    val formats: AchievementFormats,
    val count: Int?,
    val shareImage: String,
    val viewData: AchievementViewData
)
