/*
 * Builds the booster Retrofit instance by forwarding the configuration, converter factory and API
 * to SdkModule.INSTANCE.provideRetrofitBooster and returning the result through Preconditions.c.
 */
package ru.galnelio.osnova.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Converter;
import retrofit2.Retrofit;

import ru.galnelio.osnova.OsnovaConfiguration;
import ru.galnelio.osnova.sdk.API;

public final class SdkModule_ProvideRetrofitBoosterFactory implements Provider {
  public static Retrofit provideRetrofitBooster(OsnovaConfiguration configuration,
      Converter.Factory converterFactory, API api) {
    return Preconditions.c(SdkModule.INSTANCE.provideRetrofitBooster(configuration,converterFactory,api));
  }
}
