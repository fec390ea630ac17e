/*
 * Wraps a ScreenTimeSpentTracker in a ScreenTimeSpentDelegate through the given AnalyticsModule
 * instance, and needs the type that the screen-time tracker factory in this package produces.
 */
package ru.galnelio.osnova.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.feature_analytics.ScreenTimeSpentTracker;
import ru.galnelio.feature_analytics.delegate.ScreenTimeSpentDelegate;

public final class AnalyticsModule_ProvideScreenTimeSpentDelegateFactory implements Provider {
  public static ScreenTimeSpentDelegate provideScreenTimeSpentDelegate(
      AnalyticsModule instance, ScreenTimeSpentTracker screenTimeSpentTracker) {
    return Preconditions.c(instance.provideScreenTimeSpentDelegate(screenTimeSpentTracker));
  }
}
