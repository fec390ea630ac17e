/*
 * Represents a notification, with an optional user, an optional achievement and optional metadata
 * tied to a BannedContentType as nested types. Most scalar fields are nullable, but id, lastId and
 * status are required.
 */
package ru.galnelio.osnova.models

import ru.galnelio.core_model.notifications.bannedContent.BannedContentType

data class NotificationModel(
    val id: Int,
    val lastId: Long,
    val type: Int?,
    val status: NotificationModel.Status,
    val date: Long?,
    val text: String?,
    val html: String?,
    val commentText: String?,
    val url: String?,
    val icon: String?,
    val color: String?,
    val user: User?,
    val achievement: Achievement?,
    val meta: Meta?
) {

    data class User(
        val id: Int,
        val name: String?,
        val avatarUrl: String?
    )

    data class Achievement(
        val id: Long,
        val url: String
    )

    data class Meta(
        val message: String?,
        val title: String?,
        val entityId: Long,
        val entityType: BannedContentType
    )

    /**
     * Each status stores an explicit integer id, which here matches its declaration order: NEW 0,
     * SEEN 1, READ 2.
     */
    enum class Status(val id: Int) {
        NEW(0),
        SEEN(1),
        READ(2);
    }
}
