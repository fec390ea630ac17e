/*
 * Dagger factory with no state or dependencies, returning the String key from KeyModule.provide.
 */
package ru.galnelio.osnova;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BasicMainModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static String provideKey() {
    return Preconditions.d(BasicMainModel_HiltModules.KeyModule.provide());
  }
}
