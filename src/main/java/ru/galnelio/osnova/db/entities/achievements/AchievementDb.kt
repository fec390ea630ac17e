/*
 * Immutable achievement record; localId defaults to 0, with formats and layout nested.
 */
package ru.galnelio.osnova.db.entities.achievements

data class AchievementDb(
    val localId: Long = 0,
    val code: String,
    val title: String,
    val description: String,
    val previewUuid: String,
    val formats: AchievementFormatsDbEmbed,
    val viewData: AchievementViewDataDbEmbed,
)
