/*
 * Dagger module that provides the fully qualified name of PreferencesIgnoredHashtagsModel as a
 * String key; the private constructor blocks instantiation.
 */
package ru.galnelio.osnova.mvvm.preference.ignoredTags;

import dagger.Provides;

@dagger.Module
public final class PreferencesIgnoredHashtagsModel_HiltModules$KeyModule {
  private PreferencesIgnoredHashtagsModel_HiltModules$KeyModule() {
  }

  @Provides
  public static String provideKey() {
    return "ru.galnelio.osnova.mvvm.preference.ignoredTags.PreferencesIgnoredHashtagsModel";
  }
}
