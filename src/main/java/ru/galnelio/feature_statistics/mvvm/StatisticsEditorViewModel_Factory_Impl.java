/*
 * Adapts StatisticsEditorViewModel_Factory to the StatisticsEditorViewModel.Factory interface, so
 * callers pass only a StatisticsParam and the delegate supplies the other dependencies.
 */
package ru.galnelio.feature_statistics.mvvm;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import ru.galnelio.feature_statistics.mvvm.model.StatisticsParam;

public final class StatisticsEditorViewModel_Factory_Impl implements StatisticsEditorViewModel.Factory {
  private final StatisticsEditorViewModel_Factory delegateFactory;

  StatisticsEditorViewModel_Factory_Impl(StatisticsEditorViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public StatisticsEditorViewModel create(StatisticsParam initialParam) {
    return delegateFactory.get(initialParam);
  }

  /**
   * Wraps a single adapter in Dagger's InstanceFactory, so every get on the returned Provider
   * yields that same Factory object.
   */
  public static Provider<StatisticsEditorViewModel.Factory> createFactoryProvider(
      StatisticsEditorViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new StatisticsEditorViewModel_Factory_Impl(delegateFactory));
  }
}
