/*
 * Dagger module with one static provider that always returns true; it cannot be instantiated.
 */
package ru.galnelio.osnova.mvvm.auth.screens.startAuth;

import dagger.Provides;

@dagger.Module
public final class SignInSignUpViewModel_HiltModules$KeyModule {
  private SignInSignUpViewModel_HiltModules$KeyModule() {
  }

  @Provides
  public static boolean provideKeyFlag() {
    return true;
  }
}
