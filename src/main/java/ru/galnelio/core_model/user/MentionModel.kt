/*
 * Mentioned user's data; unlike UserModel, its nickname, avatar and badge may all be null.
 */
package ru.galnelio.core_model.user

import ru.galnelio.core_model.andropov.AndropovModel

data class MentionModel(
	val id: Long,
	val name: String,
	val nickname: String?,
	val avatar: AndropovModel?,
	val badgeId: String?
)
