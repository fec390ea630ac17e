/*
 * Module whose only provider returns the constant true; the private constructor prevents
 * instantiation.
 */
package ru.galnelio.feature_statistics.mvvm;

import dagger.Module;
import dagger.Provides;

@Module
public final class StatisticsViewModel_HiltModules$KeyModule {
  private StatisticsViewModel_HiltModules$KeyModule() {
  }

  @Provides
  public static boolean provide() {
    return true;
  }
}
