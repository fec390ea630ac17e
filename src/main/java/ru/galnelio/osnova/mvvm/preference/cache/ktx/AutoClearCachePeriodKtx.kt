/*
 * Maps each AutoClearCachePeriod value to the string resource used to display it. The when has no
 * else branch, so a period added to AutoClearCachePeriod must be mapped here before this compiles.
 */
package ru.galnelio.osnova.mvvm.preference.cache.ktx

import androidx.annotation.StringRes
import ru.galnelio.feature_cache.model.AutoClearCachePeriod
import ru.galnelio.osnova.R

@StringRes
fun AutoClearCachePeriod.asStringId(): Int {
    return when (this) {
        AutoClearCachePeriod.NEVER -> R.string.auto_clear_cache_period_never
        AutoClearCachePeriod.ONE_WEEK -> R.string.auto_clear_cache_period_one_week
        AutoClearCachePeriod.THREE_DAYS -> R.string.auto_clear_cache_period_three_days
        AutoClearCachePeriod.ONE_DAY -> R.string.auto_clear_cache_period_one_day
    }
}
