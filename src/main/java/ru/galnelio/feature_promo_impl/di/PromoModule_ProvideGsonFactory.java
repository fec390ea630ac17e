/*
 * Exposes PromoModule's Gson through a static call, used each time the promo component builds a
 * ContentMapper.
 */
package ru.galnelio.feature_promo_impl.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PromoModule_ProvideGsonFactory implements Factory<Gson> {
  public static Gson provideGson(PromoModule instance) {
    return Preconditions.d(instance.provideGson());
  }
}
