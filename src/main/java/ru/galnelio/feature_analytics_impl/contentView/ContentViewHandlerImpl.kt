/*
 * Turns repeated snapshots of on-screen content into view events. Each syncTrackedContent call
 * keeps only sufficiently visible items and schedules a one-second delayed job for each newly seen
 * item, recording it as pending. A job that still finds its item pending moves it to the
 * dispatched map, sends it under a fresh UUID tracking id and starts time tracking. Items missing
 * from a later sync have their pending job cancelled or their tracked view marked inactive.
 */
package ru.galnelio.feature_analytics_impl.contentView

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.galnelio.feature_analytics.TimeSpentTracker
import ru.galnelio.feature_analytics.contentView.ContentViewDispatcher
import ru.galnelio.feature_analytics.contentView.ContentViewHandler
import ru.galnelio.feature_analytics.model.ContentKey
import ru.galnelio.feature_analytics.model.ContentSnapshotModel
import ru.galnelio.feature_analytics_impl.TimeSpentTrackerImpl

internal class ContentViewHandlerImpl(
    private val scope: CoroutineScope,
    private val dispatcher: ContentViewDispatcher,
    private val timeSpentTracker: TimeSpentTracker,
) : ContentViewHandler {
    private data class ContentIdentifier(val contentId: Long, val contentKey: ContentKey)
    private data class PendingContent(val snapshot: ContentSnapshotModel, val dispatchJob: Job)
    private data class DispatchedContent(val trackingId: String, val snapshot: ContentSnapshotModel)

    /**
     * Both maps are keyed by content id plus key, and an item is in at most one of them because a
     * job removes it from pending before adding it to dispatched.
     */
    private val pendingContents = ConcurrentHashMap<ContentIdentifier, PendingContent>()
    private val dispatchedContents = ConcurrentHashMap<ContentIdentifier, DispatchedContent>()

    /**
     * Cancelling the jobs first stops a delayed dispatch from refilling dispatchedContents after
     * the clear.
     */
    override fun clearAll() {
        pendingContents.values.forEach { it.dispatchJob.cancel() }
        pendingContents.clear()
        dispatchedContents.clear()
    }

    override fun syncTrackedContent(trackedContent: ArrayList<ContentSnapshotModel>) {
        // Keep only content that is visible enough to count as viewed
        val visibleContentFiltered = trackedContent.filter {
            // Example: viewportCoverage 55 passes here whatever the itemVisibility; itemVisibility
            // 90 with viewportCoverage 25 fails this rule but passes the next one; 60 and 40 fail
            // both.
            val lowContentCoverage =
                it.viewportCoverage >= 50 ||
                it.itemVisibility == 100
            val standardContentCoverage =
                it.itemVisibility >= 80 &&
                it.viewportCoverage >= 20
            val all = lowContentCoverage || standardContentCoverage

            all
        }.associateBy {
            ContentIdentifier(
                contentId = it.contentModel.contentId,
                contentKey = it.contentModel.key
            )
        }

        // Items already pending or dispatched are skipped, so a repeated sync neither restarts the
        // delay nor dispatches twice.
        visibleContentFiltered.forEach { (id, content) ->
            if (!dispatchedContents.containsKey(id) && !pendingContents.containsKey(id)) {
                // The view is dispatched only if the content is still pending after the delay
                val dispatchJob = scope.launch {
                    delay(trackingDelay)

                    // Null means a sync or clearAll removed the item during the delay, so nothing
                    // is sent.
                    val pendingContent = pendingContents.remove(id)
                    if (pendingContent != null) {
                        val trackingId = UUID.randomUUID().toString()

                        dispatchedContents[id] = DispatchedContent(
                            trackingId = trackingId,
                            snapshot = pendingContent.snapshot
                        )

                        // These casts throw ClassCastException unless the Impl classes were
                        // injected; they smart-cast the properties for the calls that follow.
                        dispatcher as ContentViewDispatcherImpl
                        dispatcher.add(trackingId, pendingContent.snapshot)

                        timeSpentTracker as TimeSpentTrackerImpl
                        timeSpentTracker.startView(trackingId)
                    }
                }

                pendingContents[id] = PendingContent(
                    snapshot = content,
                    dispatchJob = dispatchJob
                )
            }
        }

        // This runs after new entries are added, so it cancels jobs only for items absent from
        // this snapshot.
        pendingContents.entries.removeIf { pair ->
            val shouldRemove = pair.key !in visibleContentFiltered

            if (shouldRemove)
                pair.value.dispatchJob.cancel()

            return@removeIf shouldRemove
        }
        // A dropped item that reappears later goes through the delay again and gets a new tracking
        // id.
        dispatchedContents.entries.removeIf { pair ->
            val shouldRemove = pair.key !in visibleContentFiltered

            if (shouldRemove) {
                timeSpentTracker as TimeSpentTrackerImpl
                timeSpentTracker.viewEntries.computeIfPresent(
                    pair.value.trackingId
                ) { _, entry -> entry.copy(isActive = false) }
            }

            return@removeIf shouldRemove
        }
    }

    private companion object {
        private val trackingDelay = 1.seconds
    }
}
