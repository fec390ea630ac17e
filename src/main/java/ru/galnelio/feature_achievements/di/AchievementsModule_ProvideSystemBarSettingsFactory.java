/*
 * Turns the module's provideSystemBarSettings into a Factory whose get calls the module on every
 * request.
 */
package ru.galnelio.feature_achievements.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.core_common.view.systembar.SystemBarSettings;

public final class AchievementsModule_ProvideSystemBarSettingsFactory implements Factory<SystemBarSettings> {
  private final AchievementsModule module;

  /**
   * Unlike most sibling factories, this has a public constructor and no createFactory. The
   * component skips the instance and calls provideSystemBarSettings directly during injection.
   */
  public AchievementsModule_ProvideSystemBarSettingsFactory(AchievementsModule module) {
    this.module = module;
  }

  @Override
  public SystemBarSettings get() {
    return provideSystemBarSettings(module);
  }

  public static SystemBarSettings provideSystemBarSettings(AchievementsModule module) {
    return Preconditions.d(module.provideSystemBarSettings());
  }
}
