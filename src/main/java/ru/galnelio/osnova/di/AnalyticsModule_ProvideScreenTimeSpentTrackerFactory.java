/*
 * Builds the ScreenTimeSpentTracker from a coroutine scope and the screen-hit and screen-ping
 * sending use cases, which are the types the two sibling use-case factories return.
 */
package ru.galnelio.osnova.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.galnelio.feature_analytics.ScreenTimeSpentTracker;
import ru.galnelio.feature_analytics_impl.usecase.SendScreenHitAnalyticsUseCase;
import ru.galnelio.feature_analytics_impl.usecase.SendScreenPingAnalyticsUseCase;

public final class AnalyticsModule_ProvideScreenTimeSpentTrackerFactory implements Provider {
  public static ScreenTimeSpentTracker provideScreenTimeSpentTracker(AnalyticsModule instance,
      CoroutineScope coroutineScope,
      SendScreenHitAnalyticsUseCase sendScreenHitAnalyticsUseCase,
      SendScreenPingAnalyticsUseCase sendScreenPingAnalyticsUseCase) {
    // The three arguments reach the module in the order they are received, and its result goes
    // through Preconditions.c.
    return Preconditions.c(instance.provideScreenTimeSpentTracker(coroutineScope, sendScreenHitAnalyticsUseCase, sendScreenPingAnalyticsUseCase));
  }
}
