/*
 * Builds a SearchRepository by passing a SearchLocalDataSource and a SearchHistoryMapper to the
 * SearchFeatureModule instance given at construction. get() resolves both providers, the local
 * data source first, and then calls the static method. That method throws NullPointerException if
 * the module returns null, so dependents never receive a null repository.
 */
package ru.galnelio.osnova.di.features;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.feature_search.repository.SearchRepository;
import ru.galnelio.feature_search_impl.mapper.SearchHistoryMapper;
import ru.galnelio.osnova.datasource.search.SearchLocalDataSource;

public final class SearchFeatureModule_ProvideSearchRepositoryFactory implements Provider<SearchRepository> {
  private final SearchFeatureModule module;

  private final Provider<SearchLocalDataSource> searchLocalDataSource;

  private final Provider<SearchHistoryMapper> searchHistoryMapper;

  public SearchFeatureModule_ProvideSearchRepositoryFactory(SearchFeatureModule module,
      Provider<SearchLocalDataSource> searchLocalDataSource,
      Provider<SearchHistoryMapper> searchHistoryMapper) {
    this.module = module;
    this.searchLocalDataSource = searchLocalDataSource;
    this.searchHistoryMapper = searchHistoryMapper;
  }

  @Override
  public SearchRepository get() {
    // Both inputs are resolved again on each call, and this factory stores no result between
    // calls.
    return provideSearchRepository(module, searchLocalDataSource.get(), searchHistoryMapper.get());
  }

  /**
   * Callers that already hold the module and both inputs can use this directly, with no factory
   * instance.
   */
  public static SearchRepository provideSearchRepository(SearchFeatureModule instance,
      SearchLocalDataSource searchLocalDataSource, SearchHistoryMapper searchHistoryMapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchRepository(searchLocalDataSource, searchHistoryMapper));
  }
}
