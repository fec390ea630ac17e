/*
 * Gives callers direct access to the entry DAO.
 */
package ru.galnelio.osnova.entry

import ru.galnelio.osnova.db.dao.EntryDao

interface EntryRepository {
    val dao: EntryDao
}
