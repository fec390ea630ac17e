/*
 * Supplies BoosterSettings that a PromoFeatureModule builds from an Auth object; get() takes Auth
 * from its provider on each call and hands it, with the stored module, to the static
 * provideBoosterSettings.
 */
package ru.galnelio.osnova.di.features;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.galnelio.feature_promo_impl.BoosterSettings;
import ru.galnelio.osnova.modules.auth.Auth;

public final class PromoFeatureModule_ProvideBoosterSettingsFactory implements Factory<BoosterSettings> {
  private final PromoFeatureModule module;

  private final Provider<Auth> authProvider;

  public PromoFeatureModule_ProvideBoosterSettingsFactory(PromoFeatureModule module,
      Provider<Auth> authProvider) {
    this.module = module;
    this.authProvider = authProvider;
  }

  @Override
  public BoosterSettings get() {
    // Nothing is cached, so each call reaches the module again with the Auth the provider gives at
    // that time.
    return provideBoosterSettings(module, authProvider.get());
  }

  public static BoosterSettings provideBoosterSettings(PromoFeatureModule instance, Auth auth) {
    return Preconditions.d(instance.provideBoosterSettings(auth));
  }
}
