/*
 * Measures time spent on screens: shortly after a screen starts, it sends one hit with a referrer
 * and screen name, then queues a ping carrying that hit's id every five seconds. A long-lived
 * coroutine started in init drains queued pings and sends them in groups of twelve. stopTracking
 * cancels the current session and signals that coroutine to send a partial group. handleIntent
 * chooses the referrer for the next hit, but once a screen has been tracked, that screen becomes
 * the referrer instead.
 */
package ru.galnelio.feature_analytics_impl

import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.select
import ru.galnelio.feature_analytics.ScreenTimeSpentTracker
import ru.galnelio.feature_analytics.model.ScreenTimeSpentKey
import ru.galnelio.feature_analytics.model.ScreenTimeSpentParam
import ru.galnelio.feature_analytics_impl.model.ScreenTimeSpentPingModel
import ru.galnelio.feature_analytics_impl.usecase.SendScreenHitAnalyticsUseCase
import ru.galnelio.feature_analytics_impl.usecase.SendScreenPingAnalyticsUseCase

internal class ScreenTimeSpentTrackerImpl(
    private val ioScope: CoroutineScope,
    private val sendScreenHitAnalyticsUseCase: SendScreenHitAnalyticsUseCase,
    private val sendScreenPingAnalyticsUseCase: SendScreenPingAnalyticsUseCase,
) : ScreenTimeSpentTracker {
    private var hitId: String? = null
    private var lastParamId: Int? = null
    private var lastScreenKey: ScreenTimeSpentKey? = null
    /**
     * Stays Launcher until handleIntent or a later tracked screen replaces it.
     */
    private var pendingKey: ScreenTimeSpentKey = ScreenTimeSpentKey.Launcher
    private var sessionJob: Job? = null
    /**
     * Unlimited capacity lets sessions and stopTracking queue items without suspending on the
     * batching coroutine.
     */
    private val pingChannel = Channel<ScreenTimeSpentPingModel>(capacity = Channel.UNLIMITED)
    private val flushChannel = Channel<Unit>(capacity = Channel.UNLIMITED)

    init {
        // Collects pings into batches; a flush signal sends whatever is pending.
        ioScope.launch {
            val batch = mutableListOf<ScreenTimeSpentPingModel>()

            while (true) {
                select<Unit> {
                    pingChannel.onReceive { model ->
                        batch.add(model)
                        // Equality is enough because the batch is cleared each time it reaches
                        // twelve, so it never grows past that.
                        if (batch.size == BATCH_SIZE) {
                            // toList copies the batch, so clearing it afterwards leaves the sent
                            // list intact.
                            sendPingModels(batch.toList())
                            batch.clear()
                        }
                    }

                    flushChannel.onReceive {
                        if (batch.isNotEmpty()) {
                            sendPingModels(batch.toList())
                            batch.clear()
                        }
                    }
                }
            }
        }
    }

    override fun getScreenName(): String? = hitId

    override fun handleIntent(intent: Intent?) {
        pendingKey = intent?.let { resolveKeyFromIntent(it) } ?: ScreenTimeSpentKey.Unknown
    }

    override fun startTracking(param: ScreenTimeSpentParam) {
        // Repeated calls for the same id and key keep the running session; stopTracking clears
        // both so the same screen can start again.
        if (param.id == lastParamId && param.key == lastScreenKey) return
        sessionJob?.cancel()
        sessionJob = ioScope.launch {
            // A screen replaced within a second never sends a hit, because the next call cancels
            // this job first.
            delay(1000)
            // Moving from screen A to B makes A the referrer of B's hit; after stopTracking
            // lastScreenKey is null, so the intent-derived key is kept.
            lastScreenKey?.let { pendingKey = it }
            lastParamId = param.id
            lastScreenKey = param.key

            // A failed result or a missing hitId ends the session before any ping is queued.
            val hit = sendScreenHitAnalyticsUseCase
                .execute(
                    SendScreenHitAnalyticsUseCase.Param(
                    referrer = pendingKey.keyName,
                    screenName = param.key.keyName,
                    userId = param.userId,
                    postId = param.postId,
                    entriesTag = param.entriesTag
                ))
                .getOrNull()
                ?.hitId
                ?: return@launch

            hitId = hit
            // Stops here if the session was cancelled while the hit request ran.
            if (!isActive) return@launch

            delay(5_000L)

            // The loop only ends through cancellation, either at the isActive check or inside
            // delay.
            while (true) {
                pingChannel.send(
                    ScreenTimeSpentPingModel(
                        hitId = hit,
                        lastUpdated = getCurrentTimeSeconds()
                    )
                )
                if (!isActive) break
                delay(5_000L)
            }
        }
    }

    override fun stopTracking() {
        lastParamId = null
        lastScreenKey = null
        sessionJob?.cancel()
        // Sends pings gathered so far without waiting for a full batch of twelve.
        flushChannel.trySend(Unit)
    }

    private fun extractQueryValue(url: String, vararg markers: String): String? {
        // Markers "source" and "medium" give "source=", "source/", "medium=" and "medium/", tried
        // in that order; the first pattern found wins.
        val patterns = markers.flatMap { marker -> listOf("$marker=", "$marker/") }.toTypedArray()
        return patterns.firstNotNullOfOrNull { substring ->
            url.indexOf(substring).takeIf { it != -1 }?.let { startIndex ->
                val value = url.substring(startIndex + substring.length)
                // The value ends at the first character that is neither a letter nor an
                // underscore, so "source=push_ad&x=1" yields "push_ad".
                val endIndex = value.indexOfFirst { !it.isLetter() && it != '_' }
                if (endIndex == -1) value else value.substring(0, endIndex)
            }
        }
    }

    private fun resolveKeyFromIntent(intent: Intent): ScreenTimeSpentKey {
        // Order matters: push extra, then shortcut extra, then URI, then the launcher action.
        if (intent.hasExtra("google.sent_time")) {
            return ScreenTimeSpentKey.Push
        }
        if (intent.hasExtra("app_shortcut_intent_key")) {
            return ScreenTimeSpentKey.Launcher
        }
        val uri = intent.data
        if (uri != null) {
            // A URI with neither marker returns Unknown without reaching the launcher check.
            val source = extractQueryValue(uri.toString(), "source", "medium")
                ?: return ScreenTimeSpentKey.Unknown
            return ScreenTimeSpentKey.Source(source = source)
        }
        if (intent.action == "android.intent.action.MAIN" && intent.hasCategory("android.intent.category.LAUNCHER")) {
            return ScreenTimeSpentKey.Launcher
        }
        return ScreenTimeSpentKey.Unknown
    }

    /**
     * Integer division drops the milliseconds, truncating to whole seconds.
     */
    private fun getCurrentTimeSeconds(): Long = System.currentTimeMillis() / 1_000L

    private suspend fun sendPingModels(models: List<ScreenTimeSpentPingModel>) {
        sendScreenPingAnalyticsUseCase.execute(SendScreenPingAnalyticsUseCase.Param(models))
    }

    private companion object {
        private const val BATCH_SIZE = 12
    }
}
