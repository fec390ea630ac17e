/*
 * Builds StatisticsEditorViewModel instances by combining a caller-supplied StatisticsParam with a
 * use case and a state provider taken from injected Providers. The providers are stored once at
 * construction and queried on every get call, so each view model receives whatever instances those
 * providers hand out at that moment.
 */
package ru.galnelio.feature_statistics.mvvm;

import javax.inject.Provider;

import ru.galnelio.domain_statistics.usecase.GetBlogStatisticsUseCase;
import ru.galnelio.feature_statistics.mvvm.model.StatisticsParam;
import ru.galnelio.feature_statistics.provider.StatisticsStateProvider;

public final class StatisticsEditorViewModel_Factory {
  private final Provider<GetBlogStatisticsUseCase> blogStatisticsUseCaseProvider;

  private final Provider<StatisticsStateProvider> statisticsStateProvider;

  public StatisticsEditorViewModel_Factory(
      Provider<GetBlogStatisticsUseCase> blogStatisticsUseCaseProvider,
      Provider<StatisticsStateProvider> statisticsStateProvider) {
    this.blogStatisticsUseCaseProvider = blogStatisticsUseCaseProvider;
    this.statisticsStateProvider = statisticsStateProvider;
  }

  /**
   * Resolves both dependencies per call, then passes them with initialParam to newInstance;
   * initialParam is not checked here.
   */
  public StatisticsEditorViewModel get(StatisticsParam initialParam) {
    return newInstance(initialParam, blogStatisticsUseCaseProvider.get(), statisticsStateProvider.get());
  }

  public static StatisticsEditorViewModel_Factory create(
      Provider<GetBlogStatisticsUseCase> blogStatisticsUseCaseProvider,
      Provider<StatisticsStateProvider> statisticsStateProvider) {
    return new StatisticsEditorViewModel_Factory(blogStatisticsUseCaseProvider, statisticsStateProvider);
  }

  /**
   * Static construction path that skips the providers and takes dependencies that are already
   * resolved.
   */
  public static StatisticsEditorViewModel newInstance(StatisticsParam initialParam,
      GetBlogStatisticsUseCase blogStatisticsUseCase,
      StatisticsStateProvider statisticsStateProvider) {
    return new StatisticsEditorViewModel(initialParam, blogStatisticsUseCase, statisticsStateProvider);
  }
}
