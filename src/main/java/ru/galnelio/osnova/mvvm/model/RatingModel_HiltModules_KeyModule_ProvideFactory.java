/*
 * Dagger Factory of String; get() calls static provide(), which returns
 * RatingModel_HiltModules$KeyModule.provide() through Preconditions.d.
 */
package ru.galnelio.osnova.mvvm.model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RatingModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.d(RatingModel_HiltModules$KeyModule.provide());
  }
}
