/*
 * Describes one achievement with its texts, preview uuid, formats and layout data.
 */
package ru.galnelio.core_model.achievements

data class Achievement(
    val localId: Long,
    val title: String,
    val code: String,
    val description: String,
    val previewUuid: String,
    val formats: AchievementFormats,
    val viewData: AchievementViewData
)
