/*
 * Exposes the EmailSignInViewModel key String through a Factory, where get() forwards to the
 * static method and that method returns what
 * EmailSignInViewModel_HiltModules$KeyModule.provideViewModelKey gives back.
 */
package ru.galnelio.osnova.mvvm.auth.screens.emailSignIn;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmailSignInViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provideEmailSignInViewModelKey();
  }

  public static String provideEmailSignInViewModelKey() {
    return Preconditions.d(EmailSignInViewModel_HiltModules$KeyModule.provideViewModelKey());
  }
}
