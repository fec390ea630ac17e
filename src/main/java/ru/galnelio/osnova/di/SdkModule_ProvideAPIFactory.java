/*
 * Builds the API object by passing a Context, a Gson, a FlavorConfiguration, a DeviceTokenManager
 * and a PreferenceStorage, in that order, to SdkModule.instance.getApi. The result is returned
 * through Preconditions.c. That API object is one of the inputs of the RetrofitV2 factory.
 */
package ru.galnelio.osnova.di;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.core_configuration.FlavorConfiguration;
import ru.galnelio.feature_storage_preferences.PreferenceStorage;
import ru.galnelio.osnova.devicetoken.DeviceTokenManager;
import ru.galnelio.osnova.sdk.API;

public final class SdkModule_ProvideAPIFactory implements Provider {
  public static API provideApi(Context context, Gson gson, FlavorConfiguration flavorConfiguration,
      DeviceTokenManager deviceTokenManager, PreferenceStorage preferenceStorage) {
    return Preconditions.c(SdkModule.instance.getApi(context, gson, flavorConfiguration, deviceTokenManager, preferenceStorage));
  }
}
