/*
 * Empties the Singles table for the SinglesDao interface and does nothing else: clearAll passes
 * deleteAllSingles to performSuspending, which runs one unconditional DELETE inside a write
 * transaction.
 */
package ru.galnelio.osnova.db.dao

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class SinglesDao_Impl(
  __db: RoomDatabase,
) : SinglesDao {
  private val __db: RoomDatabase
  init {
    this.__db = __db
  }

  override suspend fun clearAll(): Unit = performSuspending(__db, false, true) { _connection ->
    deleteAllSingles(_connection)
  }

  public companion object {
    private fun deleteAllSingles(_connection: SQLiteConnection): Unit {
      val _sql: String = "DELETE FROM Singles"
      executeClearAll(_sql, _connection)
    }

    /**
     * One step executes the statement, which is closed in finally even if the step throws; an
     * already empty table is left as it is.
     */
    private fun executeClearAll(_sql: String, _connection: SQLiteConnection) {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
