package ru.galnelio.osnova.di.features

import dagger.Module
import dagger.Provides
import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.feature_push_dialog.PushSuggestionType
import ru.galnelio.feature_push_dialog.provider.PushNotificationsSettingsProvider
import ru.galnelio.feature_push_dialog.provider.PushStorageProvider
import ru.galnelio.feature_push_dialog_impl.analytic.AnalyticEventProvider
import ru.galnelio.feature_storage_preferences.PreferenceStorage
import ru.galnelio.feature_storage_preferences_impl.SharedPreferenceStorage
import ru.galnelio.osnova.notifications.Notifications

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
@Module
class PushSuggestionFeatureModule {
    /**
     * Kotlin widens each return type to the interface, which is the key Dagger binds. Each
     * injection gets a new object.
     */
    @Provides
    fun provideAnalyticEventProvider(analyticsManager: AnalyticsManager): AnalyticEventProvider = object : AnalyticEventProvider {
        override fun trackEvent(event: String) = analyticsManager.logEvent(event)
    }

    /**
     * Each suggestion type stands for the push setting of the preferences screen that covers it.
     */
    @Provides
    fun providePushNotificationSettingsProvider(notifications: Notifications): PushNotificationsSettingsProvider = object : PushNotificationsSettingsProvider {
        private fun flag(type: PushSuggestionType): Int = when (type) {
            PushSuggestionType.COMMENT -> 16
            PushSuggestionType.LIKE -> 6
            PushSuggestionType.FAVORITE -> 8
            PushSuggestionType.SUBSCRIPTION, PushSuggestionType.NEW_POST -> 64
        }

        override fun isEnabled(type: PushSuggestionType): Boolean = notifications.hasPushFlag(flag(type))

        override fun enable(type: PushSuggestionType) = notifications.setPushFlag(flag(type), true)
    }

    /**
     * The storage must be the SharedPreferenceStorage, which keeps the time, or the cast throws.
     */
    @Provides
    fun providePushStorageProvider(storage: PreferenceStorage): PushStorageProvider = object : PushStorageProvider {
        override fun getLastEnablingPushSuggestionTime(): Long =
            (storage as SharedPreferenceStorage).lastEnablingPushSuggestionTime

        override fun setLastEnablingPushSuggestionTime(time: Long) {
            (storage as SharedPreferenceStorage).lastEnablingPushSuggestionTime = time
        }
    }
}
