/*
 * Supplies a SearchLocalDataSource by asking the SearchFeatureModule instance it holds to build
 * one from a SearchHistoryDao. get() takes the DAO from its provider at call time and passes it to
 * the static method, which throws NullPointerException if the module returns null.
 */
package ru.galnelio.osnova.di.features;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.osnova.datasource.search.SearchLocalDataSource;
import ru.galnelio.osnova.db.dao.SearchHistoryDao;

public final class SearchFeatureModule_ProvideSearchLocalDataSourceFactory implements Provider<SearchLocalDataSource> {
  private final SearchFeatureModule module;

  private final Provider<SearchHistoryDao> dao;

  public SearchFeatureModule_ProvideSearchLocalDataSourceFactory(SearchFeatureModule module,
      Provider<SearchHistoryDao> dao) {
    this.module = module;
    this.dao = dao;
  }

  @Override
  public SearchLocalDataSource get() {
    // The DAO is fetched again on every call, because this factory keeps nothing between calls.
    return provideSearchLocalDataSource(module, dao.get());
  }

  public static SearchLocalDataSource provideSearchLocalDataSource(SearchFeatureModule instance,
      SearchHistoryDao dao) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchLocalDataSource(dao));
  }
}
