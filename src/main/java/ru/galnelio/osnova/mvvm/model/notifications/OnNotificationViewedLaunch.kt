/*
 * Suspends while the model's notifications read use case runs with the ViewAll action.
 */
package ru.galnelio.osnova.mvvm.model.notifications

import kotlinx.coroutines.CoroutineScope
import ru.galnelio.osnova.usecase.notification.NotificationsReadUseCase

class OnNotificationViewedLaunch(private val model: NotificationsModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        model.notificationsReadUseCase.execute(NotificationsReadUseCase.Action.ViewAll)
    }
}
