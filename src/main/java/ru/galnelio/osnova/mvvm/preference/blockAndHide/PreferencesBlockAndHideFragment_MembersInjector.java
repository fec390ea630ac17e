/*
 * Gives a PreferencesBlockAndHideFragment its system bar settings: the constructor keeps one
 * provider, and injectMembers passes that provider's value to injectSystemBarSettings, which
 * writes the fragment's field.
 */
package ru.galnelio.osnova.mvvm.preference.blockAndHide;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.galnelio.core_common.view.systembar.SystemBarSettings;

public final class PreferencesBlockAndHideFragment_MembersInjector implements MembersInjector<PreferencesBlockAndHideFragment> {
  private final Provider<SystemBarSettings> systemBarSettingsProvider;

  public PreferencesBlockAndHideFragment_MembersInjector(Provider<SystemBarSettings> systemBarSettingsProvider) {
    this.systemBarSettingsProvider = systemBarSettingsProvider;
  }

  @Override
  public void injectMembers(PreferencesBlockAndHideFragment instance) {
    injectSystemBarSettings(instance, systemBarSettingsProvider.get());
  }

  public static void injectSystemBarSettings(PreferencesBlockAndHideFragment instance, SystemBarSettings systemBarSettings) {
    // Can be called outside injectMembers, for example to hand the fragment a settings object the
    // caller already holds.
    instance.systemBarSettings = systemBarSettings;
  }
}
