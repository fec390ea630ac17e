/*
 * Gives entry use cases the entry DAO through the shared Repo base, which also receives the app
 * database.
 */
package ru.galnelio.osnova.entry

import javax.inject.Inject
import ru.galnelio.osnova.db.AppDatabase
import ru.galnelio.osnova.db.dao.EntryDao
import ru.galnelio.osnova.storage.Repo

class EntryRepositoryImpl @Inject constructor(
    appDatabase: AppDatabase,
    override val dao: EntryDao
) : Repo<EntryDao>(appDatabase), EntryRepository
