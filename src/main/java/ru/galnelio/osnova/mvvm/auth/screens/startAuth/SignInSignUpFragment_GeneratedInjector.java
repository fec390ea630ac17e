/*
 * Hilt_SignInSignUpFragment casts its component to this and calls inject once.
 */
package ru.galnelio.osnova.mvvm.auth.screens.startAuth;

public interface SignInSignUpFragment_GeneratedInjector {
  void inject(SignInSignUpFragment signInSignUpFragment);
}
