/*
 * Dagger Factory of String: get() delegates to static provide(), which returns
 * RepostsViewModel_HiltModules$KeyModule.provide() passed through Preconditions.d.
 */
package ru.galnelio.osnova.mvvm.fragment.reposts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepostsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.d(RepostsViewModel_HiltModules$KeyModule.provide());
  }
}
