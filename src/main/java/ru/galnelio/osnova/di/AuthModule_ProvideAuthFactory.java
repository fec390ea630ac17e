/*
 * Builds the Auth object through the AuthModule singleton from a coroutine scope, Gson, the API,
 * preference storage, a subsite mapper, the auth callback, the device token manager and a
 * notification-removal use case.
 */
package ru.galnelio.osnova.di;

import com.google.gson.Gson;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.galnelio.feature_storage_preferences.PreferenceStorage;
import ru.galnelio.osnova.devicetoken.DeviceTokenManager;
import ru.galnelio.osnova.mapper.SubsiteV2Mapper;
import ru.galnelio.osnova.modules.auth.Auth;
import ru.galnelio.osnova.sdk.API;
import ru.galnelio.osnova.usecase.notification.RemoveNotificationsUseCase;

public final class AuthModule_ProvideAuthFactory implements Provider {

    /**
     * The authCallback argument is the object the auth callback factory builds, and that factory
     * holds Auth only through Lazy, which keeps this pair from depending on each other directly.
     */
    public static Auth provideAuth(CoroutineScope coroutineScope, Gson gson, API api,
                                   PreferenceStorage preferenceStorage,
                                   SubsiteV2Mapper subsiteV2Mapper, Auth.AuthCallback authCallback,
                                   DeviceTokenManager deviceTokenManager,
                                   RemoveNotificationsUseCase removeNotificationsUseCase) {
        return Preconditions.c(AuthModule.INSTANCE.provideAuth(coroutineScope, gson, api, preferenceStorage, subsiteV2Mapper, authCallback, deviceTokenManager, removeNotificationsUseCase));
    }
}
