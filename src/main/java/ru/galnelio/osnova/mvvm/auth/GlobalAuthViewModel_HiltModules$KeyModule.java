/*
 * Supplies the fully qualified class name of GlobalAuthViewModel as a String key, and the private
 * constructor blocks instances, leaving only the static provider method.
 */
package ru.galnelio.osnova.mvvm.auth;

import dagger.Provides;

@dagger.Module
public final class GlobalAuthViewModel_HiltModules$KeyModule {
  private GlobalAuthViewModel_HiltModules$KeyModule() {
  }

  @Provides
  public static String provideViewModelKey() {
    return "ru.galnelio.osnova.mvvm.auth.GlobalAuthViewModel";
  }
}
