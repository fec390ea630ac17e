/*
 * Builds a ContentReadCountTracker by passing the content-read analytics use case and a coroutine
 * scope to the given AnalyticsModule instance, and returns its result through Preconditions.c.
 */
package ru.galnelio.osnova.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.galnelio.feature_analytics.ContentReadCountTracker;
import ru.galnelio.osnova.usecase.analytics.ContentReadAnalyticsUseCase;

public final class AnalyticsModule_ProvideContentReadCountTrackerFactory implements Provider {
  /**
   * The caller passes in the module instance; no singleton is read here.
   */
  public static ContentReadCountTracker provideContentReadCountTracker(AnalyticsModule instance,
      ContentReadAnalyticsUseCase contentReadAnalyticsUseCase, CoroutineScope coroutineScope) {
    return Preconditions.c(instance.provideContentReadCountTracker(contentReadAnalyticsUseCase, coroutineScope));
  }
}
