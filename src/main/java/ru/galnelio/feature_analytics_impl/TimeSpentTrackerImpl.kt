/*
 * Tracks time spent per id in three concurrent maps (views, sessions, others), where one
 * background loop adds 2000 ms to each active entry every two seconds. A second loop dispatches
 * every ten seconds. Each dispatch snapshots all three maps, removes inactive entries, and sends
 * every entry with time above zero through the use case, putting the removed entries back if
 * sending fails. startView and startSession add entries and start both loops on demand.
 * stopAndFlush cancels the loops, marks everything inactive and launches one last dispatch.
 */
package ru.galnelio.feature_analytics_impl

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.galnelio.feature_analytics.TimeSpentTracker
import ru.galnelio.feature_analytics.model.TimeSpentType
import ru.galnelio.feature_analytics_impl.model.ScreenTimeSpentModel
import ru.galnelio.feature_analytics_impl.usecase.SendTimeSpentAnalyticsUseCase

class TimeSpentTrackerImpl(
    private val scope: CoroutineScope,
    private val sendAnalyticsUseCase: SendTimeSpentAnalyticsUseCase,
) : TimeSpentTracker {
    companion object {
        const val defaultSlot = 0
    }

    data class TrackingEntry(
        val id: String,
        val type: TimeSpentType,
        val isActive: Boolean,
        val totalMs: Long,
    )

    /**
     * Null until ensureJobsRunning first launches the loops, and reset to null by stopAndFlush.
     */
    private var incrementJob: Job? = null
    private var dispatchJob: Job? = null

    val viewEntries = ConcurrentHashMap<String, TrackingEntry>()
    private val sessionEntries = ConcurrentHashMap<String, TrackingEntry>()
    val otherEntries = ConcurrentHashMap<String, TrackingEntry>()

    private suspend fun dispatchItems() {
        val viewSnapshot = viewEntries.values.toList()
        val sessionSnapshot = sessionEntries.values.toList()
        val otherSnapshot = otherEntries.values.toList()

        // Only entries already inactive in the snapshot are removed, so an entry deactivated after
        // the snapshot is kept for the next dispatch.
        val deadViews = viewSnapshot.filter { !it.isActive }
        deadViews.forEach {
            viewEntries.remove(it.id)
        }

        val deadSessions = sessionSnapshot.filter { !it.isActive }
        deadSessions.forEach {
            sessionEntries.remove(it.id)
        }

        val deadOthers = otherSnapshot.filter { !it.isActive }
        deadOthers.forEach {
            otherEntries.remove(it.id)
        }

        // Active entries are sent too, with running totals that are never reset: a view active
        // across two dispatches might send 10000 and then 20000.
        val toSend = viewSnapshot + sessionSnapshot + otherSnapshot

        // Skips entries that have not had a tick yet, such as a view started just before the
        // dispatch.
        val models = toSend.filter {
            it.totalMs > 0
        }.map {
            ScreenTimeSpentModel(
                id = it.id,
                type = it.type.value,
                totalMs = it.totalMs,
            )
        }

        sendAnalyticsUseCase(
            SendTimeSpentAnalyticsUseCase.Param(models)
        ).onFailure {
            // Put the finished entries back so the next dispatch retries them
            viewEntries.putAll(deadViews.associateBy { it.id })
            sessionEntries.putAll(deadSessions.associateBy { it.id })
            otherEntries.putAll(deadOthers.associateBy { it.id })
        }
    }

    /**
     * Adds a fixed amount equal to the tick period rather than measured time, so partial ticks are
     * not counted.
     */
    private fun addElapsedTime(entry: TrackingEntry): TrackingEntry {
        return if (entry.isActive) {
            val bonus = 2000L
            entry.copy(totalMs = entry.totalMs + bonus)
        } else entry
    }

    /**
     * Synchronized so two concurrent starts cannot both see no running job and launch duplicate
     * loops; the != true check treats null, finished and cancelled jobs alike.
     */
    @Synchronized
    fun ensureJobsRunning() {
        if (incrementJob?.isActive != true) {
            incrementJob = scope.launch {
                delay(2000L)
                while (true) {
                    viewEntries.replaceAll { _, entry -> addElapsedTime(entry) }
                    sessionEntries.replaceAll { _, entry -> addElapsedTime(entry) }
                    otherEntries.replaceAll { _, entry -> addElapsedTime(entry) }
                    delay(2000L)
                }
            }
        }

        if (dispatchJob?.isActive != true) {
            dispatchJob = scope.launch {
                delay(10_000L)
                while (true) {
                    dispatchItems()
                    delay(10_000L)
                }
            }
        }
    }

    fun stopAndFlush() {
        incrementJob?.cancel()
        dispatchJob?.cancel()
        incrementJob = null
        dispatchJob = null

        // With every entry inactive, the final dispatch sends all entries and then clears them
        // from the maps.
        viewEntries.replaceAll { _, entry -> entry.copy(isActive = false) }
        otherEntries.replaceAll { _, entry -> entry.copy(isActive = false) }
        sessionEntries.replaceAll { _, entry -> entry.copy(isActive = false) }

        scope.launch {
            dispatchItems()
        }
    }

    override fun startSession(entryId: String) {
        // A repeated id is ignored; otherwise any earlier session is ended, so at most one new
        // session is active.
        if (sessionEntries.containsKey(entryId)) return
        sessionEntries.replaceAll { _, entry -> entry.copy(isActive = false) }
        sessionEntries[entryId] = TrackingEntry(entryId, TimeSpentType.SESSION, true, 0L)
        ensureJobsRunning()
    }

    override fun startView(entryId: String) {
        // putIfAbsent keeps an existing entry as it is, including its total and active flag.
        viewEntries.putIfAbsent(entryId, TrackingEntry(entryId, TimeSpentType.VIEW, true, 0L))
        ensureJobsRunning()
    }
}
