/*
 * User data the toolbar shows: id, avatar and display name.
 */
package ru.galnelio.feature_editor_ui.toolbar

import ru.galnelio.feature_avatar.view.Avatar

data class ToolbarUser(
    val id: Long,
    val avatar: Avatar,
    val name: String
)
