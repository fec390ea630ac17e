/*
 * Supplies an AppIconsProvider that depends on nothing but the module. get() forwards the stored
 * module to the static method, which calls provideAppIconsProvider on it.
 */
package ru.galnelio.osnova.di.features;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.feature_app_icon.AppIconsProvider;

public final class AppIconModule_ProvideAppIconsProviderFactory implements Provider<AppIconsProvider> {
  private final AppIconModule module;

  public AppIconModule_ProvideAppIconsProviderFactory(AppIconModule module) {
    this.module = module;
  }

  @Override
  public AppIconsProvider get() {
    return provideAppIconsProvider(module);
  }

  /**
   * No other dependency is resolved, so the result is whatever the module produces.
   */
  public static AppIconsProvider provideAppIconsProvider(AppIconModule instance) {
    return Preconditions.c(instance.provideAppIconsProvider());
  }
}
