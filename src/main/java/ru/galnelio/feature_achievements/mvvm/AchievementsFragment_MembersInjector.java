/*
 * Fills the systemBarSettings field of an AchievementsFragment. injectMembers pulls a value from
 * the provider on each call, while the static method takes a value the caller already holds.
 */
package ru.galnelio.feature_achievements.mvvm;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.galnelio.core_common.view.systembar.SystemBarSettings;

public final class AchievementsFragment_MembersInjector implements MembersInjector<AchievementsFragment> {
  private final Provider<SystemBarSettings> systemBarSettingsProvider;

  public AchievementsFragment_MembersInjector(Provider<SystemBarSettings> systemBarSettingsProvider) {
    this.systemBarSettingsProvider = systemBarSettingsProvider;
  }

  @Override
  public void injectMembers(AchievementsFragment instance) {
    injectSystemBarSettings(instance, systemBarSettingsProvider.get());
  }

  public static void injectSystemBarSettings(AchievementsFragment instance,
      SystemBarSettings systemBarSettings) {
    // The field is written directly without a null check, so a null argument is stored as is.
    instance.systemBarSettings = systemBarSettings;
  }
}
