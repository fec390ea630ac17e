/*
 * Builds a Booster from four inputs: the booster service, a coroutine scope, preference storage
 * and booster settings. It calls the module's Companion object rather than a module instance, so
 * no module parameter is taken.
 */
package ru.galnelio.osnova.di.features;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.galnelio.feature_promo.Booster;
import ru.galnelio.feature_promo_impl.BoosterService;
import ru.galnelio.feature_promo_impl.BoosterSettings;
import ru.galnelio.feature_storage_preferences.PreferenceStorage;

public final class PromoFeatureModule_ProvideBoosterFactory implements Provider<Booster> {
  /**
   * The arguments go on in the order service, scope, storage, settings, unchanged.
   */
  public static Booster provideBooster(BoosterService boosterService,
      CoroutineScope coroutineScope, PreferenceStorage preferenceStorage,
      BoosterSettings boosterSettings) {
    return Preconditions.c(PromoFeatureModule.Companion.provideBooster(boosterService, coroutineScope, preferenceStorage, boosterSettings));
  }
}
