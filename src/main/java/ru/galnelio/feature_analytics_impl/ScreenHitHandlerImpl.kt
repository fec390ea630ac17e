package ru.galnelio.feature_analytics_impl

import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.galnelio.feature_analytics.ScreenHitHandler
import ru.galnelio.feature_analytics.TimeSpentTracker
import ru.galnelio.feature_analytics.model.ScreenKey
import ru.galnelio.feature_analytics.model.ScreenModel
import ru.galnelio.feature_analytics.model.TimeSpentType
import ru.galnelio.feature_analytics_impl.model.ScreenHitResultModel
import ru.galnelio.feature_analytics_impl.usecase.SendScreenHitAnalyticsUseCase

class ScreenHitHandlerImpl(
  private val scope: CoroutineScope,
  private val sendScreenHitAnalyticsUseCase: SendScreenHitAnalyticsUseCase,
  private val timeSpentTracker: TimeSpentTracker,
): ScreenHitHandler {
  private var lastHitId: String? = null
  private var hitJob: Job? = null
  private var lastScreenId: Int? = null
  private var currentKey: ScreenKey? = null
  var previousKey: ScreenKey = ScreenKey.Launcher

  override fun onScreenChanged(screenModel: ScreenModel) {
    // Пропустить, если отслеживается тот же экран
    if (lastScreenId != null
      && screenModel.screenId == lastScreenId
      && screenModel.key == currentKey
    ) return

    // lastScreenId and currentKey change only after the delay. A new screen within 1000ms cancels
    // the pending hit, so only the last screen is sent.
    hitJob?.cancel()
    hitJob = scope.launch {
      // Задержка на 1000ms перед отправкой хита
      delay(1000)

      // The former key becomes the fromRoute. Before the first hit it stays Launcher.
      currentKey?.let { previousKey = it }

      lastScreenId = screenModel.screenId
      currentKey = screenModel.key

      // currentKey is assigned just above, so the !! below reads that value.
      val result = sendScreenHitAnalyticsUseCase(SendScreenHitAnalyticsUseCase.Param(
        fromScreen = previousKey.route,
        currentScreen = currentKey!!.route,
        userId = screenModel.userId,
        postId = screenModel.postId,
        entriesTag = screenModel.entriesTag,
      )).getOrNull()

      // если в результате пришла информация о сессии и хите, запустить подсчёт активного времени
      if(result is ScreenHitResultModel) {
        lastHitId = result.hitId

        // Requires timeSpentTracker to be a TimeSpentTrackerImpl. Its otherEntries map is changed
        // directly here.
        val otherEntries = (timeSpentTracker as TimeSpentTrackerImpl).otherEntries
        // A hitId that is already tracked keeps its entry and the other entries as they are.
        if (!otherEntries.containsKey(result.hitId)) {
          // Сбрасывать предыдущие записи, если начинается отслеживание для нового хита
          otherEntries.replaceAll { _, entry -> entry.copy(isActive = false) }

          otherEntries[result.hitId] = TimeSpentTrackerImpl.TrackingEntry(
            id = result.hitId,
            type = TimeSpentType.HIT,
            isActive = true,
            0L
          )

          timeSpentTracker.ensureJobsRunning()
        }

        // Runs for every hit result, including hits that were already tracked.
        timeSpentTracker.startSession(result.sessionId)
      }
    }
  }

  /**
   * Records key as the current screen without sending a hit, so the next hit names it as from.
   */
  fun onScreenKeyChanged(key: ScreenKey) {
    currentKey = key
  }

  /**
   * Ends the session: a pending hit is dropped, and the next screen counts as new even if it is
   * the same one. previousKey is kept, so the source set from the intent stays.
   */
  fun resetSession() {
    hitJob?.cancel()
    lastScreenId = null
    currentKey = null
  }

  /**
   * Where the app was opened from: a push extra wins over a data URI, and a URI wins over the
   * launcher action. A null intent gives Unknown.
   */
  fun fromIntent(intent: Intent?): ScreenKey {
    if (intent == null) return ScreenKey.Unknown
    if (intent.hasExtra("google.sent_time")) {
      return ScreenKey.Push
    }
    if (intent.hasExtra("app_shortcut_intent_key")) {
      return ScreenKey.Launcher
    }
    val uri = intent.data
    if (uri != null) {
      val source = extractQueryValue(uri.toString(), "source", "medium")
        ?: return ScreenKey.Unknown
      return ScreenKey.Source(source = source)
    }
    if (intent.action == Intent.ACTION_MAIN && intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
      return ScreenKey.Launcher
    }
    return ScreenKey.Unknown
  }

  private fun extractQueryValue(url: String, vararg markers: String): String? {
    val patterns = markers.flatMap { marker -> listOf("$marker=", "$marker/") }.toTypedArray()
    return patterns.firstNotNullOfOrNull { substring ->
      url.indexOf(substring).takeIf { it != -1 }?.let { startIndex ->
        val value = url.substring(startIndex + substring.length)
        // The value ends at the first character that is not a letter or underscore, so
        // "?medium=email&id=5" gives "email".
        val endIndex = value.indexOfFirst { !it.isLetter() && it != '_' }
        if (endIndex == -1) value else value.substring(0, endIndex)
      }
    }
  }
}
