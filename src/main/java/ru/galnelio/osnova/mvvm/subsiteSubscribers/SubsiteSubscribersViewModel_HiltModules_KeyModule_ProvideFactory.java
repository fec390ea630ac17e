/*
 * Hands Dagger the String key from this package's KeyModule.provideKey, passed through
 * Preconditions.d, via static provideKey and get.
 */
package ru.galnelio.osnova.mvvm.subsiteSubscribers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubsiteSubscribersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  public static String provideKey() {
    return Preconditions.d(SubsiteSubscribersViewModel_HiltModules$KeyModule.provideKey());
  }

  @Override
  public String get() {
    // Each call runs the static provideKey again, with no caching.
    return provideKey();
  }
}
