/*
 * Supplies a String key to Dagger through the Factory interface; get and the static provideKey
 * both return the value of EditSubsiteInfoViewModel_HiltModules.KeyModule.provide() passed through
 * Preconditions.d.
 */
package ru.galnelio.osnova.mvvm.editSubsiteInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditSubsiteInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static String provideKey() {
    return Preconditions.d(EditSubsiteInfoViewModel_HiltModules.KeyModule.provide());
  }
}
