/*
 * Static helper that asks StatisticsModule for the screen time-spent delegate; it is called once
 * for each statistics fragment injection.
 */
package ru.galnelio.feature_statistics.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.feature_analytics.delegate.ScreenTimeSpentDelegate;

public final class StatisticsModule_ProvideScreenTimeSpentDelegateFactory implements Factory<ScreenTimeSpentDelegate> {
  public static ScreenTimeSpentDelegate provideScreenTimeSpentDelegate(StatisticsModule module) {
    return Preconditions.d(module.provideScreenTimeSpentDelegate());
  }
}
