/*
 * Hilt module in the app-wide singleton component that binds the cache feature's interfaces to
 * their implementation classes. One CacheClearedEventBus is shared: SetCacheClearedUseCase and
 * ObserveCacheClearedUseCase both wrap it, so an event set through one reaches collectors of the
 * other. CacheManagerImpl uses the set use case together with the database repository, WorkManager
 * and preference storage. Providers without @Singleton build a new object on each injection.
 */
package ru.galnelio.osnova.di.features

import javax.inject.Named
import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context
import androidx.work.WorkManager
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.galnelio.feature_cache.CacheManager
import ru.galnelio.feature_cache.DbCacheRepository
import ru.galnelio.feature_cache.cacheClearedEventBus.CacheClearedEventBus
import ru.galnelio.feature_cache.cacheClearedEventBus.ObserveCacheClearedUseCase
import ru.galnelio.feature_cache.cacheClearedEventBus.SetCacheClearedUseCase
import ru.galnelio.feature_cache_impl.CacheManagerImpl
import ru.galnelio.feature_cache_impl.DbCacheRepositoryImpl
import ru.galnelio.feature_cache_impl.cacheClearedEventBus.CacheClearedEventBusImpl
import ru.galnelio.feature_cache_impl.cacheClearedEventBus.ObserveCacheClearedUseCaseImpl
import ru.galnelio.feature_cache_impl.cacheClearedEventBus.SetCacheClearedUseCaseImpl
import ru.galnelio.feature_storage_preferences.PreferenceStorage
import ru.galnelio.osnova.db.AppDatabase

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
@Module
class CacheModule {

    /**
     * Scoped so every use case gets the same bus. Without it, the set and observe use cases would
     * each receive their own instance, and cache-cleared events would never reach observers.
     */
    @Provides
    @Singleton
    fun provideCacheClearedEventBus() : CacheClearedEventBus {
        return CacheClearedEventBusImpl()
    }

    @Provides
    fun provideCacheManager(
        @ApplicationContext context: Context,
        @Named("databaseName") databaseName: String,
        dbCacheRepository: DbCacheRepository,
        setCacheClearedUseCase: SetCacheClearedUseCase,
        workManager: WorkManager,
        storage: PreferenceStorage
    ) : CacheManager {
        return CacheManagerImpl(
            context = context,
            databaseName = databaseName,
            dbCacheRepository = dbCacheRepository,
            setCacheClearedUseCase = setCacheClearedUseCase,
            workManager = workManager,
            preferenceStorage = storage
        )
    }

    @Provides
    fun provideObserveCacheClearedUseCase(
        cacheClearedEventBus: CacheClearedEventBus
    ) : ObserveCacheClearedUseCase {
        return ObserveCacheClearedUseCaseImpl(cacheClearedEventBus)
    }

    @Provides
    fun provideDbCacheRepository(
        appDatabase: AppDatabase
    ) : DbCacheRepository {
        return DbCacheRepositoryImpl(appDatabase)
    }

    @Provides
    fun provideSetCacheClearedUseCase(
        cacheClearedEventBus: CacheClearedEventBus
    ) : SetCacheClearedUseCase {
        return SetCacheClearedUseCaseImpl(cacheClearedEventBus)
    }
}
