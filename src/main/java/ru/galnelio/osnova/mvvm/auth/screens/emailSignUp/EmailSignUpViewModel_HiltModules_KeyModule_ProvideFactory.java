/*
 * Exposes the EmailSignUpViewModel key String through a Factory, where get() forwards to the
 * static method and that method returns what
 * EmailSignUpViewModel_HiltModules$KeyModule.provideViewModelKey gives back.
 */
package ru.galnelio.osnova.mvvm.auth.screens.emailSignUp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmailSignUpViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provideEmailSignUpViewModelKey();
  }

  public static String provideEmailSignUpViewModelKey() {
    return Preconditions.d(EmailSignUpViewModel_HiltModules$KeyModule.provideViewModelKey());
  }
}
