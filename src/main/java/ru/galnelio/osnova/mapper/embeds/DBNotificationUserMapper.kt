/*
 * Copies a notification user's id, name and avatar URL one-to-one into the database
 * notification-user embed, with no defaults or reformatting of any value.
 */
package ru.galnelio.osnova.mapper.embeds

import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.mapper.Mapper
import ru.galnelio.osnova.sdk.model.Notification
import javax.inject.Inject

class DBNotificationUserMapper @Inject constructor() : Mapper<Notification.User, Embeds.DBNotificationUser> {
    override fun convert(data: Notification.User): Embeds.DBNotificationUser =
        Embeds.DBNotificationUser(
            data.id,
            data.name,
            data.avatarUrl
        )
}
