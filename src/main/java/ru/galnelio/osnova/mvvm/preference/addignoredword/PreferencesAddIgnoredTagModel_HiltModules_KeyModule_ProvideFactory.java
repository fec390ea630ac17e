/*
 * Dagger String Factory whose get() and static provide() return the key module's string, the
 * model's fully qualified class name, through Preconditions.d.
 */
package ru.galnelio.osnova.mvvm.preference.addignoredword;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferencesAddIgnoredTagModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.d(PreferencesAddIgnoredTagModel_HiltModules$KeyModule.provideKey());
  }
}
