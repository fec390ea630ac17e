/*
 * Dagger module with one static provider that always returns true.
 */
package ru.galnelio.osnova.mvvm.topics;

import dagger.Provides;

@dagger.Module
public final class TopicsViewModel_HiltModules$KeyModule {
  private TopicsViewModel_HiltModules$KeyModule() {
  }

  @Provides
  public static boolean provide() {
    return true;
  }
}
