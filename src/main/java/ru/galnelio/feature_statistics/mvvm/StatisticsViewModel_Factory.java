/*
 * Builds a StatisticsViewModel from a StatisticsParam given by the caller plus two dependencies
 * drawn from providers held since create. newInstance is the plain constructor call, and
 * createViewModel fills its last two arguments on each call.
 */
package ru.galnelio.feature_statistics.mvvm;

import dagger.internal.Provider;

import ru.galnelio.domain_statistics.usecase.GetBlogStatisticsUseCase;
import ru.galnelio.feature_statistics.mvvm.model.StatisticsParam;
import ru.galnelio.feature_statistics.provider.StatisticsStateProvider;

public final class StatisticsViewModel_Factory {
  private final Provider<GetBlogStatisticsUseCase> blogStatisticsUseCaseProvider;

  private final Provider<StatisticsStateProvider> stateProvider;

  private StatisticsViewModel_Factory(
      Provider<GetBlogStatisticsUseCase> blogStatisticsUseCaseProvider,
      Provider<StatisticsStateProvider> stateProvider) {
    this.blogStatisticsUseCaseProvider = blogStatisticsUseCaseProvider;
    this.stateProvider = stateProvider;
  }

  public static StatisticsViewModel_Factory create(
      Provider<GetBlogStatisticsUseCase> blogStatisticsUseCaseProvider,
      Provider<StatisticsStateProvider> stateProvider) {
    return new StatisticsViewModel_Factory(blogStatisticsUseCaseProvider, stateProvider);
  }

  public static StatisticsViewModel newInstance(StatisticsParam param,
      GetBlogStatisticsUseCase blogStatisticsUseCase, StatisticsStateProvider stateProvider) {
    return new StatisticsViewModel(param, blogStatisticsUseCase, stateProvider);
  }

  /**
   * Both providers are read on every call, so creating two view models takes two use-case lookups.
   * With the state provider factory the component passes in, it also yields two distinct
   * StatisticsStateProvider objects.
   */
  public StatisticsViewModel createViewModel(StatisticsParam param) {
    return newInstance(param, blogStatisticsUseCaseProvider.get(), stateProvider.get());
  }
}
