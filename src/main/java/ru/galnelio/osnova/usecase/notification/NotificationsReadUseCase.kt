/*
 * Marks notifications read or viewed, choosing the work from the sealed Action passed to execute.
 * ReadAll and ReadById each start concurrent child coroutines on the IO dispatcher: a server call,
 * a local database update and, for ReadAll only, cancellation of shown notifications. withContext
 * waits for every launched child before execute returns. ViewAll only resets the stored
 * notification count to zero.
 */
package ru.galnelio.osnova.usecase.notification

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.galnelio.osnova.notifications.Notifications
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.storage.NotificationsCountRepo
import ru.galnelio.osnova.storage.NotificationsRepo
import ru.galnelio.osnova.usecase.UseCase

open class NotificationsReadUseCase @Inject constructor(
    dispatcher: CoroutineDispatcher,
    private val notificationsRepo: NotificationsRepo,
    private val notificationsCountRepo: NotificationsCountRepo,
    private val notifications: Notifications,
    private val api: API,
) : UseCase<NotificationsReadUseCase.Action, Unit>(dispatcher) {

    override suspend fun execute(params: Action) {
        withContext(Dispatchers.IO) {
            when (params) {
                is Action.ReadAll -> {
                    // Any exception from the server call is caught here, so a network failure
                    // neither cancels the sibling local updates in this withContext scope nor
                    // reaches the caller, and local state is still marked read.
                    launch {
                        runCatching {
                            api.getMethodsV2().readNotifications(
                                null,
                                true
                            )
                        }
                    }
                    launch {
                        notificationsRepo.notificationsDao.markAllAsRead()
                    }
                    launch {
                        notifications.cancelAll()
                    }
                }
                is Action.ReadById -> {
                    // Unlike ReadAll, reading a single id leaves shown notifications and the
                    // stored count untouched.
                    launch {
                        runCatching {
                            api.getMethodsV2().readNotifications(
                                listOf(params.notificationId),
                                null
                            )
                        }
                    }
                    launch {
                        notificationsRepo.notificationsDao.markAsRead(listOf(params.notificationId))
                    }
                }
                is Action.ViewAll -> {
                    notificationsCountRepo.updateNotificationsCount(0)
                }
            }
        }
    }

    sealed interface Action {
        object ReadAll: Action

        class ReadById(val notificationId: Long): Action

        object ViewAll: Action
    }

}
