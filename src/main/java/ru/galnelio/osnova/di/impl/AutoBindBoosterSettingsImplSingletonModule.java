/*
 * Binds BoosterSettings to BoosterSettingsImpl in the singleton component, so every injection of
 * BoosterSettings receives that implementation.
 */
package ru.galnelio.osnova.di.impl;

import dagger.Binds;

import ru.galnelio.feature_promo_impl.BoosterSettings;

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@dagger.Module
public abstract class AutoBindBoosterSettingsImplSingletonModule {
  private AutoBindBoosterSettingsImplSingletonModule() {
  }

  @Binds
  public abstract BoosterSettings binds(BoosterSettingsImpl implementation);
}
