/*
 * Implements TimeoutDao on Room connections. The insert adapter is built once in init and reused
 * for every write. The two reads share one shape: bind the id, step once and map a missing row or
 * a NULL column to null. Writes run on writable connections inside transactions.
 */
package ru.galnelio.osnova.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import ru.galnelio.osnova.db.entities.DBTimeout

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class TimeoutDao_Impl(
  __db: RoomDatabase,
) : TimeoutDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfDBTimeout: EntityInsertAdapter<DBTimeout>

  init {
    this.__db = __db
    this.__insertAdapterOfDBTimeout = object : EntityInsertAdapter<DBTimeout>() {
      // INSERT OR REPLACE is how the REPLACE conflict strategy of updateLastEntries is carried
      // out.
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `Timeout` (`id`,`lastVisibleEntryIdInMyFeed`,`lastVisibleEntryIdInAllSite`) VALUES (?,?,?)"

      // Placeholder indexes 1 to 3 follow the column order in createQuery. The Int fields are
      // widened to Long for binding.
      public override fun bind(statement: SQLiteStatement, entity: DBTimeout) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.lastVisibleEntryIdInMyFeed.toLong())
        statement.bindLong(3, entity.lastVisibleEntryIdInAllSite.toLong())
      }
    }
  }

  public override fun clearAll() {
    val _sql: String = "DELETE FROM Timeout"
    // performBlocking holds the calling thread until the delete commits.
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun entryIdMyFeed(id: Int): Int? {
    val _sql: String = "SELECT lastVisibleEntryIdInMyFeed FROM Timeout WHERE id IN (?)"
    // Passing true then false requests a read-only connection without a transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        val _result: Int?
        if (_stmt.step()) {
          val _tmp: Int?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            // The column is read as Long and narrowed with toInt, which keeps only the low 32
            // bits. For example, 4294967301 becomes 5.
            _tmp = _stmt.getLong(0).toInt()
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun entryIdAllSite(id: Int): Int? {
    val _sql: String = "SELECT lastVisibleEntryIdInAllSite FROM Timeout WHERE id IN (?)"
    // Same shape as entryIdMyFeed; only the selected column differs.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        val _result: Int?
        if (_stmt.step()) {
          val _tmp: Int?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0).toInt()
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The shared adapter binds the entity and runs the INSERT OR REPLACE inside a write transaction.
   */
  public override suspend fun updateLastEntries(ids: DBTimeout): Unit = performSuspending(__db, false,
      true) { _connection ->
    __insertAdapterOfDBTimeout.insert(_connection, ids)
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<out Any>> = emptyList()
  }
}
