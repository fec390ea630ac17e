/*
 * Supplies an AppIconManager from a Context and an AppIconsProvider. Each is resolved from its own
 * provider when get() runs, then both go with the stored module to provideAppIconManager. Because
 * the factory holds providers rather than values, every call asks them again.
 */
package ru.galnelio.osnova.di.features;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.feature_app_icon.AppIconManager;
import ru.galnelio.feature_app_icon.AppIconsProvider;

public final class AppIconModule_ProvideAppIconsManagerFactory implements Provider<AppIconManager> {
  private final AppIconModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppIconsProvider> appIconsProvider;

  public AppIconModule_ProvideAppIconsManagerFactory(AppIconModule module,
      Provider<Context> contextProvider, Provider<AppIconsProvider> appIconsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appIconsProvider = appIconsProvider;
  }

  /**
   * Resolves the context before the icons provider, which matches the order of the static method's
   * parameters.
   */
  @Override
  public AppIconManager get() {
    return provideAppIconsManager(module, contextProvider.get(), appIconsProvider.get());
  }

  /**
   * Can be called directly when the module and both values are already at hand, so the stored
   * providers are bypassed.
   */
  public static AppIconManager provideAppIconsManager(AppIconModule instance, Context context,
      AppIconsProvider appIconsProvider) {
    return Preconditions.c(instance.provideAppIconManager(context, appIconsProvider));
  }
}
