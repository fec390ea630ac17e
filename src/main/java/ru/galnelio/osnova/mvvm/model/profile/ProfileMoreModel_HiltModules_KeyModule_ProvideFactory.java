/*
 * Dagger String Factory: get() delegates to static provide(), which returns
 * ProfileMoreModel_HiltModules$KeyModule.provide() passed through Preconditions.d.
 */
package ru.galnelio.osnova.mvvm.model.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileMoreModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.d(ProfileMoreModel_HiltModules$KeyModule.provide());
  }
}
