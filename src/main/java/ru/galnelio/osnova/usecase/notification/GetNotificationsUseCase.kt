/*
 * Fetches a page of notifications from the API, converts them to database rows and stores them,
 * together with any attached user achievements, in one transaction. The caller can ask the server
 * to mark the notifications read, and can page by passing lastId. A missing response or a failed
 * conversion throws before anything is written. The stored rows are also returned to the caller.
 */
package ru.galnelio.osnova.usecase.notification

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import ru.galnelio.osnova.datasource.achievements.AchievementsLocalDataSource
import ru.galnelio.osnova.datasource.achievements.AchievementsLocalDataSourceImpl
import ru.galnelio.osnova.db.entities.DBNotification
import ru.galnelio.osnova.mapper.NotificationMapper
import ru.galnelio.osnova.mapper.achievements.UserAchievementsDbMapper
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.storage.NotificationsRepo
import ru.galnelio.osnova.usecase.UseCase

class GetNotificationsUseCase
@Inject constructor(
    dispatcher: CoroutineDispatcher,
    private val api: API,
    private val notificationsRepo: NotificationsRepo,
    private val notificationMapper: NotificationMapper,
    private val userAchievementsDbMapper: UserAchievementsDbMapper,
    private val achievementsLocalDataSource: AchievementsLocalDataSource
): UseCase<GetNotificationsUseCase.Params, List<DBNotification>>(dispatcher) {
    data class Params(
        val clearAll: Boolean,
        val markAsRead: Boolean,
        val lastId: Long?
    )

    companion object {
        private const val READ = "2"
    }

    override suspend fun execute(params: Params): List<DBNotification> {
        val markAsRead = if (params.markAsRead) READ else ""
        // A non-null lastId selects the three-argument overload and null selects the two-argument
        // one, so the first page and later pages share this path.
        val notificationsDtoList = if (params.lastId != null) {
            api.methodsV2.notifications(markAsRead, params.lastId, true).result
        } else {
            api.methodsV2.notifications(markAsRead, true).result
        }
        notificationsDtoList ?: throw Exception("При запросе произошла ошибка")

        val dbNotificationList = notificationMapper.convertAll(notificationsDtoList)
        dbNotificationList ?: throw Exception("При запросе произошла ошибка")

        // Only notifications that carry an achievement contribute, and convertAllIndexed receives
        // them in response order.
        val userAchievementDtoList = notificationsDtoList.mapNotNull { notification -> notification.achievement }
        val dbUserAchievementsList = userAchievementsDbMapper.convertAllIndexed(userAchievementDtoList)

        // The clear, the insert and the achievement save run inside one withTransaction block, so
        // when clearAll is set the old rows are dropped just before the new page is inserted.
        notificationsRepo.withTransaction {
            if (params.clearAll) {
                notificationsRepo.notificationsDao.clearAll()
            }
            notificationsRepo.notificationsDao.insertAll(dbNotificationList)
            // This step is skipped when no notification had an achievement; the cast throws
            // ClassCastException for any other AchievementsLocalDataSource implementation.
            if (dbUserAchievementsList.isNotEmpty()) {
                (achievementsLocalDataSource as AchievementsLocalDataSourceImpl)
                    .saveUserAchievementsPreserveOrder(dbUserAchievementsList)
            }
        }

        return dbNotificationList
    }
}
