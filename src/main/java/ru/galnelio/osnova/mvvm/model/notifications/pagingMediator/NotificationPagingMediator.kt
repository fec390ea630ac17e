/*
 * Supplies remote loads for a Paging source of DBNotification rows keyed by Int. A refresh asks
 * the notifications use case to clear everything and fetch from the start. An append continues
 * after the lastId of the newest loaded notification, and prepend is always reported as finished.
 * Each successful fetch is followed by a ViewAll read action.
 */
package ru.galnelio.osnova.mvvm.model.notifications.pagingMediator

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import javax.inject.Inject
import ru.galnelio.osnova.db.entities.DBNotification
import ru.galnelio.osnova.usecase.Either
import ru.galnelio.osnova.usecase.notification.GetNotificationsUseCase
import ru.galnelio.osnova.usecase.notification.NotificationsReadUseCase

@OptIn(ExperimentalPagingApi::class)
class NotificationPagingMediator @Inject constructor(
    private val getNotificationsUseCase: GetNotificationsUseCase,
    private val notificationsReadUseCase: NotificationsReadUseCase
) : RemoteMediator<Int, DBNotification>() {
    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, DBNotification>
    ) = when(loadType) {
        LoadType.REFRESH -> {
            loadNotifications(true)
        }
        LoadType.APPEND -> {
            // Continue after the last notification of the last non-empty page
            val lastNotification = state.pages.lastOrNull { it.data.isNotEmpty() }?.data?.lastOrNull()
            // If no page holds data yet (for example a refresh returned nothing), there is no
            // lastId to continue from, so appending stops.
            if (lastNotification == null) {
                MediatorResult.Success(endOfPaginationReached = true)
            } else {
                loadNotifications(lastId = lastNotification.lastId)
            }
        }
        LoadType.PREPEND -> {
            // The list only grows downward; new items at the head arrive through a refresh
            // instead.
            MediatorResult.Success(endOfPaginationReached = true)
        }
    }

    private suspend fun loadNotifications(clearAll: Boolean = false, lastId: Long? = null): MediatorResult =
        when (val result = getNotificationsUseCase.invoke(
            GetNotificationsUseCase.Params(
                clearAll = clearAll,
                markAsRead = true,
                lastId
            )
        )) {
            is Either.Success -> {
                val notifications = result.value as List<*>
                notificationsReadUseCase.invoke(NotificationsReadUseCase.Action.ViewAll)
                // A page of 0 items ends pagination; any non-empty page lets Paging ask for
                // another append.
                MediatorResult.Success(endOfPaginationReached = notifications.isEmpty())
            }
            is Either.Failure -> MediatorResult.Error(result.exception)
        }
}
