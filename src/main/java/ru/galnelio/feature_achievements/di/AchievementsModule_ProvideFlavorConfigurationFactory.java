/*
 * Exposes the module's FlavorConfiguration through the Factory interface. The instance keeps only
 * the module, and each get asks the module again through the static provideFlavorConfiguration
 * helper.
 */
package ru.galnelio.feature_achievements.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.core_configuration.FlavorConfiguration;

public final class AchievementsModule_ProvideFlavorConfigurationFactory implements Factory<FlavorConfiguration> {
  private final AchievementsModule module;

  private AchievementsModule_ProvideFlavorConfigurationFactory(AchievementsModule module) {
    this.module = module;
  }

  /**
   * The constructor is private, so this is the entry point. The component passes the resulting
   * provider to both the delegate factory and the viewer view-model factory.
   */
  public static AchievementsModule_ProvideFlavorConfigurationFactory createFactory(
      AchievementsModule module) {
    return new AchievementsModule_ProvideFlavorConfigurationFactory(module);
  }

  public static FlavorConfiguration provideFlavorConfiguration(AchievementsModule module) {
    return Preconditions.d(module.provideFlavorConfiguration());
  }

  @Override
  public FlavorConfiguration get() {
    return provideFlavorConfiguration(module);
  }
}
