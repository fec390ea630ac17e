/*
 * Creates the SendFeedHitsAnalyticsUseCase from a coroutine dispatcher and the AnalyticsService
 * through the supplied AnalyticsModule, and its result is a type the analytics manager factory
 * takes.
 */
package ru.galnelio.osnova.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import ru.galnelio.feature_analytics_impl.service.AnalyticsService;
import ru.galnelio.feature_analytics_impl.usecase.SendFeedHitsAnalyticsUseCase;

public final class AnalyticsModule_ProvideSendFeedAnalyticsUseCaseFactory implements Provider {
  public static SendFeedHitsAnalyticsUseCase provideSendFeedAnalyticsUseCase(
      AnalyticsModule instance, CoroutineDispatcher dispatcherDefault,
      AnalyticsService analyticsService) {
    // The dispatcher is whichever CoroutineDispatcher the graph binds for this parameter, and it
    // is passed straight to the module.
    return Preconditions.c(instance.provideSendFeedAnalyticsUseCase(dispatcherDefault, analyticsService));
  }
}
