/*
 * Holds one notification as an immutable record; only id, lastId and status are non-null, while
 * the text and embedded user, achievement and meta may be null.
 */
package ru.galnelio.osnova.db.entities

import ru.galnelio.osnova.db.Embeds

data class DBNotification(
    val id: Int,
    val lastId: Long,
    val type: Int?,
    val status: Int,
    val date: Long?,
    val text: String?,
    val html: String?,
    val commentText: String?,
    val url: String?,
    val icon: String?,
    val color: String?,
    val user: Embeds.DBNotificationUser?,
    val achievement: Embeds.DBNotificationAchievement?,
    val meta: Embeds.DBNotificationMeta?
)
