/*
 * Deletes every row of the PostBlocksV2 table in one suspending call. Room runs it on a writable
 * connection inside a transaction, and the finally block closes the statement even when stepping
 * fails.
 */
package ru.galnelio.osnova.db.dao

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

public class PostBlocksV2Dao_Impl(
  private val __db: RoomDatabase
) : PostBlocksV2Dao {
  public override suspend fun clearAll() {
    val _sql: String = "DELETE FROM PostBlocksV2"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }


  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
