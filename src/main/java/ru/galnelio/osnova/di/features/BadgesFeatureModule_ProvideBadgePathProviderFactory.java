/*
 * Builds a BadgePathProvider from an Android Context: get() pulls the context from its provider,
 * and the static method passes it to the held BadgesFeatureModule.
 */
package ru.galnelio.osnova.di.features;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.galnelio.feature_badges.provider.BadgePathProvider;

public final class BadgesFeatureModule_ProvideBadgePathProviderFactory implements Factory<BadgePathProvider> {
  private final BadgesFeatureModule module;

  private final Provider<Context> contextProvider;

  public BadgesFeatureModule_ProvideBadgePathProviderFactory(BadgesFeatureModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BadgePathProvider get() {
    // The context provider is consulted on each get(), and this factory keeps no BadgePathProvider
    // of its own between calls.
    return provideBadgePathProvider(module, contextProvider.get());
  }

  public static BadgePathProvider provideBadgePathProvider(BadgesFeatureModule module,
      Context context) {
    return Preconditions.d(module.provideBadgePathProvider(context));
  }
}
