/*
 * Reports read progress through analyticsSender once at least 75% of the known blocks are marked
 * read. Callers must fill blocksReadState with block ids mapped to false before they call
 * trackRead.
 */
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
  val blocksReadState = ConcurrentHashMap<Int, Boolean>()
  private val sent = AtomicBoolean(false)

  override fun trackRead(blockId: Int, entryId: Int) {
    // Only ids already in blocksReadState get marked. An unknown id leaves the map unchanged.
    blocksReadState.computeIfPresent(blockId) { _, _ -> true }
    // For example, 3 of 4 blocks read gives 0.75 and triggers the send. An empty map gives 0/0 =
    // NaN, which never passes the check.
    val progress = blocksReadState.values.count { it } / blocksReadState.size.toDouble()
    // compareAndSet lets only the first caller past the threshold send, so each tracker sends at
    // most once, even when calls race.
    if (progress >= 0.75 && sent.compareAndSet(false, true)) {
      scope.launch(Dispatchers.IO) { analyticsSender(entryId) }
    }
  }

  companion object {
    const val INITIAL_COUNT = 0
  }
}
