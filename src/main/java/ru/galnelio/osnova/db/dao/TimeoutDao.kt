/*
 * Keeps the last visible entry ids of the personal feed and of the whole-site feed in the Timeout
 * table. Reads default to id 0, so callers that omit it share one row.
 */
package ru.galnelio.osnova.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ru.galnelio.osnova.db.entities.DBTimeout

@Dao
interface TimeoutDao {
  @Query("DELETE FROM Timeout")
  fun clearAll()

  /**
   * IN with a single bound value acts as equality. The result is null when no row has this id.
   */
  @Query("SELECT lastVisibleEntryIdInMyFeed FROM Timeout WHERE id IN (:id)")
  suspend fun entryIdMyFeed(id: Int = 0): Int?

  @Query("SELECT lastVisibleEntryIdInAllSite FROM Timeout WHERE id IN (:id)")
  suspend fun entryIdAllSite(id: Int = 0): Int?

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun updateLastEntries(ids: DBTimeout)
}
