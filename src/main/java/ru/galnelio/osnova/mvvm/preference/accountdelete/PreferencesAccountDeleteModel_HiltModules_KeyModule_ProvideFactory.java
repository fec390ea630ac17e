/*
 * Dagger Factory of String; get() simply delegates to the static provide(), which returns
 * PreferencesAccountDeleteModel_HiltModules$KeyModule.provide() through Preconditions.d.
 */
package ru.galnelio.osnova.mvvm.preference.accountdelete;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferencesAccountDeleteModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.d(PreferencesAccountDeleteModel_HiltModules$KeyModule.provide());
  }
}
