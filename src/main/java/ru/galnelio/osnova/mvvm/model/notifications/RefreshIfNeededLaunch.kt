/*
 * Reads the stored notifications count and calls model.refresh(true) only when that count is
 * positive.
 */
package ru.galnelio.osnova.mvvm.model.notifications

import kotlinx.coroutines.CoroutineScope
import ru.galnelio.osnova.storage.NotificationsCountRepo

class RefreshIfNeededLaunch(private val model: NotificationsModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // A missing row reads as 0, so no refresh happens until a count has been stored.
        val count = model.notificationsCountRepo.notificationsCountDao
            .getNotificationsCount(NotificationsCountRepo.NOTIFICATIONS_COUNT_ROW_ID) ?: 0
        if (count > 0) {
            model.refresh(true)
        }
    }
}
