/*
 * Dagger Factory of String; get() simply delegates to static provide(), which returns
 * PreferencesAboutViewModel_HiltModules$KeyModule.provide() through Preconditions.d.
 */
package ru.galnelio.osnova.mvvm.preference.about;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferencesAboutViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.d(PreferencesAboutViewModel_HiltModules$KeyModule.provide());
  }
}
