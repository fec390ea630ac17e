/*
 * Builds BadgeSettings from the Auth object by calling the module instance passed in, and keeps no
 * state between calls.
 */
package ru.galnelio.osnova.di.features;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.feature_badges_impl.BadgeSettings;
import ru.galnelio.osnova.modules.auth.Auth;

public final class BadgesFeatureModule_ProvideBadgeSettingsFactory implements Provider<BadgeSettings> {
  /**
   * Auth is the only input besides the module.
   */
  public static BadgeSettings provideBadgeSettings(BadgesFeatureModule instance, Auth auth) {
    return Preconditions.c(instance.provideBadgeSettings(auth));
  }
}
