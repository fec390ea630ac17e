/*
 * Builds the Retrofit instance from the flavor configuration, a Converter.Factory and the API
 * object by way of SdkModule.instance.getRetrofitV2. The OsnovaMethodsV2 and user API factories
 * take this Retrofit instance as their input.
 */
package ru.galnelio.osnova.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Converter;
import retrofit2.Retrofit;

import ru.galnelio.core_configuration.FlavorConfiguration;
import ru.galnelio.osnova.sdk.API;

public final class SdkModule_ProvideRetrofitV2Factory implements Provider {
  public static Retrofit provideRetrofitV2(FlavorConfiguration flavorConfiguration,
      Converter.Factory converterFactory, API api) {
    return Preconditions.c(SdkModule.instance.getRetrofitV2(flavorConfiguration, converterFactory, api));
  }
}
