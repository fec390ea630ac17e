/*
 * Builds the booster Retrofit by passing the OkHttpClient and flavor configuration to the
 * PromoModule singleton, then runs the result through Preconditions.c before returning it.
 */
package ru.galnelio.feature_promo_impl.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import ru.galnelio.core_configuration.FlavorConfiguration;

public final class PromoModule_ProvideBoosterRetrofitFactory implements Provider {
  public static Retrofit provideBoosterRetrofit(OkHttpClient okHttpClient,
      FlavorConfiguration flavorConfiguration) {
    return Preconditions.c(PromoModule.INSTANCE.provideBoosterRetrofit(okHttpClient, flavorConfiguration));
  }
}
