/*
 * Maps each parameter subtype to its achievement id, returning -1 for the list, which has none.
 */
package ru.galnelio.feature_achievements.ktx

import ru.galnelio.feature_achievements.model.AchievementsFragmentParam

fun AchievementsFragmentParam.getAchievementId() = when (this) {
	is AchievementsFragmentParam.New -> this.achievementId
	is AchievementsFragmentParam.Achievement -> this.id
	is AchievementsFragmentParam.List -> -1L
}
