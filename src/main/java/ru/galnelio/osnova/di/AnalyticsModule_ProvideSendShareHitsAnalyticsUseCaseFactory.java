/*
 * Creates the SendShareHitAnalyticsUseCase from a dispatcher and the AnalyticsService through the
 * supplied AnalyticsModule instance, and the analytics manager factory takes it as its last
 * argument.
 */
package ru.galnelio.osnova.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import ru.galnelio.feature_analytics_impl.service.AnalyticsService;
import ru.galnelio.feature_analytics_impl.usecase.SendShareHitAnalyticsUseCase;

public final class AnalyticsModule_ProvideSendShareHitsAnalyticsUseCaseFactory implements Provider {
  public static SendShareHitAnalyticsUseCase provideSendShareHitsAnalyticsUseCase(
      AnalyticsModule instance, CoroutineDispatcher dispatcherDefault,
      AnalyticsService analyticsService) {
    // The module's result is run through Preconditions.c before the caller receives it.
    return Preconditions.c(instance.provideSendShareHitsAnalyticsUseCase(dispatcherDefault, analyticsService));
  }
}
