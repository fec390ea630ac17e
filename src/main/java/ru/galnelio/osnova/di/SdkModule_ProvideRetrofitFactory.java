/*
 * Builds a Retrofit instance by forwarding the configuration, converter factory and API to
 * SdkModule.INSTANCE.provideRetrofit and returning the result through Preconditions.c; the inputs
 * match the booster factory's.
 */
package ru.galnelio.osnova.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Converter;
import retrofit2.Retrofit;

import ru.galnelio.osnova.OsnovaConfiguration;
import ru.galnelio.osnova.sdk.API;

public final class SdkModule_ProvideRetrofitFactory implements Provider {
  public static Retrofit provideRetrofit(OsnovaConfiguration configuration,
      Converter.Factory converterFactory, API api) {
    return Preconditions.c(SdkModule.INSTANCE.provideRetrofit(configuration,converterFactory,api));
  }
}
