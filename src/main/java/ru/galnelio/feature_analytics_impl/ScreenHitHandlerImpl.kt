package ru.galnelio.feature_analytics_impl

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
  private val sendScreenHitUseCase: SendScreenHitAnalyticsUseCase,
  private val timeSpentTracker: TimeSpentTracker,
): ScreenHitHandler {
  private var lastHitId: String? = null
  private var hitJob: Job? = null
  private var lastScreenId: Int? = null
  private var currentKey: ScreenKey? = null
  private var previousKey: ScreenKey = ScreenKey.Launcher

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
      val result = sendScreenHitUseCase(SendScreenHitAnalyticsUseCase.Param(
        fromRoute = previousKey.route,
        screenRoute = currentKey!!.route,
        userId = screenModel.userId,
        postId = screenModel.postId,
        tagString = screenModel.entriesTag,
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
          otherEntries.replaceAll { _, entry -> TimeSpentTracker.TimeSpentEntry(entry.valueId) }

          otherEntries[result.hitId] = TimeSpentTrackerImpl.TrackingEntry(
            entityId = result.hitId,
            entityType = TimeSpentType.HIT,
            enabled = true,
            0L
          )

          timeSpentTracker.ensureJobsRunning()
        }

        // Runs for every hit result, including hits that were already tracked.
        timeSpentTracker.startSession(result.sessionId)
      }
    }
  }
}
