/*
 * Runs the notifications count use case as a WorkManager coroutine job and reports the outcome as
 * a work result. The companion holds scheduling settings: a period equal to the shortest interval
 * WorkManager allows for periodic work, no initial delay, and a required connected network.
 */
package ru.galnelio.osnova.notifications

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkerParameters
import ru.galnelio.osnova.usecase.notification.NotificationsCountUseCase
import java.time.Duration

/**
 * Check new notifications worker
 *
 * @property notificationsCountUseCase Notifications count use case
 */
class CheckNewNotificationsWorker(
    context: Context,
    params: WorkerParameters,
    val notificationsCountUseCase: NotificationsCountUseCase
): CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        try {
            notificationsCountUseCase.execute(Unit)
        } catch (e: Exception) {
            // Any exception thrown by the use case ends this run as a failure rather than a retry.
            return Result.failure()
        }

        return Result.success()
    }

    companion object {
        private val REPEAT_INTERVAL: Duration = Duration.ofMillis(PeriodicWorkRequest.MIN_PERIODIC_INTERVAL_MILLIS)
        private val INITIAL_DELAY: Duration = Duration.ZERO
        private val CONSTRAINTS = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
    }
}
