/*
 * Collects feed items that stay at least half visible for a second and sends them to the analytics
 * manager in batches. onHitStateChanged records an item with its start time when visibility
 * reaches 50 percent. When visibility drops, it either promotes the item to ready or forgets it,
 * depending on how long it was shown. A coroutine started at construction flushes every three
 * seconds from ioAppScope, so the ConcurrentHashMap is shared between callers and that coroutine.
 */
package ru.galnelio.feature_analytics_impl

import java.util.concurrent.ConcurrentHashMap
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.feature_analytics.FeedAnalyticsDelegate
import ru.galnelio.feature_analytics_impl.FeedAnalyticsDelegateImpl.AppearingState.Status.CREATED
import ru.galnelio.feature_analytics_impl.FeedAnalyticsDelegateImpl.AppearingState.Status.READY_FOR_SENDING
import ru.galnelio.feature_analytics_impl.FeedAnalyticsDelegateImpl.AppearingState.Status.SENT
import ru.galnelio.feature_analytics_impl.settings.AnalyticsSettings

class FeedAnalyticsDelegateImpl(
    private val ioAppScope: CoroutineScope,
    private val analyticsManager: AnalyticsManager,
    private val analyticsSettings: AnalyticsSettings,
) : FeedAnalyticsDelegate {

    private var timerJob: Job? = null
    private val activeHits = ConcurrentHashMap<Long, AppearingState>()

    init {
        startTimer()
    }

    private fun startTimer() {
        timerJob = ioAppScope.launch {
            while (this.isActive) {
                delay(SEND_FREQUENCY_IN_MS)
                flushHits()
            }
        }
    }

    private fun updateState(contentId: Long, state: AppearingState) {
        when (state.status) {
            AppearingState.Status.CREATED -> {
                // An item shown 700 ms is forgotten. One shown 1200 ms becomes ready for the next
                // flush.
                if (System.currentTimeMillis() - state.startTimeInMs >= ACTIVE_TIMEOUT_MS) {
                    activeHits[contentId] = state.copy(status = READY_FOR_SENDING)
                } else {
                    activeHits.remove(contentId)
                }
            }
            // A SENT item is removed once it leaves view, so a later return starts a fresh entry
            // and can be counted again.
            AppearingState.Status.SENT -> activeHits.remove(contentId)
            else -> {}
        }
    }

    private fun tryToAddToActivePool(hit: FeedAnalyticsDelegate.Hit) {
        // computeIfAbsent keeps the first start time while an item stays visible, so repeated
        // updates above 50 percent don't reset its timer.
        activeHits.computeIfAbsent(hit.contentId) {
            AppearingState(
                System.currentTimeMillis(),
                hit,
                CREATED
            )
        }
    }

    private fun flushHits() {
        val hitsToSend = activeHits
            .filter {
                val timeSpent = System.currentTimeMillis() - it.value.startTimeInMs
                val isReadyForSending = it.value.status == READY_FOR_SENDING
                // Items still on screen past the timeout are sent too, so long views aren't held
                // back until they scroll away.
                val isTimeoutExceeded = it.value.status == CREATED && timeSpent >= ACTIVE_TIMEOUT_MS

                isReadyForSending || isTimeoutExceeded
            }
            .map { it.value.hit }

        if (hitsToSend.isNotEmpty()) {
            hitsToSend.forEach {
                // Ready items leave the map. Still-visible ones are marked SENT so later flushes
                // skip them until they go out of view.
                activeHits[it.contentId]?.let { state ->
                    if (state.status == READY_FOR_SENDING) activeHits.remove(it.contentId)
                    else activeHits[it.contentId] = state.copy(status = SENT)
                }
            }

            // Entries are removed or marked even when analytics is disabled, so they are not
            // resent if it is enabled later.
            if (analyticsSettings.isEnabled()) {
                analyticsManager.sendFeedHits(hitsToSend.toFeedHits())
            }
        }
    }

    private fun List<FeedAnalyticsDelegate.Hit>.toFeedHits() = map {
        AnalyticsManager.FeedHit(
            contentId = it.contentId,
            index = it.index,
            feed = it.feed
        )
    }

    override fun onHitStateChanged(hit: FeedAnalyticsDelegate.Hit, state: FeedAnalyticsDelegate.State) {
        if (state.percentage >= MIN_SEEN_PERCENT_TO_ADD) {
            tryToAddToActivePool(hit)
        } else {
            activeHits[hit.contentId]?.let { updateState(hit.contentId, it) }
        }
    }

    private companion object {
        private val ACTIVE_TIMEOUT_MS = 1.seconds.inWholeMilliseconds
        private const val SEND_FREQUENCY_IN_MS = 3000L
        private const val MIN_SEEN_PERCENT_TO_ADD = 50
    }

    data class AppearingState(
        val startTimeInMs: Long,
        val hit: FeedAnalyticsDelegate.Hit,
        val status: Status
    ) {
        enum class Status {
            CREATED,
            READY_FOR_SENDING,
            SENT
        }
    }
}
