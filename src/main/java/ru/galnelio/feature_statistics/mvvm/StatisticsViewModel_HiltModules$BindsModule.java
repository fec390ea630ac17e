/*
 * Module that binds the StatisticsViewModel factory as Object; the private constructor prevents
 * instantiation.
 */
package ru.galnelio.feature_statistics.mvvm;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StatisticsViewModel_HiltModules$BindsModule {
  private StatisticsViewModel_HiltModules$BindsModule() {
  }

  @Binds
  public abstract Object bind(
      StatisticsViewModel.Factory factory);
}
