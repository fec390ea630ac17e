/*
 * Hands Dagger the String key from this package's KeyModule.provideKey, through Preconditions.d,
 * via static provideKey and get.
 */
package ru.galnelio.osnova.mvvm.subsite;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubsiteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  public static String provideKey() {
    return Preconditions.d(SubsiteViewModel_HiltModules$KeyModule.provideKey());
  }

  @Override
  public String get() {
    // No caching: each call runs provideKey again.
    return provideKey();
  }
}
