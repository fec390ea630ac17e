/*
 * Checks whether the app may post notifications and, when they are disabled or the check throws,
 * opens the push permission screen through the model's navigation on the main dispatcher.
 */
package ru.galnelio.osnova.mvvm.model

import android.app.NotificationManager
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.R

/**
 * Opens the push permission screen when notifications are disabled.
 */
internal suspend fun MainModel.checkPushPermissionsLaunch() {
    // Without a NotificationManager the function returns and nothing is shown.
    val notificationManager = context.getSystemService(NotificationManager::class.java) ?: return
    // A thrown exception counts as disabled, so the screen still opens.
    val result = runCatching { notificationManager.areNotificationsEnabled() }.getOrDefault(false)
    if (!result) {
        val screenData = ScreenData.ById(R.id.pushPermission, null)
        viewModelScope.launch(Dispatchers.Main) {
            navigate(screenData)
        }
    }
}
