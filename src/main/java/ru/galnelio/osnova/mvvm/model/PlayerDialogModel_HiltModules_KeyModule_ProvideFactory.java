/*
 * Dagger String Factory: get() delegates to static provide(), which returns
 * PlayerDialogModel_HiltModules$KeyModule.provide() passed through Preconditions.d.
 */
package ru.galnelio.osnova.mvvm.model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerDialogModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.d(PlayerDialogModel_HiltModules$KeyModule.provide());
  }
}
