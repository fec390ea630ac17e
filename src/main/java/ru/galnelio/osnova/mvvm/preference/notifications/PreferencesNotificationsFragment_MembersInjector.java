package ru.galnelio.osnova.mvvm.preference.notifications;

import dagger.MembersInjector;

import ru.galnelio.core_common.view.systembar.SystemBarSettings;

public final class PreferencesNotificationsFragment_MembersInjector implements MembersInjector<PreferencesNotificationsFragment> {
  /**
   * Sets the field directly, without a null check; it must stay non-private.
   */
  public static void injectSystemBarSettings(PreferencesNotificationsFragment instance, SystemBarSettings systemBarSettings) {
    instance.systemBarSettings = systemBarSettings;
  }
}
