/*
 * Gives a PreferencesNotificationsFragment its system bar settings: injectMembers asks the stored
 * provider for a value and hands it to injectSystemBarSettings, which assigns the fragment's
 * field.
 */
package ru.galnelio.osnova.mvvm.preference.notifications;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.galnelio.core_common.view.systembar.SystemBarSettings;

public final class PreferencesNotificationsFragment_MembersInjector implements MembersInjector<PreferencesNotificationsFragment> {
  private final Provider<SystemBarSettings> systemBarSettingsProvider;

  public PreferencesNotificationsFragment_MembersInjector(Provider<SystemBarSettings> systemBarSettingsProvider) {
    this.systemBarSettingsProvider = systemBarSettingsProvider;
  }

  @Override
  public void injectMembers(PreferencesNotificationsFragment instance) {
    injectSystemBarSettings(instance, systemBarSettingsProvider.get());
  }

  public static void injectSystemBarSettings(PreferencesNotificationsFragment instance, SystemBarSettings systemBarSettings) {
    // The field must be reachable from this package, since the assignment is made from outside the
    // fragment class.
    instance.systemBarSettings = systemBarSettings;
  }
}
