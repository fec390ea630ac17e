/*
 * Batches content views by key and sends them through the use case on a repeating ten-second
 * timer, starting a time-spent session from the returned session id. add stores the latest model
 * per key under the mutex and starts the loop if none is running, and each tick swaps out the
 * pending map and sends it. The loop stops itself when a tick finds nothing pending, and flush
 * cancels it and sends at once. Failed sends put their views back for the next tick.
 */
package ru.galnelio.feature_analytics_impl.contentView

import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.galnelio.feature_analytics.TimeSpentTracker
import ru.galnelio.feature_analytics.contentView.ContentViewDispatcher
import ru.galnelio.feature_analytics.model.ContentModel
import ru.galnelio.feature_analytics.model.ContentSnapshotModel
import ru.galnelio.feature_analytics_impl.usecase.SendContentViewsUseCase

class ContentViewDispatcherImpl(
    private val scope: CoroutineScope,
    private val sendContentViewsUseCase: SendContentViewsUseCase,
    private val timeSpentTracker: TimeSpentTracker
) : ContentViewDispatcher {
    private var dispatchJob: Job? = null
    private var accurateTimerJob: Job? = null
    private val mutex = Mutex()
    /**
     * Keyed by the caller's key, so a repeated key before the next send overwrites the earlier
     * model and only the latest is sent.
     */
    private val pendingViews = mutableMapOf<String, ContentModel>()
    private val dispatchDeadline = AtomicLong(0)

    override fun add(key: String, model: ContentSnapshotModel) {
        scope.launch {
            mutex.withLock {
                pendingViews[key] = model.contentModel
                // A running loop will pick up this entry, so a new loop starts only when none is
                // active, for example after it stopped on an empty tick or after flush.
                if (dispatchJob?.isActive != true) {
                    accurateTimerJob?.cancel()
                    accurateTimerJob = scope.launch {
                        dispatchDeadline.set(System.currentTimeMillis() + DISPATCH_DELAY)
                    }
                    dispatchJob = scope.launch {
                        delay(DISPATCH_DELAY)
                        while (true) {
                            dispatchDeadline.set(System.currentTimeMillis() + DISPATCH_DELAY)
                            dispatchPendingViews()
                            delay(DISPATCH_DELAY)
                        }
                    }
                }
            }
        }
    }

    private suspend fun dispatchPendingViews() {
        val snapshot = mutex.withLock {
            if (pendingViews.isEmpty()) {
                dispatchJob?.cancel()
                accurateTimerJob?.cancel()
                dispatchJob = null
                return
            }

            // Copying and clearing under the lock lets the send run outside it, so add calls are
            // not blocked during the network work.
            val snapshot = pendingViews.toMap()
            pendingViews.clear()
            snapshot
        }

        try {
            val getViewSessionResult = sendContentViewsUseCase.invoke(snapshot)
            // getOrThrow turns a failed result into an exception for the catch below, while a null
            // value or session id ends here with no session started.
            val sessionId = getViewSessionResult.getOrThrow()?.sessionId ?: return
            timeSpentTracker.startSession(sessionId)
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            // Put the unsent views back so the next dispatch retries them
            mutex.withLock {
                // putIfAbsent keeps any newer model that was added for the same key while the send
                // was in progress.
                snapshot.forEach { (key, value) ->
                    pendingViews.putIfAbsent(key, value)
                }
            }
        }
    }

    override fun flush() {
        scope.launch {
            mutex.withLock {
                // Cancelling first stops the loop from sending the same batch at the same time,
                // and the next add starts a fresh loop.
                dispatchJob?.cancel()
                dispatchJob = null
            }
            dispatchPendingViews()
        }
    }

    companion object {
        const val DISPATCH_DELAY = 10000L
    }
}
