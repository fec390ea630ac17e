/*
 * Exposes the ChangePasswordViewModel key String through a Factory, where get() forwards to the
 * static method and that method returns what
 * ChangePasswordViewModel_HiltModules$KeyModule.provideViewModelKey gives back.
 */
package ru.galnelio.osnova.mvvm.auth.screens.changePassword;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangePasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provideChangePasswordViewModelKey();
  }

  public static String provideChangePasswordViewModelKey() {
    return Preconditions.d(ChangePasswordViewModel_HiltModules$KeyModule.provideViewModelKey());
  }
}
