/*
 * Builds a FeedViewsTracker from a coroutine scope, the AnalyticsManager and the analytics
 * settings by delegating to the supplied AnalyticsModule instance.
 */
package ru.galnelio.osnova.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.galnelio.feature_analytics.AnalyticsManager;
import ru.galnelio.feature_analytics.FeedViewsTracker;
import ru.galnelio.feature_analytics_impl.settings.AnalyticsSettings;

public final class AnalyticsModule_ProvideFeedViewsTrackerFactory implements Provider {
  public static FeedViewsTracker provideFeedViewsTracker(AnalyticsModule instance,
      CoroutineScope coroutineScope, AnalyticsManager analyticsManager,
      AnalyticsSettings analyticsSettings) {
    // The AnalyticsManager argument has the type that the analytics manager factory in this
    // package returns.
    return Preconditions.c(instance.provideFeedViewsTracker(coroutineScope, analyticsManager, analyticsSettings));
  }
}
