/*
 * Builds the Auth.AuthCallback from the AuthModule singleton. It passes a coroutine scope, the
 * flavor configuration, the messenger, preference storage and the logout use case directly, and
 * the WebSocketIO, Notifications and Auth dependencies as Dagger Lazy handles.
 */
package ru.galnelio.osnova.di;

import dagger.Lazy;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.galnelio.core_configuration.FlavorConfiguration;
import ru.galnelio.feature_storage_preferences.PreferenceStorage;
import ru.galnelio.osnova.modules.auth.Auth;
import ru.galnelio.osnova.modules.messenger.Messenger;
import ru.galnelio.osnova.notifications.Notifications;
import ru.galnelio.osnova.usecase.auth.LogoutUseCase;
import ru.galnelio.osnova.util.helper.websocketio.WebSocketIO;

public final class AuthModule_ProvideAuthCallbackFactory implements Provider {

    /**
     * Auth is taken lazily because the auth factory needs this callback in turn, and a direct Auth
     * parameter would form a cycle. Each Lazy handle defers creating its object until its get() is
     * first called, and this holds for WebSocketIO and Notifications too.
     */
    public static Auth.AuthCallback provideAuthCallback(CoroutineScope coroutineScope,
                                                   FlavorConfiguration flavorConfiguration,
                                                   Lazy<WebSocketIO> webSocketIO, Messenger messenger,
                                                   Lazy<Notifications> notifications,
                                                   PreferenceStorage preferenceStorage,
                                                   Lazy<Auth> auth, LogoutUseCase logoutUseCase) {
        return Preconditions.c(AuthModule.INSTANCE.provideAuthCallback(coroutineScope, flavorConfiguration, webSocketIO, messenger, notifications, preferenceStorage, auth, logoutUseCase));
    }
}
