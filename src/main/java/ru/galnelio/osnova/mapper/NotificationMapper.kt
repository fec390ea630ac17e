/*
 * Maps an API notification into its database row, flattening the nested user, achievement and meta
 * objects into embedded values.
 */
package ru.galnelio.osnova.mapper

import javax.inject.Inject

import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.db.entities.DBNotification
import ru.galnelio.osnova.mapper.embeds.DBNotificationUserMapper
import ru.galnelio.osnova.sdk.model.Notification

class NotificationMapper @Inject constructor(
    dbNotificationUserMapper: DBNotificationUserMapper
) : Mapper<Notification, DBNotification> {
    /**
     * text falls back to html when it is null. Each "#comment-" in url is replaced, so
     * "/p/5#comment-9" becomes "/p/5?comment=9". Only the first user is kept, and an empty or null
     * users list gives a null user.
     */
    override fun convert(data: Notification) = DBNotification(
        id = data.id,
        lastId = data.lastId,
        type = data.type,
        status = data.status,
        date = data.date,
        text = data.text ?: data.html,
        html = data.html,
        commentText = data.commentText,
        url = data.url?.replace("#comment-", "?comment="),
        icon = data.icon,
        color = data.color,
        user = data.users?.firstOrNull()?.let { Embeds.DBNotificationUser(it.id, it.name, it.avatarUrl) },
        achievement = data.achievement?.let { ach ->
            Embeds.DBNotificationAchievement(
                id = ach.id,
                previewUuid = ach.previewUuid
            )
        },
        meta = data.meta?.let { meta ->
            Embeds.DBNotificationMeta(
                message = meta.message,
                title = meta.title,
                entityId = meta.entityId,
                entityType = meta.entityType
            )
        }
    )
}
