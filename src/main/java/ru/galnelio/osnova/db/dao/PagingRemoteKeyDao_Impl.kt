/*
 * Keeps paging bookkeeping in the PagingRemoteKeys table: per label it stores an offset, a last
 * id, a last sorting value, a text cursor, previous and next offsets and an object id, all
 * nullable except the label. Every write goes through one shared INSERT OR REPLACE adapter, so
 * single and batch inserts overwrite clashing rows, and deletes remove either one label or the
 * whole table. Reads map the same eight columns into DBPagingRemoteKey in three ways: Flows that
 * re-query whenever the table changes, a suspending lookup that returns null on no match, and a
 * lookup by label and objectId that throws instead.
 */
package ru.galnelio.osnova.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

import ru.galnelio.osnova.db.entities.DBPagingRemoteKey

class PagingRemoteKeyDao_Impl(
    db: RoomDatabase
) : PagingRemoteKeyDao {

    private val db = db

    /**
     * Shared by insertOrReplace and insertAll; bind positions 1 to 8 must follow the column list
     * in createQuery, and the readers below build DBPagingRemoteKey in that same order.
     */
    private val insertAdapterOfDBPagingRemoteKey: EntityInsertAdapter<DBPagingRemoteKey> =
        object : EntityInsertAdapter<DBPagingRemoteKey>() {
            override fun createQuery(): String {
                // offset is quoted with backticks because OFFSET is an SQL keyword; OR REPLACE
                // lets a row that clashes on a unique or primary key replace the old one.
                return "INSERT OR REPLACE INTO `PagingRemoteKeys` (`label`,`offset`,`lastId`,`lastSortingValue`,`cursor`,`prevOffset`,`nextOffset`,`objectId`) VALUES (?,?,?,?,?,?,?,?)"
            }
            override fun bind(statement: SQLiteStatement, entity: DBPagingRemoteKey) {
                statement.bindText(1, entity.label)
                // Each nullable field gets its own check because SQLiteStatement has no nullable
                // bind; a null value is stored as SQL NULL, and the readers map it back to null
                // with isNull.
                val offset = entity.offset
                if (offset == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindLong(2, offset.toLong())
                }
                val lastId = entity.lastId
                if (lastId == null) {
                    statement.bindNull(3)
                } else {
                    // lastId is already a Long, so unlike the Int fields it is bound without
                    // widening.
                    statement.bindLong(3, lastId)
                }
                val lastSortingValue = entity.lastSortingValue
                if (lastSortingValue == null) {
                    statement.bindNull(4)
                } else {
                    // lastSortingValue is stored as REAL, so a fractional sort key such as 12.5
                    // survives the round trip.
                    statement.bindDouble(4, lastSortingValue)
                }
                val cursor = entity.cursor
                if (cursor == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, cursor)
                }
                val prevOffset = entity.prevOffset
                if (prevOffset == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindLong(6, prevOffset.toLong())
                }
                val nextOffset = entity.nextOffset
                if (nextOffset == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindLong(7, nextOffset.toLong())
                }
                val objectId = entity.objectId
                if (objectId == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindLong(8, objectId.toLong())
                }
            }
        }
    /**
     * Writable connection inside a transaction; the row replaces any existing row it clashes with.
     */
    override suspend fun insertOrReplace(keys: DBPagingRemoteKey) = performSuspending(db, false, true) { connection ->
        insertAdapterOfDBPagingRemoteKey.insert(connection, keys)
    }

    /**
     * Deletes only rows for this label; label IN (?) with one value acts as label = ?.
     */
    override suspend fun clearAll(label: String): Unit = performSuspending(db, false, true) { connection ->
        val _stmt: SQLiteStatement = connection.prepare("DELETE FROM PagingRemoteKeys WHERE label IN (?)")
        try {
            var _argIndex = 1
            _stmt.bindText(_argIndex, label)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Emits the row for this label, or null, once at start and again after each write to
     * PagingRemoteKeys; the parameter is bound as the label.
     */
    override fun remoteKey(query: String): Flow<DBPagingRemoteKey?> {
        return createFlow(
            db,
            false,
            arrayOf("PagingRemoteKeys")
        ) { connection ->
            val _stmt: SQLiteStatement = connection.prepare("SELECT * FROM PagingRemoteKeys WHERE label = ?")
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, query)
                // Columns are looked up by name because the query is SELECT *, so their order
                // depends on the table; a missing column throws here before any row is read.
                val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
                val _columnIndexOfOffset: Int = getColumnIndexOrThrow(_stmt, "offset")
                val _columnIndexOfLastId: Int = getColumnIndexOrThrow(_stmt, "lastId")
                val _columnIndexOfLastSortingValue: Int = getColumnIndexOrThrow(_stmt, "lastSortingValue")
                val _columnIndexOfCursor: Int = getColumnIndexOrThrow(_stmt, "cursor")
                val _columnIndexOfPrevOffset: Int = getColumnIndexOrThrow(_stmt, "prevOffset")
                val _columnIndexOfNextOffset: Int = getColumnIndexOrThrow(_stmt, "nextOffset")
                val _columnIndexOfObjectId: Int = getColumnIndexOrThrow(_stmt, "objectId")
                val _result: DBPagingRemoteKey?
                if (_stmt.step()) {
                    val _tmpLabel: String
                    // label is read without an isNull check, so a NULL label in a stored row is
                    // not mapped to null here.
                    _tmpLabel = _stmt.getText(_columnIndexOfLabel)
                    val _tmpOffset: Int?
                    if (_stmt.isNull(_columnIndexOfOffset)) {
                        _tmpOffset = null
                    } else {
                        // Stored integers come back as Long and are narrowed with toInt, keeping
                        // the low 32 bits, for each Int field.
                        _tmpOffset = _stmt.getLong(_columnIndexOfOffset).toInt()
                    }
                    val _tmpLastId: Long?
                    if (_stmt.isNull(_columnIndexOfLastId)) {
                        _tmpLastId = null
                    } else {
                        _tmpLastId = _stmt.getLong(_columnIndexOfLastId)
                    }
                    val _tmpLastSortingValue: Double?
                    if (_stmt.isNull(_columnIndexOfLastSortingValue)) {
                        _tmpLastSortingValue = null
                    } else {
                        _tmpLastSortingValue = _stmt.getDouble(_columnIndexOfLastSortingValue)
                    }
                    val _tmpCursor: String?
                    if (_stmt.isNull(_columnIndexOfCursor)) {
                        _tmpCursor = null
                    } else {
                        _tmpCursor = _stmt.getText(_columnIndexOfCursor)
                    }
                    val _tmpPrevOffset: Int?
                    if (_stmt.isNull(_columnIndexOfPrevOffset)) {
                        _tmpPrevOffset = null
                    } else {
                        _tmpPrevOffset = _stmt.getLong(_columnIndexOfPrevOffset).toInt()
                    }
                    val _tmpNextOffset: Int?
                    if (_stmt.isNull(_columnIndexOfNextOffset)) {
                        _tmpNextOffset = null
                    } else {
                        _tmpNextOffset = _stmt.getLong(_columnIndexOfNextOffset).toInt()
                    }
                    val _tmpObjectId: Int?
                    if (_stmt.isNull(_columnIndexOfObjectId)) {
                        _tmpObjectId = null
                    } else {
                        _tmpObjectId = _stmt.getLong(_columnIndexOfObjectId).toInt()
                    }
                    // Only the first row is mapped; any further matching rows are ignored.
                    _result = DBPagingRemoteKey(_tmpLabel,_tmpOffset,_tmpLastId,_tmpLastSortingValue,_tmpCursor,_tmpPrevOffset,_tmpNextOffset,_tmpObjectId)
                } else {
                    // No row for the label yields null rather than an exception.
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Read-only and outside a transaction; the result type is non-null, so absence is signalled by
     * throwing.
     */
    override suspend fun remoteKeyByObjectId(label: String, objectId: Int): DBPagingRemoteKey = performSuspending(db, true, false) { connection ->
        val _stmt: SQLiteStatement = connection.prepare("SELECT * FROM PagingRemoteKeys WHERE label IN (?) AND objectId IN (?)")
        try {
            var _argIndex = 1
            _stmt.bindText(_argIndex, label)
            _argIndex = 2
            // objectId fills the second placeholder; label and objectId must both match.
            _stmt.bindLong(_argIndex, objectId.toLong())
            val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
            val _columnIndexOfOffset: Int = getColumnIndexOrThrow(_stmt, "offset")
            val _columnIndexOfLastId: Int = getColumnIndexOrThrow(_stmt, "lastId")
            val _columnIndexOfLastSortingValue: Int = getColumnIndexOrThrow(_stmt, "lastSortingValue")
            val _columnIndexOfCursor: Int = getColumnIndexOrThrow(_stmt, "cursor")
            val _columnIndexOfPrevOffset: Int = getColumnIndexOrThrow(_stmt, "prevOffset")
            val _columnIndexOfNextOffset: Int = getColumnIndexOrThrow(_stmt, "nextOffset")
            val _columnIndexOfObjectId: Int = getColumnIndexOrThrow(_stmt, "objectId")
            val _result: DBPagingRemoteKey
            if (_stmt.step()) {
                val _tmpLabel: String
                _tmpLabel = _stmt.getText(_columnIndexOfLabel)
                val _tmpOffset: Int?
                if (_stmt.isNull(_columnIndexOfOffset)) {
                    _tmpOffset = null
                } else {
                    _tmpOffset = _stmt.getLong(_columnIndexOfOffset).toInt()
                }
                val _tmpLastId: Long?
                if (_stmt.isNull(_columnIndexOfLastId)) {
                    _tmpLastId = null
                } else {
                    _tmpLastId = _stmt.getLong(_columnIndexOfLastId)
                }
                val _tmpLastSortingValue: Double?
                if (_stmt.isNull(_columnIndexOfLastSortingValue)) {
                    _tmpLastSortingValue = null
                } else {
                    _tmpLastSortingValue = _stmt.getDouble(_columnIndexOfLastSortingValue)
                }
                val _tmpCursor: String?
                if (_stmt.isNull(_columnIndexOfCursor)) {
                    _tmpCursor = null
                } else {
                    _tmpCursor = _stmt.getText(_columnIndexOfCursor)
                }
                val _tmpPrevOffset: Int?
                if (_stmt.isNull(_columnIndexOfPrevOffset)) {
                    _tmpPrevOffset = null
                } else {
                    _tmpPrevOffset = _stmt.getLong(_columnIndexOfPrevOffset).toInt()
                }
                val _tmpNextOffset: Int?
                if (_stmt.isNull(_columnIndexOfNextOffset)) {
                    _tmpNextOffset = null
                } else {
                    _tmpNextOffset = _stmt.getLong(_columnIndexOfNextOffset).toInt()
                }
                val _tmpObjectId: Int?
                if (_stmt.isNull(_columnIndexOfObjectId)) {
                    _tmpObjectId = null
                } else {
                    _tmpObjectId = _stmt.getLong(_columnIndexOfObjectId).toInt()
                }
                _result = DBPagingRemoteKey(_tmpLabel,_tmpOffset,_tmpLastId,_tmpLastSortingValue,_tmpCursor,_tmpPrevOffset,_tmpNextOffset,_tmpObjectId)
            } else {
                // Reached when no row has both this label and this objectId; callers that may hit
                // an empty result must catch IllegalStateException.
                throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type 'ru.galnelio.osnova.db.entities.DBPagingRemoteKey'.")
            }
            _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * One-shot suspending form of remoteKey: the same query and mapping, read-only, returning null
     * when the label has no row.
     */
    override suspend fun remoteKeyByQuery(query: String): DBPagingRemoteKey? = performSuspending(db, true, false) { connection ->
        val _stmt: SQLiteStatement = connection.prepare("SELECT * FROM PagingRemoteKeys WHERE label = ?")
        try {
            var _argIndex = 1
            _stmt.bindText(_argIndex, query)
            val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
            val _columnIndexOfOffset: Int = getColumnIndexOrThrow(_stmt, "offset")
            val _columnIndexOfLastId: Int = getColumnIndexOrThrow(_stmt, "lastId")
            val _columnIndexOfLastSortingValue: Int = getColumnIndexOrThrow(_stmt, "lastSortingValue")
            val _columnIndexOfCursor: Int = getColumnIndexOrThrow(_stmt, "cursor")
            val _columnIndexOfPrevOffset: Int = getColumnIndexOrThrow(_stmt, "prevOffset")
            val _columnIndexOfNextOffset: Int = getColumnIndexOrThrow(_stmt, "nextOffset")
            val _columnIndexOfObjectId: Int = getColumnIndexOrThrow(_stmt, "objectId")
            val _result: DBPagingRemoteKey?
            if (_stmt.step()) {
                val _tmpLabel: String
                _tmpLabel = _stmt.getText(_columnIndexOfLabel)
                val _tmpOffset: Int?
                if (_stmt.isNull(_columnIndexOfOffset)) {
                    _tmpOffset = null
                } else {
                    _tmpOffset = _stmt.getLong(_columnIndexOfOffset).toInt()
                }
                val _tmpLastId: Long?
                if (_stmt.isNull(_columnIndexOfLastId)) {
                    _tmpLastId = null
                } else {
                    _tmpLastId = _stmt.getLong(_columnIndexOfLastId)
                }
                val _tmpLastSortingValue: Double?
                if (_stmt.isNull(_columnIndexOfLastSortingValue)) {
                    _tmpLastSortingValue = null
                } else {
                    _tmpLastSortingValue = _stmt.getDouble(_columnIndexOfLastSortingValue)
                }
                val _tmpCursor: String?
                if (_stmt.isNull(_columnIndexOfCursor)) {
                    _tmpCursor = null
                } else {
                    _tmpCursor = _stmt.getText(_columnIndexOfCursor)
                }
                val _tmpPrevOffset: Int?
                if (_stmt.isNull(_columnIndexOfPrevOffset)) {
                    _tmpPrevOffset = null
                } else {
                    _tmpPrevOffset = _stmt.getLong(_columnIndexOfPrevOffset).toInt()
                }
                val _tmpNextOffset: Int?
                if (_stmt.isNull(_columnIndexOfNextOffset)) {
                    _tmpNextOffset = null
                } else {
                    _tmpNextOffset = _stmt.getLong(_columnIndexOfNextOffset).toInt()
                }
                val _tmpObjectId: Int?
                if (_stmt.isNull(_columnIndexOfObjectId)) {
                    _tmpObjectId = null
                } else {
                    _tmpObjectId = _stmt.getLong(_columnIndexOfObjectId).toInt()
                }
                _result = DBPagingRemoteKey(_tmpLabel,_tmpOffset,_tmpLastId,_tmpLastSortingValue,_tmpCursor,_tmpPrevOffset,_tmpNextOffset,_tmpObjectId)
            } else {
                _result = null
            }
            _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * All keys are written through the same adapter in one write transaction; each clashing row is
     * replaced.
     */
    override suspend fun insertAll(keys: List<DBPagingRemoteKey>) = performSuspending(db, false, true) { connection ->
        insertAdapterOfDBPagingRemoteKey.insert(connection, keys)
    }

    /**
     * Same effect as clearAll(label) but written with label = ?.
     */
    override suspend fun deleteByQuery(query: String): Unit = performSuspending(db, false, true) { connection ->
        val _stmt: SQLiteStatement = connection.prepare("DELETE FROM PagingRemoteKeys WHERE label = ?")
        try {
            var _argIndex = 1
            _stmt.bindText(_argIndex, query)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * No WHERE clause, so keys for every label are removed.
     */
    override suspend fun clearAll(): Unit = performSuspending(db, false, true) { connection ->
        val _stmt: SQLiteStatement = connection.prepare("DELETE FROM PagingRemoteKeys")
        try {
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Reads only the offset column, at index 0, and re-emits after each write to PagingRemoteKeys.
     */
    override fun offset(query: String): Flow<Int?> {
        return createFlow(
            db,
            false,
            arrayOf("PagingRemoteKeys")
        ) { connection ->
            val _stmt: SQLiteStatement = connection.prepare("SELECT `offset` FROM PagingRemoteKeys WHERE label = ?")
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, query)
                val _result: Int?
                if (_stmt.step()) {
                    if (_stmt.isNull(0)) {
                        _result = null
                    } else {
                        _result = _stmt.getLong(0).toInt()
                    }
                } else {
                    // A missing row and a NULL offset both emit null.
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
         * No type converters are needed because every field binds directly as text, integer or
         * real.
         */
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
