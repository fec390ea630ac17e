package ru.galnelio.osnova.di.features

import dagger.Module
import dagger.Provides
import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.feature_push_dialog.provider.PushNotificationsSettingsProvider
import ru.galnelio.feature_push_dialog.provider.PushStorageProvider
import ru.galnelio.feature_push_dialog_impl.analytic.AnalyticEventProvider
import ru.galnelio.feature_storage_preferences.PreferenceStorage
import ru.galnelio.osnova.notifications.Notifications

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
@Module
class PushSuggestionFeatureModule {
    /**
     * These anonymous objects use only the interfaces' default members. Kotlin widens the return
     * type to the interface, which is the key Dagger binds. Each injection gets a new object.
     */
    @Provides
    fun provideAnalyticEventProvider(analyticsManager: AnalyticsManager) = object : AnalyticEventProvider {}

    @Provides
    fun providePushNotificationSettingsProvider(notifications: Notifications) = object : PushNotificationsSettingsProvider {}

    @Provides
    fun providePushStorageProvider(storage: PreferenceStorage) = object : PushStorageProvider {}
}
