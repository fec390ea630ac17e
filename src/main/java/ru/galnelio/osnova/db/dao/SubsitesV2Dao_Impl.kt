/*
 * Implements SubsitesV2Dao with one operation, which empties the SubsitesV2 table. The statement
 * is prepared on a write connection inside a transaction, run once and closed in finally.
 */
package ru.galnelio.osnova.db.dao

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class SubsitesV2Dao_Impl(
  private val __db: RoomDatabase,
) : SubsitesV2Dao {
  public override suspend fun clearAll() {
    val _sql: String = "DELETE FROM SubsitesV2"
    // Passing false then true requests a writable connection and wraps the delete in a
    // transaction.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        // Closing in finally releases the statement even when step throws.
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No type converters are needed, because no query maps custom types.
     */
    public fun getRequiredConverters(): List<KClass<out Any>> = emptyList()
  }
}
