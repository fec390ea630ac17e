/*
 * Immutable holder for one achievement's data, whose count is allowed to be null.
 */
package ru.galnelio.feature_achievements.model

data class AchievementUi(
	val id: Long,
	val stableId: String,
	val url: String,
	val count: Int?,
	val description: String
)
