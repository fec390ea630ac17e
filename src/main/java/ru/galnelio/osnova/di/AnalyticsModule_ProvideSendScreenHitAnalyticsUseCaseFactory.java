/*
 * Creates the SendScreenHitAnalyticsUseCase from a dispatcher, the AnalyticsService and
 * EntriesRepo through the given AnalyticsModule instance, and the screen-time tracker factory
 * consumes it.
 */
package ru.galnelio.osnova.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import ru.galnelio.feature_analytics_impl.service.AnalyticsService;
import ru.galnelio.feature_analytics_impl.usecase.SendScreenHitAnalyticsUseCase;
import ru.galnelio.osnova.storage.EntriesRepo;

public final class AnalyticsModule_ProvideSendScreenHitAnalyticsUseCaseFactory implements Provider {
  public static SendScreenHitAnalyticsUseCase provideSendScreenHitAnalyticsUseCase(
      AnalyticsModule instance, CoroutineDispatcher dispatcherDefault,
      AnalyticsService analyticsService, EntriesRepo entriesRepo) {
    // Of the four sending use cases provided in this package, this is the only one that also
    // receives EntriesRepo.
    return Preconditions.c(instance.provideSendScreenHitAnalyticsUseCase(dispatcherDefault, analyticsService, entriesRepo));
  }
}
