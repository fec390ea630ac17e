/*
 * Keeps the notification count as a single database row. Every update builds a row under the same
 * fixed key, NOTIFICATIONS_COUNT_ROW_ID, and hands it to the DAO, so the stored value is always
 * addressed by that one key.
 */
package ru.galnelio.osnova.storage

import javax.inject.Inject
import ru.galnelio.osnova.db.AppDatabase
import ru.galnelio.osnova.db.dao.NotificationsCountDao
import ru.galnelio.osnova.db.entities.DBNotificationsCount

class NotificationsCountRepo @Inject constructor(
    database: AppDatabase,
    val notificationsCountDao: NotificationsCountDao,
) : Repo<NotificationsCountDao>(database) {
    suspend fun updateNotificationsCount(notificationsCount: Int) {
        val dbNotificationsCount = DBNotificationsCount(NOTIFICATIONS_COUNT_ROW_ID, notificationsCount)
        notificationsCountDao.updateNotificationsCount(dbNotificationsCount)
    }

    companion object {
        const val NOTIFICATIONS_COUNT_ROW_ID = "notificationsCount"
    }
}
