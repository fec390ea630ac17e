/*
 * Handles a tap on a ban notification by marking the notification read and then opening the
 * banned-content screen through the shared navigate call.
 */
package ru.galnelio.osnova.mvvm.model.notifications

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.feature_notifications.bans.model.BannedContentParam
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.models.NotificationModel

internal suspend fun NotificationsModel.onBanClickedClick(notificationId: Int, meta: NotificationModel.Meta) {
    // Runs before the navigation chain below, so the read request is issued first.
    markNotificationAsReadFrom(notificationId)
    // The ban screen gets the banned entity of the notification's meta.
    BannedContentParam(
            message = meta.message,
            title = meta.title,
            entityId = meta.entityId,
            entityType = meta.entityType
    ).let { GraphsDirections.bannedContent(it) }
            .let { ScreenData.ByNavDirections(it) }
            .also { navigate(it) }
}
