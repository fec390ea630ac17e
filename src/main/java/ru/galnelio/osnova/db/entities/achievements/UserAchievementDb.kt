/*
 * Achievement record tied to a userId, adding nullable count, shareImage and sortIndex to shared
 * formats and layout.
 */
package ru.galnelio.osnova.db.entities.achievements

data class UserAchievementDb(
    val id: Long,
    val userId: Long,
    val title: String,
    val code: String,
    val description: String,
    val previewUuid: String,
    val formats: AchievementFormatsDbEmbed,
    val count: Int?,
    val shareImage: String,
    val viewData: AchievementViewDataDbEmbed,
    val sortIndex: Int,
)
