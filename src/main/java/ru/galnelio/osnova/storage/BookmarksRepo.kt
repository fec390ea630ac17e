/*
 * Exposes the injected bookmarks DAO alongside the transaction helper inherited from Repo.
 */
package ru.galnelio.osnova.storage

import javax.inject.Inject
import ru.galnelio.osnova.db.AppDatabase
import ru.galnelio.osnova.db.dao.BookmarksDao

class BookmarksRepo @Inject constructor(
    database: AppDatabase,
    val bookmarksDao: BookmarksDao,
) : Repo<BookmarksDao>(database)
