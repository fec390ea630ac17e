/*
 * Handles the app's cache: it deletes the cache directories, soft-clears the database, reports the
 * combined size as readable text, and schedules or cancels a periodic clearing job. The chosen
 * period is saved to preferences and published through a state flow. That flow is seeded from the
 * saved period when the object is built.
 */
package ru.galnelio.feature_cache_impl

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import ru.galnelio.core_utils.file.ktx.sizeOrZero
import ru.galnelio.feature_cache.CacheManager
import ru.galnelio.feature_cache.DbCacheRepository
import ru.galnelio.feature_cache.cacheClearedEventBus.SetCacheClearedUseCase
import ru.galnelio.feature_cache.model.AutoClearCachePeriod
import ru.galnelio.feature_cache_impl.workManager.PeriodicClearCacheWorker
import ru.galnelio.feature_storage_preferences.PreferenceStorage
import kotlin.math.log10
import kotlin.math.pow

class CacheManagerImpl(
    private val context: Context,
    databaseName: String,
    private val dbCacheRepository: DbCacheRepository,
    private val setCacheClearedUseCase: SetCacheClearedUseCase,
    private val workManager: WorkManager,
    private val preferenceStorage: PreferenceStorage
) : CacheManager {

    /**
     * Filled once at construction from preferences; if no period was ever saved, it uses
     * DEFAULT_PERIOD.
     */
    private val periodFlow = MutableStateFlow(loadSavedPeriod() ?: DEFAULT_PERIOD)
    override val periodStateFlow = periodFlow.asStateFlow()

    /**
     * listOfNotNull leaves out externalCacheDir when Android returns null for it, for example when
     * external storage is unavailable.
     */
    private val cacheDirs = listOfNotNull(
        context.cacheDir, context.externalCacheDir, context.codeCacheDir
    )
    private val databaseFile = context.getDatabasePath(databaseName)

    /**
     * Files are deleted first, then the database tables are cleared. The cleared event fires only
     * after both finish, and only if neither step throws.
     */
    override suspend fun clearCache() = withContext(Dispatchers.IO) {
        cacheDirs.forEach { it.deleteRecursively() }
        dbCacheRepository.softClearDatabase()
        setCacheClearedUseCase()
    }

    override suspend fun getCacheSizeFormatted(): String = withContext(Dispatchers.IO) {
        // The database file counts toward the size, even though clearCache only empties its tables
        // and never deletes the file.
        val bytes = (cacheDirs + databaseFile).sumOf { it.sizeOrZero() }
        if (bytes <= 0) {
            "0"
        } else {
            val units = context.resources.getStringArray(R.array.memory_units)
            // The result is the floor of log base 1024 of the byte count. For 1,572,864 bytes this
            // is 6.197 / 3.010 = 2.06, giving 2, so the text is 1,572,864 / 1024² = "1.50" plus
            // units[2].
            val digitGroups = (log10(bytes.toDouble()) / log10(1024.0)).toInt()
            // String.format uses the default locale, so the decimal separator can be a comma.
            String.format(
                "%.2f %s",
                bytes.toDouble() / 1024.0.pow(digitGroups.toDouble()),
                units[digitGroups]
            )
        }
    }

    /**
     * REPLACE swaps out any existing schedule under the same unique name. The job runs only while
     * the device is idle.
     */
    override fun setAutoClearPeriod(period: AutoClearCachePeriod) {
        if (period == AutoClearCachePeriod.NEVER) {
            workManager.cancelUniqueWork(CLEAR_CACHE_WORK_NAME)
        } else {
            val constraints = Constraints.Builder().setRequiresDeviceIdle(true).build()
            val request = PeriodicWorkRequest.Builder(
                PeriodicClearCacheWorker::class.java, period.duration
            ).setConstraints(constraints).build()
            workManager.enqueueUniquePeriodicWork(
                CLEAR_CACHE_WORK_NAME, ExistingPeriodicWorkPolicy.REPLACE, request
            )
        }
        // The period is saved by ordinal, which loadSavedPeriod maps back with fromOrdinal. This
        // runs for NEVER as well, so NEVER is remembered too.
        preferenceStorage.clearCachePeriodOrdinal = period.ordinal
        periodFlow.value = period
    }

    fun loadSavedPeriod(): AutoClearCachePeriod? {
        val savedPeriodOrdinal = preferenceStorage.clearCachePeriodOrdinal
        // Int.MIN_VALUE marks "never saved"; the caller then falls back to DEFAULT_PERIOD.
        return if (savedPeriodOrdinal == Int.MIN_VALUE) {
            null
        } else {
            AutoClearCachePeriod.fromOrdinal(savedPeriodOrdinal)
        }
    }

    companion object {
        val DEFAULT_PERIOD = AutoClearCachePeriod.THREE_DAYS
        /**
         * The same unique name is used for both enqueueing and cancelling, so at most one periodic
         * clear job exists.
         */
        private const val CLEAR_CACHE_WORK_NAME = "periodic_clear_cache"
    }
}
