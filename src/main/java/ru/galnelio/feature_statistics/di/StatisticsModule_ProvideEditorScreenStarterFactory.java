/*
 * Static helper that asks StatisticsModule for an editor screen starter built around the given
 * view-model factory; the component calls it on every fragment injection.
 */
package ru.galnelio.feature_statistics.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.feature_statistics.mvvm.StatisticsViewModel;

public final class StatisticsModule_ProvideEditorScreenStarterFactory implements Factory<StatisticsEditorScreenStarter> {
  public static StatisticsEditorScreenStarter provideEditorScreenStarter(StatisticsModule module,
      StatisticsViewModel.Factory vmFactory) {
    return Preconditions.d(module.provideEditorScreenStarter(vmFactory));
  }
}
