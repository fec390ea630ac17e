/*
 * Wires search history in layers: the DAO backs SearchLocalDataSourceImpl, which
 * SearchRepositoryImpl uses together with SearchHistoryMapper. Neither provider is scoped, so each
 * injection rebuilds the chain.
 */
package ru.galnelio.osnova.di.features

import dagger.Module
import dagger.Provides
import ru.galnelio.feature_search.repository.SearchRepository
import ru.galnelio.feature_search_impl.mapper.SearchHistoryMapper
import ru.galnelio.feature_search_impl.repository.SearchRepositoryImpl
import ru.galnelio.osnova.datasource.search.SearchLocalDataSource
import ru.galnelio.osnova.datasource.search.SearchLocalDataSourceImpl
import ru.galnelio.osnova.db.dao.SearchHistoryDao

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
@Module
class SearchFeatureModule {

    @Provides
    fun provideSearchLocalDataSource(
        searchHistoryDao: SearchHistoryDao
    ) : SearchLocalDataSource =
        SearchLocalDataSourceImpl(searchHistoryDao)

    @Provides
    fun provideSearchRepository(
        searchLocalDataSource: SearchLocalDataSource,
        searchHistoryMapper: SearchHistoryMapper,
    ) : SearchRepository =
        SearchRepositoryImpl(
            localDataSource = searchLocalDataSource,
            mapper = searchHistoryMapper,
        )
}
