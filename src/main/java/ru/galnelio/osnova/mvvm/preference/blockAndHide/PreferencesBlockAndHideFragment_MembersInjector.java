package ru.galnelio.osnova.mvvm.preference.blockAndHide;

import dagger.MembersInjector;

import ru.galnelio.core_common.view.systembar.SystemBarSettings;

public final class PreferencesBlockAndHideFragment_MembersInjector implements MembersInjector<PreferencesBlockAndHideFragment> {
  /**
   * Sets the field directly with no null check; it must stay non-private.
   */
  public static void injectSystemBarSettings(PreferencesBlockAndHideFragment instance, SystemBarSettings systemBarSettings) {
    instance.systemBarSettings = systemBarSettings;
  }
}
