/*
 * Exposes PromoModule's Retrofit converter factory through a static call, used each time the promo
 * component builds the booster Retrofit.
 */
package ru.galnelio.feature_promo_impl.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Converter;

public final class PromoModule_ProvideConverterFactoryFactory implements Factory<Converter.Factory> {
  public static Converter.Factory provideConverterFactory(PromoModule instance) {
    return Preconditions.d(instance.provideConverterFactory());
  }
}
