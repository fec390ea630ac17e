/*
 * Decides whether to ask the user to turn on push notifications for a given suggestion type, and
 * records the time whenever it answers yes. It combines the system notification state (Android 13
 * and newer only), the app's own per-type setting, and a seven-day cooldown kept in push storage.
 * Because the method writes the timestamp itself, a true result counts as the suggestion having
 * been shown.
 */
package ru.galnelio.feature_push_dialog_impl.usecase

import dagger.hilt.android.qualifiers.ApplicationContext
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import kotlinx.coroutines.CoroutineDispatcher
import ru.galnelio.feature_push_dialog.PushSuggestionType
import ru.galnelio.feature_push_dialog.provider.PushNotificationsSettingsProvider
import ru.galnelio.feature_push_dialog.provider.PushStorageProvider
import ru.galnelio.osnova.usecase.UseCase
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class CheckNeedShowPushSuggestionUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
    coroutineDispatcher: CoroutineDispatcher,
    private val pushNotificationsSettingsProvider: PushNotificationsSettingsProvider,
    private val pushStorageProvider: PushStorageProvider,
) : UseCase<PushSuggestionType, Boolean>(coroutineDispatcher) {
    override suspend fun execute(input: PushSuggestionType): Boolean {
        // Below Android 13 (TIRAMISU) the answer is always false.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return false
        val notificationManager = context.getSystemService(NotificationManager::class.java) ?: return false
        // If the system call throws, notifications count as off, which favours showing.
        val pushEnabled = runCatching { notificationManager.areNotificationsEnabled() }.getOrDefault(false)
        val nowTime = System.currentTimeMillis()
        // The suggestion is shown at most once a week
        val blockPush = (nowTime - pushStorageProvider.lastEnablingPushSuggestionTime) < TimeUnit.DAYS.toMillis(7)
        // The app's own push setting behind this kind of action.
        val settingEnabled = pushNotificationsSettingsProvider.isEnabled(input)
        // Example: system notifications on, setting off, last shown eight days ago gives blockPush
        // false, so needShow is true.
        val needShow = (!pushEnabled || !settingEnabled) && !blockPush
        // This write starts a new cooldown, so an immediate second call returns false.
        if(needShow) pushStorageProvider.lastEnablingPushSuggestionTime = System.currentTimeMillis()
        return needShow
    }
}
