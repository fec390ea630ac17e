package ru.galnelio.feature_cache.model

import java.time.Duration

/**
 * How often the cache clears itself. The ordinal is what gets saved, so the order must stay.
 */
enum class AutoClearCachePeriod(val duration: Duration) {
    NEVER(Duration.ZERO),
    ONE_DAY(Duration.ofDays(1)),
    THREE_DAYS(Duration.ofDays(3)),
    ONE_WEEK(Duration.ofDays(7));

    companion object {
        /**
         * Null for an ordinal no period has, e.g. one saved by a build with more periods.
         */
        fun fromOrdinal(ordinal: Int): AutoClearCachePeriod? = entries.getOrNull(ordinal)
    }
}
