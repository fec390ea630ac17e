/*
 * Turns a stored notification row into the notification model used by the app. convert only
 * forwards to the companion's mapNotification, so code without an injected instance can run the
 * same mapping. Scalar fields are copied directly. The nested user, achievement and meta parts are
 * built only when the row holds them. The status code must match a known Status, because the
 * lookup throws when none fits.
 */
package ru.galnelio.osnova.mapper

import javax.inject.Inject

import ru.galnelio.core_model.notifications.bannedContent.BannedContentType
import ru.galnelio.core_utils.mapper.Mapper
import ru.galnelio.core_utils.media.Leonardo
import ru.galnelio.osnova.db.entities.DBNotification
import ru.galnelio.osnova.models.NotificationModel

class NotificationModelMapper @Inject constructor() :
    Mapper<DBNotification, NotificationModel> {

    /**
     * Kept to the Mapper interface. The mapping itself lives in the companion so it can also be
     * called statically.
     */
    override fun convert(o: DBNotification): NotificationModel {
        return mapNotification(o)
    }

    companion object {
        fun mapNotification(data: DBNotification): NotificationModel {
            val user = data.user?.let {
                NotificationModel.User(
                    id = it.id,
                    name = it.name,
                    avatarUrl = it.avatarUrl,
                )
            }

            // Only the achievement id and its preview uuid are used. Leonardo.rawUrl turns the
            // uuid into the model's url.
            val achievement = data.achievement?.let {
                NotificationModel.Achievement(
                    id = it.id,
                    url = Leonardo.rawUrl(it.previewUuid),
                )
            }

            // The stored entity type is a plain key string. It is matched by a linear search over
            // every BannedContentType key.
            val meta = data.meta?.let {
                val entityType = BannedContentType.values()
                    .find { type -> type.key == it.entityType }

                // When the key matches no BannedContentType, the whole meta becomes null rather
                // than carrying an unknown type.
                if (entityType != null) {
                    NotificationModel.Meta(
                        message = it.message,
                        title = it.title,
                        entityId = it.entityId,
                        entityType = entityType,
                    )
                } else null
            }

            return NotificationModel(
                id = data.id,
                lastId = data.lastId,
                type = data.type,
                status = NotificationModel.Status.values().first {
                    it.id == data.status
                },
                date = data.date,
                text = data.text,
                html = data.html,
                commentText = data.commentText,
                url = data.url,
                icon = data.icon,
                color = data.color,
                user = user,
                achievement = achievement,
                meta = meta,
            )
        }
    }
}
