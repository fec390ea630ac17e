/*
 * Serializable record of a user's achievement that combines its id, owner id, text fields, image
 * references, a count, formats and the layout data from AchievementViewDataDto.
 */
package ru.galnelio.osnova.sdk.model.achievements

import kotlinx.serialization.Serializable

@Serializable
data class UserAchievementDto(
        val id: Long,
        val userId: Long,
        val title: String,
        val code: String,
        val description: String,
        val previewUuid: String,
        val formats: AchievementFormatsDto,
        val count: Int,
        val shareImage: String,
        val viewData: AchievementViewDataDto,
)
