/*
 * Contract for observing the current user as a Flow of User values. User is a data class with
 * hand-written hashCode and toString; its equals is still generated from all four constructor
 * properties.
 */
package ru.galnelio.feature_editor_ui.provider

import kotlinx.coroutines.flow.Flow

interface EditorSettingsProvider {
    fun observeCurrentUser(): Flow<User>

    data class User(val avatarUuid: String, val avatarType: String, val id: Long, val name: String) {

        // Mixes id first, then avatarUuid, avatarType and name with the multiplier 31, so equal
        // Users per the generated equals always get equal hashes.
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + avatarUuid.hashCode()
            result = 31 * result + avatarType.hashCode()
            return 31 * result + name.hashCode()
        }

        override fun toString(): String =
            "User(id=$id, avatarUuid=$avatarUuid, avatarType=$avatarType, name=$name)"
    }
}
