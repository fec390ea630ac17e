package ru.galnelio.osnova.mvvm.model.notifications

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.feature_notifications.bans.model.BannedContentParam
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.models.NotificationModel

internal suspend fun NotificationsModel.onBanClickedClick(notificationId: Int, meta: NotificationModel.Meta) {
    markNotificationAsReadFrom(notificationId)
    // The ban screen treats the meta entity as its owner: entityId becomes ownerId and entityType
    // becomes ownerType.
    BannedContentParam(
            message = meta.message,
            title = meta.title,
            ownerId = meta.entityId,
            ownerType = meta.entityType
    ).let { GraphsDirections.bannedContent(it) }
            .let { ScreenData.ByNavDirections(it) }
            .also { navigate(it) }
}
