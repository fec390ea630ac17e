/*
 * Runs the model's notifications-read use case with its ReadAll action and ignores whatever the
 * call returns.
 */
package ru.galnelio.osnova.mvvm.model.notifications

import kotlinx.coroutines.CoroutineScope
import ru.galnelio.osnova.usecase.notification.NotificationsReadUseCase

internal class OnMarkAllAsRead(private val model: NotificationsModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        model.notificationsReadUseCase(NotificationsReadUseCase.Action.ReadAll)
    }
}
