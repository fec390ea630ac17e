package ru.galnelio.osnova.storage

import javax.inject.Inject
import ru.galnelio.osnova.db.AppDatabase
import ru.galnelio.osnova.db.dao.NotificationsDao

/**
 * Gives access to the notifications DAO. Transactions go through Repo.withTransaction.
 */
class NotificationsRepo @Inject constructor(
    database: AppDatabase,
    val notificationsDao: NotificationsDao,
) : Repo<NotificationsDao>(database)
