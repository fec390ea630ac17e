/*
 * Dagger Factory of String; get() forwards to static provide(), which wraps
 * HomeModel_HiltModules$KeyModule.provide() in Preconditions.d.
 */
package ru.galnelio.osnova.mvvm.model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.d(HomeModel_HiltModules$KeyModule.provide());
  }
}
