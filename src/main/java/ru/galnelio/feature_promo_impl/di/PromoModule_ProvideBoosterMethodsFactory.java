/*
 * Builds the booster API methods object by passing the given Retrofit to the PromoModule
 * singleton; the result goes through Preconditions.c before it is returned.
 */
package ru.galnelio.feature_promo_impl.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

import ru.galnelio.feature_promo_impl.BoosterApiMethods;

public final class PromoModule_ProvideBoosterMethodsFactory implements Provider {
  public static BoosterApiMethods provideBoosterMethods(Retrofit retrofit) {
    return Preconditions.c(PromoModule.INSTANCE.provideBoosterMethods(retrofit));
  }
}
