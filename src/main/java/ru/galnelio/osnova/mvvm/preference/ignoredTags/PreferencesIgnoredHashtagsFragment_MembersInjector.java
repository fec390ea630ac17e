/*
 * Writes a SystemBarSettings into the fragment's systemBarSettings field; the static method
 * assigns the given value directly, with no null check.
 */
package ru.galnelio.osnova.mvvm.preference.ignoredTags;

import dagger.MembersInjector;

import ru.galnelio.core_common.view.systembar.SystemBarSettings;

public final class PreferencesIgnoredHashtagsFragment_MembersInjector implements MembersInjector<PreferencesIgnoredHashtagsFragment> {
  public static void injectSystemBarSettings(PreferencesIgnoredHashtagsFragment instance,
      SystemBarSettings systemBarSettings) {
    instance.systemBarSettings = systemBarSettings;
  }
}
