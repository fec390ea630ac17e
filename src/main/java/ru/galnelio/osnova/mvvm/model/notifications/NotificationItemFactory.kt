/*
 * Turns a stored notification into a list row: the model's mapper converts the database entity,
 * and the new row is given the model's shared click listener.
 */
package ru.galnelio.osnova.mvvm.model.notifications

import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.osnova.db.entities.DBNotification
import ru.galnelio.osnova.view.listitem.ProfileNotificationListItem

class NotificationItemFactory(private val notificationsModel: NotificationsModel) {

    suspend operator fun invoke(notification: DBNotification): ListItem {
        val notificationModel = notificationsModel.notificationModelMapper.convert(notification)
        return ProfileNotificationListItem(notificationModel).also { item ->
            item.listener = notificationsModel.notificationListener
        }
    }

}
