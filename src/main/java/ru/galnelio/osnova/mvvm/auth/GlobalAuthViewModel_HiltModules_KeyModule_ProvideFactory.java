/*
 * Exposes GlobalAuthViewModel's key String as a Factory: get() and the static method both return
 * the fixed class name that KeyModule.provideViewModelKey supplies.
 */
package ru.galnelio.osnova.mvvm.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GlobalAuthViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provideGlobalAuthViewModelKey();
  }

  public static String provideGlobalAuthViewModelKey() {
    return Preconditions.d(GlobalAuthViewModel_HiltModules$KeyModule.provideViewModelKey());
  }
}
