/*
 * Clears the app cache in a WorkManager background job on the IO dispatcher and logs the cache
 * size before and after. The assisted factory lets Dagger supply CacheManager while WorkManager
 * supplies the context and worker parameters.
 */
package ru.galnelio.feature_cache_impl.workManager

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.galnelio.feature_cache.CacheManager
import timber.log.Timber

class PeriodicClearCacheWorker @AssistedInject constructor(
    private val cacheManager: CacheManager,
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork() = withContext(Dispatchers.IO) {
        // A failed size lookup becomes null, so it never stops the clearing and shows as "null" in
        // the log.
        val cacheSizeBefore = runCatching { cacheManager.getCacheSizeFormatted() }.getOrNull()

        runCatching { cacheManager.clearCache() }.exceptionOrNull()?.let { exception ->
            Timber.e(exception, "PeriodicClearCacheWorker failed. Size before: $cacheSizeBefore")
            // A failed clear ends the job with failure and skips the second size lookup.
            return@withContext Result.failure()
        }

        val cacheSizeAfter = runCatching { cacheManager.getCacheSizeFormatted() }.getOrNull()

        // The completion message is wrapped in an exception object so that Timber logs it as a
        // throwable at debug level.
        Timber.d(CacheCleanupDebugException(
            "PeriodicClearCacheWorker completed. Size: $cacheSizeBefore -> $cacheSizeAfter"
        ))

        Result.success()
    }

    @AssistedFactory
    interface Factory {
        fun create(
            appContext: Context,
            workerParams: WorkerParameters
        ): PeriodicClearCacheWorker
    }

    class CacheCleanupDebugException(message: String) : Exception(message)
}
