/*
 * Supplies Notifications as a NotificationsImpl. It is built from the injected coroutine scope,
 * context, API client, preference storage and notification-count use case.
 */
package ru.galnelio.osnova.di

import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import ru.galnelio.feature_storage_preferences.PreferenceStorage
import ru.galnelio.osnova.notifications.Notifications
import ru.galnelio.osnova.notifications.NotificationsImpl
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.usecase.notification.NotificationsCountUseCase

@Module
object NotificationsModule {

    @Provides
    @Singleton
    fun provideNotifications(
        coroutineScope: CoroutineScope,
        mContext: Context,
        api: API,
        preferenceStorage: PreferenceStorage,
        notificationsCountUseCase: NotificationsCountUseCase,
    ): Notifications = NotificationsImpl(
        coroutineScope =  coroutineScope,
        context = mContext,
        api = api,
        preferenceStorage = preferenceStorage,
        notificationsCountUseCase = notificationsCountUseCase,
    )
}
