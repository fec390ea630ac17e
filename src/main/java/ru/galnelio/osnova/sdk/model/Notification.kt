/*
 * Holds a notification decoded by kotlinx.serialization, with its users, text, optional
 * achievement and a nested meta block.
 */
package ru.galnelio.osnova.sdk.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.galnelio.osnova.sdk.model.achievements.UserAchievementDto

/**
 * Only id and group_id must be present; group_id fills lastId, and other absent keys become null,
 * or 0 for status.
 */
@Serializable
data class Notification(
    val id: Int,
    @SerialName("group_id")
    val lastId: Long,
    val type: Int? = null,
    val status: Int = 0,
    val date: Long? = null,
    val users: List<User>? = null,
    val text: String? = null,
    val html: String? = null,
    @SerialName("comment_text")
    val commentText: String? = null,
    val url: String? = null,
    val icon: String? = null,
    val color: String? = null,
    val achievement: UserAchievementDto? = null,
    val meta: Meta? = null
) {
    /**
     * entityType has no default, so a meta object without it fails to decode.
     */
    @Serializable
    data class Meta(
        val message: String? = null,
        val title: String? = null,
        val entityId: Long = 0L,
        val entityType: String
    )
    @Serializable
    data class User(
        val id: Int,
        val name: String,
        @SerialName("avatar_url")
        val avatarUrl: String
    )
}
