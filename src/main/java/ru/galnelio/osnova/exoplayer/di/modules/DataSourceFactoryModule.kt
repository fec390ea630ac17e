/*
 * Builds the app-wide DataSource.Factory. It reads media through the shared SimpleCache and
 * fetches from a DefaultDataSource on a miss, so every player using it shares the same cached
 * bytes.
 */
package ru.galnelio.osnova.exoplayer.di.modules

import android.content.Context
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.SimpleCache
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
@Module
object DataSourceFactoryModule {
    @Provides
    @Singleton
    fun provideDataSourceFactory(
        @ApplicationContext context: Context,
        simpleCache: SimpleCache,
    ): DataSource.Factory {
        // Every source this factory creates reads the cache first. The upstream
        // DefaultDataSource.Factory resolves the URI schemes it supports, such as http, file and
        // content.
        return CacheDataSource.Factory().apply {
            setCache(simpleCache)
            setUpstreamDataSourceFactory(DefaultDataSource.Factory(context))
        }
    }
}
