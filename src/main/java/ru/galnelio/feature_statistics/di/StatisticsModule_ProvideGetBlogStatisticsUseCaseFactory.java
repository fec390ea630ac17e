/*
 * Adapts StatisticsModule's use-case method to a provider: create keeps the module, and get
 * forwards to the static helper, which asks the module each time.
 */
package ru.galnelio.feature_statistics.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.domain_statistics.usecase.GetBlogStatisticsUseCase;

public final class StatisticsModule_ProvideGetBlogStatisticsUseCaseFactory implements Factory<GetBlogStatisticsUseCase> {
  private final StatisticsModule module;

  private StatisticsModule_ProvideGetBlogStatisticsUseCaseFactory(StatisticsModule module) {
    this.module = module;
  }

  public static StatisticsModule_ProvideGetBlogStatisticsUseCaseFactory create(
      StatisticsModule module) {
    return new StatisticsModule_ProvideGetBlogStatisticsUseCaseFactory(module);
  }

  public static GetBlogStatisticsUseCase provideBlogStatisticsUseCase(StatisticsModule module) {
    return Preconditions.d(module.provideGetBlogStatisticsUseCase());
  }

  /**
   * Nothing is cached: two get calls mean two calls to provideGetBlogStatisticsUseCase, so whether
   * the use case is shared depends on the module alone.
   */
  @Override
  public GetBlogStatisticsUseCase get() {
    return provideBlogStatisticsUseCase(module);
  }
}
