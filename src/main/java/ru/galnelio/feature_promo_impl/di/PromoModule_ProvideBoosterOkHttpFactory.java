/*
 * Static entry point for the booster OkHttpClient. The Android context, preference storage and
 * flavor configuration go unchanged to the PromoModule singleton, and its result goes through
 * Preconditions.c before it is returned.
 */
package ru.galnelio.feature_promo_impl.di;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import ru.galnelio.core_configuration.FlavorConfiguration;
import ru.galnelio.feature_storage_preferences.PreferenceStorage;

public final class PromoModule_ProvideBoosterOkHttpFactory implements Provider {
  public static OkHttpClient provideBoosterOkHttp(Context context,
      PreferenceStorage preferenceStorage, FlavorConfiguration flavorConfiguration) {
    return Preconditions.c(
        PromoModule.INSTANCE.provideBoosterOkHttp(context, preferenceStorage, flavorConfiguration));
  }
}
