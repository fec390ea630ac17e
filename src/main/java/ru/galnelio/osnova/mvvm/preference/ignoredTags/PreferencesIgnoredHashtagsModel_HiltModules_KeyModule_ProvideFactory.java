/*
 * Hands Dagger the String key from this package's KeyModule.provideKey, passed through
 * Preconditions.d, via static provideKey and get.
 */
package ru.galnelio.osnova.mvvm.preference.ignoredTags;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferencesIgnoredHashtagsModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // No caching: each call runs provideKey again.
    return provideKey();
  }

  public static String provideKey() {
    return Preconditions.d(PreferencesIgnoredHashtagsModel_HiltModules$KeyModule.provideKey());
  }
}
