/*
 * Creates the SendScreenPingAnalyticsUseCase from a dispatcher and the AnalyticsService through
 * the supplied AnalyticsModule instance.
 */
package ru.galnelio.osnova.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import ru.galnelio.feature_analytics_impl.service.AnalyticsService;
import ru.galnelio.feature_analytics_impl.usecase.SendScreenPingAnalyticsUseCase;

public final class AnalyticsModule_ProvideSendScreenPingAnalyticsUseCaseFactory implements Provider {
  public static SendScreenPingAnalyticsUseCase provideSendScreenPingAnalyticsUseCase(
      AnalyticsModule instance, CoroutineDispatcher dispatcherDefault,
      AnalyticsService analyticsService) {
    // The screen-time tracker factory takes this use case together with the screen-hit one, so
    // both must be providable before the tracker.
    return Preconditions.c(instance.provideSendScreenPingAnalyticsUseCase(dispatcherDefault, analyticsService));
  }
}
