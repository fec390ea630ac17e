/*
 * Dagger Factory of String; get() simply delegates to the static provide(), which returns
 * PreferencesAccountEmailModel_HiltModules$KeyModule.provide() through Preconditions.d.
 */
package ru.galnelio.osnova.mvvm.preference.accountemail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferencesAccountEmailModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.d(PreferencesAccountEmailModel_HiltModules$KeyModule.provide());
  }
}
