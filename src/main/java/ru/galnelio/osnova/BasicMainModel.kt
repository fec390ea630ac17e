/*
 * Marks a notification read and logs a push click when a push is opened, and keeps the
 * notifications count refreshed on a fixed-delay schedule. Each scheduled tick only launches a
 * coroutine in viewModelScope, so the count request runs there rather than on the executor thread.
 * onCleared shuts the executor down.
 */
package ru.galnelio.osnova

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.galnelio.feature_analytics.AnalyticsEvent
import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.usecase.notification.NotificationsCountUseCase
import ru.galnelio.osnova.usecase.notification.NotificationsReadUseCase
import ru.galnelio.osnova.util.helper.SessionHelper
import unnamed.LazySupplier

@HiltViewModel
class BasicMainModel @Inject constructor(
    val notificationsReadUseCase: NotificationsReadUseCase,
    val notificationsCountUseCase: NotificationsCountUseCase,
    val analyticsManager: AnalyticsManager,
    val sessionHelper: SessionHelper,
    val auth: Auth
) : ViewModel() {
    /**
     * The value is created on first access. onCleared also reads it, so it builds the executor
     * before shutting it down even if scheduling never ran.
     */
    val scheduledExecutor = lazy(LazySupplier(12))

    fun notifyPushIsOpened(notificationId: String) {
        viewModelScope.launch {
            // A non-numeric id gives null, so marking it read is skipped but the click is still
            // logged.
            notificationId.toLongOrNull()?.let {
                notificationsReadUseCase(
                    NotificationsReadUseCase.Action.ReadById(it)
                )
            }
            analyticsManager.logAnalyticsEvent(AnalyticsEvent.Push.Click)
        }
    }

    /**
     * Refreshes the notifications count now and then every minute, on the model's executor, while
     * the model lives.
     */
    fun callPeriodicRefreshChatsAndPushes() {
        (scheduledExecutor.value as ScheduledExecutorService).scheduleWithFixedDelay(
            { viewModelScope.launch { NotificationCountRunnable(this@BasicMainModel).run() } },
            0, 60, TimeUnit.SECONDS
        )
    }

    override fun onCleared() {
        super.onCleared()

        (scheduledExecutor.value as ScheduledExecutorService).shutdown()
    }
}
