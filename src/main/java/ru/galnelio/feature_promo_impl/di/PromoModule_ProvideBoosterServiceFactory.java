/*
 * Builds the BoosterService from a DataMapper and the booster API methods through the PromoModule
 * singleton. Together with the sibling factories, the parameter types form the chain OkHttpClient,
 * then Retrofit, then API methods, then service.
 */
package ru.galnelio.feature_promo_impl.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.feature_promo_impl.BoosterApiMethods;
import ru.galnelio.feature_promo_impl.BoosterService;
import ru.galnelio.feature_promo_impl.mapper.DataMapper;

public final class PromoModule_ProvideBoosterServiceFactory implements Provider {
  public static BoosterService provideBoosterService(DataMapper dataMapper,
      BoosterApiMethods boosterApiMethods) {
    return Preconditions.c(PromoModule.INSTANCE.provideBoosterService(dataMapper, boosterApiMethods));
  }
}
