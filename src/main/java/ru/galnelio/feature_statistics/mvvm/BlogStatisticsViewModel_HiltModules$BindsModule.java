/*
 * Dagger module whose abstract @Binds method exposes BlogStatisticsViewModel.Factory as Object;
 * its private constructor prevents instances.
 */
package ru.galnelio.feature_statistics.mvvm;

import dagger.Binds;

@dagger.Module
public abstract class BlogStatisticsViewModel_HiltModules$BindsModule {
  private BlogStatisticsViewModel_HiltModules$BindsModule() {
  }

  @Binds
  public abstract Object bindFactory(
      BlogStatisticsViewModel.Factory factory);
}
