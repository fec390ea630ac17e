/*
 * Provides the statistics data layer: the included Binds interface maps StatisticsRemoteDataSource
 * and StatisticsRepository to their implementations in the singleton component.
 */
package ru.galnelio.osnova.di;

import ru.galnelio.domain_statistics.StatisticsRepository;
import ru.galnelio.osnova.datasource.statistics.StatisticsRemoteDataSource;
import ru.galnelio.data_statistics.StatisticsRepositoryImpl;
import ru.galnelio.osnova.datasource.statistics.StatisticsRemoteDataSourceImpl;
import dagger.Module;

/**
 * Its bindings live in the nested Binds interface.
 */
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@Module(includes = {StatisticsModule.Binds.class})
public final class StatisticsModule {

    @dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
    @Module
    public interface Binds {
        /**
         * Written as dagger.Binds because the simple name Binds here refers to the enclosing
         * interface.
         */
        @dagger.Binds
        StatisticsRemoteDataSource bindStatisticsRemoteDataSource(StatisticsRemoteDataSourceImpl impl);

        @dagger.Binds
        StatisticsRepository bindStatisticsRepository(StatisticsRepositoryImpl impl);
    }
}
