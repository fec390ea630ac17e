package ru.galnelio.osnova.mvvm.preference.cache;

import dagger.MembersInjector;

import ru.galnelio.core_common.view.systembar.SystemBarSettings;

public final class PreferencesCacheFragment_MembersInjector implements MembersInjector<PreferencesCacheFragment> {
  /**
   * Sets the field directly with no null check; it must stay non-private.
   */
  public static void injectSystemBarSettings(PreferencesCacheFragment instance, SystemBarSettings systemBarSettings) {
    instance.systemBarSettings = systemBarSettings;
  }
}
