/*
 * Dagger module with one static provider that returns true; its private constructor prevents
 * instances.
 */
package ru.galnelio.feature_statistics.mvvm;

import dagger.Provides;

@dagger.Module
public final class BlogStatisticsViewModel_HiltModules$KeyModule {
  private BlogStatisticsViewModel_HiltModules$KeyModule() {
  }

  @Provides
  public static boolean provide() {
    return true;
  }
}
