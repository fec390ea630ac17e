/*
 * Dagger Factory of String; get() simply delegates to static provide(), which returns
 * PreferencesAccountModel_HiltModules$KeyModule.provide() through Preconditions.d.
 */
package ru.galnelio.osnova.mvvm.preference.account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferencesAccountModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.d(PreferencesAccountModel_HiltModules$KeyModule.provide());
  }
}
