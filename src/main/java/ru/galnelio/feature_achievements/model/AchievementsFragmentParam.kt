/*
 * Defines the Parcelable argument types for the achievements fragment, with one subtype for each
 * screen it can start on.
 */
package ru.galnelio.feature_achievements.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.galnelio.domain_achievements.model.AchievementType

sealed interface AchievementsFragmentParam : Parcelable {
	/**
	 * A null userId stands for the list of all users' achievements.
	 */
	@Parcelize
	data class List(
		val userId: Long?
	) : AchievementsFragmentParam

	@Parcelize
	data class New(
		val achievementId: Long
	) : AchievementsFragmentParam

	@Parcelize
	data class Achievement(
		val id: Long,
		val type: AchievementType
	) : AchievementsFragmentParam
}
