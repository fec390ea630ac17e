/*
 * Implements EntityPlaceDao with a single operation that deletes every row of EntitiesPlaces
 * through a writable transaction; nothing is read or mapped, so no converters are listed.
 */
package ru.galnelio.osnova.db.dao

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import kotlin.reflect.KClass

@Suppress("ConvertSecondaryConstructorToPrimary", "NAME_SHADOWING", "LocalVariableName", "RedundantNullableReturnType", "USELESS_CAST", "UNCHECKED_CAST")
internal class EntityPlaceDao_Impl(
  __db: RoomDatabase,
) : EntityPlaceDao {
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }

  /**
   * Running this on an already empty table succeeds and changes nothing.
   */
  public override suspend fun clearAll(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM EntitiesPlaces"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
