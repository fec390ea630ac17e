/*
 * Dagger String Factory: get() delegates to static provide(), which returns
 * WritingEntryModel_HiltModules$KeyModule.provide() passed through Preconditions.d.
 */
package ru.galnelio.osnova.mvvm.model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WritingEntryModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.d(WritingEntryModel_HiltModules$KeyModule.provide());
  }
}
