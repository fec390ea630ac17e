package ru.galnelio.osnova.storage

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import ru.galnelio.osnova.db.AppDatabase
import ru.galnelio.osnova.db.dao.NotificationsDao

/**
 * Gives access to the notifications DAO. Transactions go through Repo.withTransaction.
 */
class NotificationsRepo @Inject constructor(
    database: AppDatabase,
    val notificationsDao: NotificationsDao,
) : Repo<NotificationsDao>(database) {
    /** The table's changes as Room's invalidation tracker tells them; while one is collected, Room watches the table. */
    val changes: Flow<Set<String>> get() = database.invalidationTracker.createFlow("Notifications")
}
