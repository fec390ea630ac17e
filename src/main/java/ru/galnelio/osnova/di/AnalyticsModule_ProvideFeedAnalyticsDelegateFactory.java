/*
 * Supplies a FeedAnalyticsDelegate by resolving a CoroutineScope, an AnalyticsManager and
 * AnalyticsSettings from their providers and passing them, in that order, to the held
 * AnalyticsModule. get() does the provider lookups, and the static method takes ready objects, so
 * the call into the module lives in one place for both paths.
 */
package ru.galnelio.osnova.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.galnelio.feature_analytics.AnalyticsManager;
import ru.galnelio.feature_analytics.FeedAnalyticsDelegate;
import ru.galnelio.feature_analytics_impl.settings.AnalyticsSettings;

public final class AnalyticsModule_ProvideFeedAnalyticsDelegateFactory implements Factory<FeedAnalyticsDelegate> {
  private final AnalyticsModule module;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<AnalyticsSettings> analyticsSettingsProvider;

  /**
   * The module is stored as an instance because provideFeedAnalyticsDelegate is an instance method
   * on it, not a static one.
   */
  public AnalyticsModule_ProvideFeedAnalyticsDelegateFactory(AnalyticsModule module,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AnalyticsSettings> analyticsSettingsProvider) {
    this.module = module;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.analyticsSettingsProvider = analyticsSettingsProvider;
  }

  @Override
  public FeedAnalyticsDelegate get() {
    // The argument order must match the parameters of provideFeedAnalyticsDelegate, and each of
    // the three providers is called once per get().
    return provideFeedAnalyticsDelegate(module, coroutineScopeProvider.get(), analyticsManagerProvider.get(), analyticsSettingsProvider.get());
  }

  public static FeedAnalyticsDelegate provideFeedAnalyticsDelegate(AnalyticsModule module,
      CoroutineScope coroutineScope, AnalyticsManager analyticsManager,
      AnalyticsSettings analyticsSettings) {
    return Preconditions.d(module.provideFeedAnalyticsDelegate(coroutineScope, analyticsManager, analyticsSettings));
  }
}
