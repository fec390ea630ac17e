/*
 * Stores and reads an integer count per label in the NotificationsCount table through the
 * RoomDatabase given at construction. updateNotificationsCount writes through a shared INSERT OR
 * REPLACE adapter, and clearAll empties the table; both suspend and run as write transactions. The
 * same one-column SELECT is run once on the calling thread by getNotificationsCount and re-run on
 * every table change by getNotificationsCountFlow.
 */
package ru.galnelio.osnova.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

import ru.galnelio.osnova.db.entities.DBNotificationsCount

class NotificationsCountDao_Impl(
    db: RoomDatabase
) : NotificationsCountDao {

    private val db = db

    /**
     * Built once and reused by updateNotificationsCount; bind fills the two placeholders in the
     * column order of the query below, so the two must change together.
     */
    private val insertAdapterOfDBNotificationsCount: EntityInsertAdapter<DBNotificationsCount> =
        object : EntityInsertAdapter<DBNotificationsCount>() {
            override fun createQuery(): String {
                // OR REPLACE makes an insert whose row clashes on a unique or primary key delete
                // the old row first, so a repeated label overwrites rather than fails.
                return "INSERT OR REPLACE INTO `NotificationsCount` (`label`,`count`) VALUES (?,?)"
            }
            override fun bind(statement: SQLiteStatement, entity: DBNotificationsCount) {
                statement.bindText(1, entity.label)
                // SQLite stores integers as 64-bit, so the Int count is widened here and narrowed
                // back with toInt when read.
                statement.bindLong(2, entity.count.toLong())
            }
        }
    /**
     * The flags ask Room for a writable connection (not read-only) inside a transaction.
     */
    override suspend fun updateNotificationsCount(notifications: DBNotificationsCount) = performSuspending(db, false, true) { connection ->
        insertAdapterOfDBNotificationsCount.insert(connection, notifications)
    }

    /**
     * With no WHERE clause, every label's row is removed.
     */
    override suspend fun clearAll(): Unit = performSuspending(db, false, true) { connection ->
        val _stmt: SQLiteStatement = connection.prepare("DELETE FROM NotificationsCount")
        try {
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    override fun getNotificationsCount(label: String): Int? {
        // Runs read-only, outside a transaction, and blocks the calling thread until the query
        // finishes.
        return performBlocking(
            db,
            true,
            false
        ) { connection ->
            val _stmt: SQLiteStatement = connection.prepare("SELECT count FROM NotificationsCount WHERE label IN (?)")
            try {
                var _argIndex = 1
                // label IN (?) with one bound value matches exactly like label = ?; index 1 is the
                // first placeholder.
                _stmt.bindText(_argIndex, label)
                val _result: Int?
                if (_stmt.step()) {
                    if (_stmt.isNull(0)) {
                        _result = null
                    } else {
                        // Only the first returned row is read; toInt keeps the low 32 bits, so a
                        // stored value above Int.MAX_VALUE would come back wrapped.
                        _result = _stmt.getLong(0).toInt()
                    }
                } else {
                    // A missing row and a NULL count both give null, so callers cannot tell them
                    // apart.
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    override fun getNotificationsCountFlow(label: String): Flow<Int?> {
        // Room re-runs this block and emits again whenever the NotificationsCount table is
        // written, starting with one emission for the current state; false means the query does
        // not run in a transaction.
        return createFlow(
            db,
            false,
            arrayOf("NotificationsCount")
        ) { connection ->
            val _stmt: SQLiteStatement = connection.prepare("SELECT count FROM NotificationsCount WHERE label IN (?)")
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, label)
                val _result: Int?
                if (_stmt.step()) {
                    if (_stmt.isNull(0)) {
                        _result = null
                    } else {
                        _result = _stmt.getLong(0).toInt()
                    }
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    companion object {
        /**
         * No type converters are needed because both columns map straight to text and integer
         * bindings.
         */
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
