/*
 * Exposes the SignInSignUpViewModel key String through a Factory, where get() forwards to the
 * static method and that method returns what
 * SignInSignUpViewModel_HiltModules$KeyModule.provideViewModelKey gives back.
 */
package ru.galnelio.osnova.mvvm.auth.screens.startAuth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignInSignUpViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provideSignInSignUpViewModelKey();
  }

  public static String provideSignInSignUpViewModelKey() {
    return Preconditions.d(SignInSignUpViewModel_HiltModules$KeyModule.provideViewModelKey());
  }
}
