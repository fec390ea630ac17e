/*
 * Sends a ReadById action to the notifications read use case, with the Int id widened to Long.
 */
package ru.galnelio.osnova.mvvm.model.notifications

import ru.galnelio.osnova.usecase.notification.NotificationsReadUseCase

internal suspend fun NotificationsModel.markNotificationAsRead(notificationId: Int) {
    val action = NotificationsReadUseCase.Action.ReadById(notificationId.toLong())
    notificationsReadUseCase.execute(action)
}
