package ru.galnelio.osnova.mvvm.preference.account;

import dagger.MembersInjector;

import ru.galnelio.core_common.view.systembar.SystemBarSettings;

public final class PreferencesAccountFragment_MembersInjector implements MembersInjector<PreferencesAccountFragment> {
  /**
   * Assigns the field directly, so it must stay non-private; no null check.
   */
  public static void injectSystemBarSettings(PreferencesAccountFragment instance, SystemBarSettings systemBarSettings) {
    instance.systemBarSettings = systemBarSettings;
  }
}
