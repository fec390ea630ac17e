/*
 * Hands Dagger the String key from this package's KeyModule.provideKey, passed through
 * Preconditions.d, via static provideKey and get.
 */
package ru.galnelio.osnova.mvvm.preference.feed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferencesFeedModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  public static String provideKey() {
    return Preconditions.d(PreferencesFeedModel_HiltModules$KeyModule.provideKey());
  }

  @Override
  public String get() {
    // Every call runs provideKey again, with no caching.
    return provideKey();
  }
}
