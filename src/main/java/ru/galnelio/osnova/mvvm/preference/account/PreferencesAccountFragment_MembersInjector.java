/*
 * Gives a PreferencesAccountFragment its system bar settings: injectMembers takes one value from
 * the stored provider and passes it to injectSystemBarSettings, which assigns it to the fragment's
 * field.
 */
package ru.galnelio.osnova.mvvm.preference.account;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.galnelio.core_common.view.systembar.SystemBarSettings;

public final class PreferencesAccountFragment_MembersInjector implements MembersInjector<PreferencesAccountFragment> {
  private final Provider<SystemBarSettings> systemBarSettingsProvider;

  public PreferencesAccountFragment_MembersInjector(Provider<SystemBarSettings> systemBarSettingsProvider) {
    this.systemBarSettingsProvider = systemBarSettingsProvider;
  }

  @Override
  public void injectMembers(PreferencesAccountFragment instance) {
    // get() is called on every injection, and whether it returns a shared instance depends on the
    // provider.
    injectSystemBarSettings(instance, systemBarSettingsProvider.get());
  }

  public static void injectSystemBarSettings(PreferencesAccountFragment instance, SystemBarSettings systemBarSettings) {
    instance.systemBarSettings = systemBarSettings;
  }
}
