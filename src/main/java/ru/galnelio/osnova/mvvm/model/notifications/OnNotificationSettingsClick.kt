/*
 * Opens the notification settings screen by its resource id, with no arguments, through the
 * model's navigate call.
 */
package ru.galnelio.osnova.mvvm.model.notifications

import kotlinx.coroutines.CoroutineScope
import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.R

internal class OnNotificationSettingsClick(private val model: NotificationsModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        model.navigate(ScreenData.ById(id = R.id.notification_settings, args = null))
    }
}
