package ru.galnelio.feature_cache

import kotlinx.coroutines.flow.StateFlow
import ru.galnelio.feature_cache.model.AutoClearCachePeriod

/**
 * Clears the app's cache, tells its size, and keeps the period of automatic clearing.
 */
interface CacheManager {
    val periodStateFlow: StateFlow<AutoClearCachePeriod>

    suspend fun clearCache()

    suspend fun getCacheSizeFormatted(): String

    fun setAutoClearPeriod(period: AutoClearCachePeriod)
}
