/*
 * Supplies a PreferencesCacheFragment with system bar settings, taking the value from the stored
 * provider in injectMembers and writing it through injectSystemBarSettings.
 */
package ru.galnelio.osnova.mvvm.preference.cache;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.galnelio.core_common.view.systembar.SystemBarSettings;

public final class PreferencesCacheFragment_MembersInjector implements MembersInjector<PreferencesCacheFragment> {
  private final Provider<SystemBarSettings> systemBarSettingsProvider;

  public PreferencesCacheFragment_MembersInjector(Provider<SystemBarSettings> systemBarSettingsProvider) {
    this.systemBarSettingsProvider = systemBarSettingsProvider;
  }

  @Override
  public void injectMembers(PreferencesCacheFragment instance) {
    // get() runs each time injectMembers is called, so injecting the same fragment twice asks the
    // provider twice.
    injectSystemBarSettings(instance, systemBarSettingsProvider.get());
  }

  public static void injectSystemBarSettings(PreferencesCacheFragment instance, SystemBarSettings systemBarSettings) {
    instance.systemBarSettings = systemBarSettings;
  }
}
