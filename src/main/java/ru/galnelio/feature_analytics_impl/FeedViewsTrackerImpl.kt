/*
 * Reports feed items to analytics once they have stayed at least half visible for a second, with
 * one report per appearance. onStateChanged opens a CREATED entry keyed by content id when
 * visibility reaches 50 percent. When visibility drops, it marks the entry ready, discards it as
 * too brief, or clears an already sent one. A coroutine started at construction wakes every three
 * seconds and sends all due hits in a single logFeedHits call. The states map is read and written
 * by both that coroutine and onStateChanged.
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
import ru.galnelio.feature_analytics.FeedViewsTracker
import ru.galnelio.feature_analytics.model.FeedHitModel
import ru.galnelio.feature_analytics_impl.settings.AnalyticsSettings

class FeedViewsTrackerImpl(
    private val ioAppScope: CoroutineScope,
    private val analyticsManager: AnalyticsManager,
    private val analyticsSettings: AnalyticsSettings
) : FeedViewsTracker {

    private companion object {
        /**
         * Equals 1000 ms, the shortest visibility that counts as a view.
         */
        private val minVisibleDuration = 1.seconds.inWholeMilliseconds
    }

    data class AppearingState(
        val startTimeInMs: Long,
        val hit: FeedHitModel,
        val status: Status
    ) {
        enum class Status {
            CREATED, READY_FOR_SENDING, SENT
        }
    }

    /**
     * Holds at most one entry per content id.
     */
    private val states: MutableMap<Long, AppearingState> = ConcurrentHashMap()

    private var timerJob: Job? = null

    init {
        startTimer()
    }

    private fun tick() {
        sendReadyHits()
    }

    private fun sendReadyHits() {
        val statesToSend = mutableMapOf<Long, AppearingState>()

        states.forEach { (contentId, state) ->
            val duration = System.currentTimeMillis() - state.startTimeInMs
            val isReadyForSending = state.status == AppearingState.Status.READY_FOR_SENDING
            // An item still on screen is sent without waiting for it to leave: one shown at t=0 is
            // sent on the 3000 ms tick.
            val isCreatedButStillVisible = state.status == AppearingState.Status.CREATED && duration >= minVisibleDuration

            if (isReadyForSending || isCreatedButStillVisible) {
                statesToSend[contentId] = state
            }
        }

        val hitsToSend = statesToSend.values.map { it.hit }

        if (hitsToSend.isNotEmpty()) {
            // Sent hits stay tracked until they leave the screen, so they are not sent twice
            hitsToSend.forEach {
                // The state is re-read because it may have changed since the snapshot. Null means
                // it was removed meanwhile, and nothing is written back.
                val currentState = states[it.contentId]
                // A ready entry has already left the screen, so it is dropped. A still visible one
                // becomes SENT.
                if (currentState?.status == AppearingState.Status.READY_FOR_SENDING) states.remove(it.contentId)
                else if (currentState != null) states[it.contentId] = currentState.copy(status = AppearingState.Status.SENT)
            }
            // Statuses change even when analytics is off, so those hits are discarded rather than
            // kept.
            if (analyticsSettings.isEnabled) analyticsManager.logFeedHits(hitsToSend)
        }
    }

    private fun startTimer() {
        timerJob = ioAppScope.launch {
            while (isActive) {
                delay(3000)
                tick()
            }
        }
    }

    private fun processState(contentId: Long, state: AppearingState) {
        when (state.status) {
            AppearingState.Status.CREATED -> {
                val now = System.currentTimeMillis()
                // An item shown at t=0 and hidden at t=400 is removed unsent. Hidden at t=1500, it
                // becomes ready.
                val isOnScreenEnough = (now - state.startTimeInMs) >= minVisibleDuration
                if (isOnScreenEnough) {
                    states[contentId] = state.copy(status = AppearingState.Status.READY_FOR_SENDING)
                } else {
                    states.remove(contentId)
                }
            }
            AppearingState.Status.SENT -> {
                // Removing the entry lets the item's next appearance be counted again.
                states.remove(contentId)
            }
            else -> {}
        }
    }

    private fun startTracking(hit: FeedHitModel) {
        // Repeated visible callbacks keep the first start time, and a SENT entry blocks a new one
        // until the item leaves.
        states.computeIfAbsent(hit.contentId) {
            newState(hit, it)
        }
    }

    private fun newState(hit: FeedHitModel, it: Long) = AppearingState(
        startTimeInMs = System.currentTimeMillis(),
        hit = hit,
        status = AppearingState.Status.CREATED
    )

    override fun onStateChanged(hit: FeedHitModel, state: FeedViewsTracker.State) {
        if (state.visibilityPercent >= 50) startTracking(hit)
        else {
            val trackedItem = states[hit.contentId]
            trackedItem?.let { processState(hit.contentId, it) }
        }
    }
}
