/*
 * Marks the tapped notification read, then opens its url in Main as a link.
 */
package ru.galnelio.osnova.mvvm.model.notifications

import ru.galnelio.osnova.Main

internal suspend fun NotificationsModel.onNotificationClick(notificationId: Int, url: String) {
    markNotificationAsReadFrom(notificationId)
    Main.startMainWithLink(context, url, false)
}
