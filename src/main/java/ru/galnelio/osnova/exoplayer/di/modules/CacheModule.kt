/*
 * Provides one app-wide media cache on disk in a "media" folder under the app cache directory. It
 * evicts the least recently used data and keeps its index through a standalone database provider.
 */
package ru.galnelio.osnova.exoplayer.di.modules

import android.content.Context
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Singleton

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
@Module
object CacheModule {
    @Provides
    @Singleton
    fun provideSimpleCache(
        @ApplicationContext context: Context
    ): SimpleCache {
        // @Singleton makes sure only one SimpleCache is built. Media3 locks a SimpleCache folder,
        // so a second instance on the same directory would fail.
        val cacheDirectory = File(context.cacheDir, "media")
        // 100L * 1024 * 1024 = 104,857,600 bytes. The L keeps the product a Long.
        val leastRecentlyUsedCacheEvictor = LeastRecentlyUsedCacheEvictor(MAX_CACHE_BYTES)
        val databaseProvider = StandaloneDatabaseProvider(context.applicationContext)

        return SimpleCache(cacheDirectory, leastRecentlyUsedCacheEvictor, databaseProvider)
    }

    /**
     * The least recently used media are evicted once the cache grows past this size.
     */
    private const val MAX_CACHE_BYTES = 100L * 1024 * 1024
}
