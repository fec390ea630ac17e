/*
 * Room access to the achievements table: a live Flow of every row, a lookup by id, and a full
 * replacement of the table's contents.
 */
package ru.galnelio.osnova.db.dao.achievements

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.galnelio.osnova.db.entities.achievements.AchievementDb

@Dao
interface AchievementDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: List<AchievementDb>)

    @Query("SELECT * FROM achievements")
    fun getAllFlow(): Flow<List<AchievementDb>>

    @Query("SELECT * FROM achievements WHERE id = :id")
    suspend fun get(id: Long): AchievementDb

    @Query("DELETE FROM achievements")
    suspend fun clearAll()

    @Transaction
    suspend fun invalidateAchievements(list: List<AchievementDb>) {
        // Clearing first removes rows missing from the new list, and if the insert fails the
        // transaction rolls the delete back too.
        clearAll()
        insert(list)
    }
}
