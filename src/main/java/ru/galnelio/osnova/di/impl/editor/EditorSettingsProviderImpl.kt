/*
 * Exposes the signed-in user's own subsite to the editor as a User value, rebuilt on each user id
 * change.
 */
package ru.galnelio.osnova.di.impl.editor

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import ru.galnelio.feature_editor_ui.provider.EditorSettingsProvider
import ru.galnelio.osnova.db.entities.DBSubsite
import ru.galnelio.osnova.modules.auth.Auth

class EditorSettingsProviderImpl @Inject constructor(
	private val auth: Auth
) : EditorSettingsProvider {

	/** The current user's own subsite (blog), null while signed out. */
	val subsiteId: Long?
		get() = auth.subsiteId?.toLong()

	override fun observeCurrentUser(): Flow<EditorSettingsProvider.User> {
		// The id value is ignored and auth.subsite is read at emission time; a null subsite yields
		// empty strings and id 0.
		return auth.userId.map { auth.subsite }
			.map { subsite: DBSubsite? ->
				EditorSettingsProvider.User(
					avatarUuid = subsite?.avatarUuid ?: "",
					avatarType = subsite?.avatarType ?: "",
					id = (subsite?.id ?: 0).toLong(),
					name = subsite?.name ?: ""
				)
			}
	}
}
