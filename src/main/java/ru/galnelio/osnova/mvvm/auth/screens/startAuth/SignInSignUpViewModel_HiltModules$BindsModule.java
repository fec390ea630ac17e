/*
 * Dagger module binding SignInSignUpViewModel as a ViewModel; the private constructor blocks
 * instances.
 */
package ru.galnelio.osnova.mvvm.auth.screens.startAuth;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

@dagger.Module
public abstract class SignInSignUpViewModel_HiltModules$BindsModule {
  private SignInSignUpViewModel_HiltModules$BindsModule() {
  }

  @Binds
  public abstract ViewModel bindViewModel(SignInSignUpViewModel viewModel);
}
