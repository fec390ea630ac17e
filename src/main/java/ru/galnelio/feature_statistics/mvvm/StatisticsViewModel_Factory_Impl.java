/*
 * Presents StatisticsViewModel_Factory through the StatisticsViewModel.Factory interface, so code
 * that holds only the interface can pass a StatisticsParam and get a view model back.
 */
package ru.galnelio.feature_statistics.mvvm;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import ru.galnelio.feature_statistics.mvvm.model.StatisticsParam;

public final class StatisticsViewModel_Factory_Impl implements StatisticsViewModel.Factory {
  private final StatisticsViewModel_Factory delegateFactory;

  StatisticsViewModel_Factory_Impl(StatisticsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * create and createViewModel are interchangeable; both hand the param straight to the wrapped
   * factory without any checks.
   */
  @Override
  public StatisticsViewModel create(StatisticsParam param) {
    return delegateFactory.createViewModel(param);
  }

  public StatisticsViewModel createViewModel(StatisticsParam param) {
    return delegateFactory.createViewModel(param);
  }

  public static Provider<StatisticsViewModel.Factory> create(
      StatisticsViewModel_Factory delegateFactory) {
    return InstanceFactory.a(new StatisticsViewModel_Factory_Impl(delegateFactory));
  }
}
