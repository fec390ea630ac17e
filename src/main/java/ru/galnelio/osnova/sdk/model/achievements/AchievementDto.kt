/*
 * Serializable achievement record; all six fields lack defaults, so decoding fails when any JSON
 * key is missing.
 */
package ru.galnelio.osnova.sdk.model.achievements

import kotlinx.serialization.Serializable

@Serializable
data class AchievementDto(
    val title: String,
    val code: String,
    val description: String,
    val previewUuid: String,
    val formats: AchievementFormatsDto,
    val viewData: AchievementViewDataDto,
)
