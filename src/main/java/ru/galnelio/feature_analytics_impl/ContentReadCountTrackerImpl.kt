package ru.galnelio.feature_analytics_impl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.galnelio.feature_analytics.ContentReadCountTracker
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

class ContentReadCountTrackerImpl(
  private val analyticsSender: suspend (Int) -> Unit,
  private val scope: CoroutineScope,
) : ContentReadCountTracker {
  private val readFlags = ConcurrentHashMap<Int, Boolean>()
  private val sent = AtomicBoolean(false)

  override fun trackRead(contentId: Int, readCount: Int) {
    // Only ids already in readFlags get marked. An unknown id leaves the map unchanged.
    readFlags.computeIfPresent(contentId) { _, _ -> true }
    // With an empty map this is 0 / 0.0 = NaN, which fails the check below. With 3 of 4 read it is
    // 0.75 and sends.
    val progress = readFlags.values.count { it } / readFlags.size.toDouble()
    // compareAndSet sends at most once per instance, even when calls race.
    if (progress >= 0.75 && sent.compareAndSet(false, true)) {
      scope.launch(Dispatchers.IO) { analyticsSender(readCount) }
    }
  }

  companion object {
    const val INITIAL_COUNT = 0
  }
}
