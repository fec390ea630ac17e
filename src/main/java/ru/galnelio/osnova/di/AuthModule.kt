/*
 * Builds the app-wide Auth and the callback that reacts to its login and logout. provideAuth
 * constructs AuthImpl and attaches a callback from provideAuthCallback before returning it. On
 * login the callback points the socket at the account's channels and refreshes notifications. On
 * logout it clears the socket channels, messenger data, the user notification topic and the stored
 * donation fields, then revokes the refresh token on the application scope.
 */
package ru.galnelio.osnova.di

import dagger.Lazy
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import ru.galnelio.core_configuration.FlavorConfiguration
import ru.galnelio.feature_storage_preferences.PreferenceStorage
import ru.galnelio.osnova.devicetoken.DeviceTokenManager
import ru.galnelio.osnova.mapper.SubsiteV2Mapper
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.modules.auth.AuthImpl
import ru.galnelio.osnova.modules.messenger.Messenger
import ru.galnelio.osnova.notifications.Notifications
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.usecase.auth.LogoutUseCase
import ru.galnelio.osnova.usecase.notification.RemoveNotificationsUseCase
import ru.galnelio.osnova.util.helper.websocketio.WebSocketIO

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
@Module
object AuthModule {
    /**
     * Singleton, so every injection shares one AuthImpl, and the callback built for it here is the
     * one it keeps.
     */
    @Provides
    @Singleton
    fun provideAuth(
        coroutineScope: CoroutineScope,
        json: Json,
        api: API,
        preferenceStorage: PreferenceStorage,
        subsiteV2Mapper: SubsiteV2Mapper,
        authCallback: Auth.AuthCallback,
        deviceTokenManager: DeviceTokenManager,
        removeNotificationsUseCase: RemoveNotificationsUseCase
    ): Auth {
        // Arguments go by position in AuthImpl's constructor order, which differs from this
        // method's parameter list. The callback is set inside apply, so no caller receives an Auth
        // without one.
        return AuthImpl(
            json,
            api,
            preferenceStorage,
            subsiteV2Mapper,
            deviceTokenManager,
            coroutineScope,
            removeNotificationsUseCase
        ).apply { setAuthCallback(authCallback) }
    }

    /**
     * Unscoped, so each injection builds a new callback. WebSocketIO and Notifications come
     * through Lazy and are created only when onLogIn or onLogOut first calls get().
     */
    @Provides
    fun provideAuthCallback(
        coroutineScope: CoroutineScope,
        configuration: FlavorConfiguration,
        webSocketIO: Lazy<WebSocketIO>,
        messenger: Messenger,
        notifications: Lazy<Notifications>,
        storage: PreferenceStorage,
        auth: Lazy<Auth>,
        logoutUseCase: LogoutUseCase
    ): Auth.AuthCallback {
        return object : Auth.AuthCallback {
            override fun onLogIn(userHash: String?, messengerHash: String?) {
                // The socket joins the account's channels and the notification settings are fetched for it
                webSocketIO.get().updateChannels(userHash, messengerHash)
                notifications.get().refresh()
            }

            override fun onLogOut(refreshToken: String) {
                // Clear session-bound state locally, then revoke the refresh token in the background
                webSocketIO.get().updateChannels(null, null)
                messenger.clearAll()

                // unsubscribeTopicUser runs only once Notifications reports itself initialized;
                // otherwise no topic is unsubscribed.
                if (notifications.get().isInitialized()) {
                    notifications.get().unsubscribeTopicUser()
                }

                // The donation flag, amount and phone are reset to false, 0 and empty so that the
                // next account does not inherit them.
                storage.isDonationConfirmed = false
                storage.donationAmount = 0
                storage.donationPhoneNumber = ""

                // launch returns at once, so onLogOut does not wait for the revocation. The
                // scope's SupervisorJob keeps a failure here from cancelling its other coroutines.
                coroutineScope.launch {
                    logoutUseCase(LogoutUseCase.Params(refreshToken))
                }
            }
        }
    }
}
