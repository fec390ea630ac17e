package ru.galnelio.osnova.mvvm.model.notifications

import kotlinx.coroutines.CoroutineScope

class RefreshIfNeededLaunch(private val model: NotificationsModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Refresh only when the count is positive. Zero or below does nothing.
        if (model.notificationsCountRepo.value > 0) {
            model.refreshFromModel(true)
        }
    }
}
