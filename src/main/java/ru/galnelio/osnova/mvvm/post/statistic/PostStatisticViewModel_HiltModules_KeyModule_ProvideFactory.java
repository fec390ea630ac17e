/*
 * Dagger Factory of String; get() simply delegates to static provide(), which returns
 * PostStatisticViewModel_HiltModules$KeyModule.provide() through Preconditions.d.
 */
package ru.galnelio.osnova.mvvm.post.statistic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PostStatisticViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.d(PostStatisticViewModel_HiltModules$KeyModule.provide());
  }
}
