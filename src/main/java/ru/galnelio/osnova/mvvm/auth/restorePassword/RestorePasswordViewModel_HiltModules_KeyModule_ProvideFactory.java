/*
 * Exposes the RestorePasswordViewModel key String through a Factory, where get() forwards to the
 * static method and that method returns what
 * RestorePasswordViewModel_HiltModules$KeyModule.provideViewModelKey gives back.
 */
package ru.galnelio.osnova.mvvm.auth.restorePassword;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RestorePasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provideRestorePasswordViewModelKey();
  }

  public static String provideRestorePasswordViewModelKey() {
    return Preconditions.d(RestorePasswordViewModel_HiltModules$KeyModule.provideViewModelKey());
  }
}
