/*
 * Room access to per-user achievement rows: a Flow of one user's rows, lookups by user or by
 * achievement ids, and a per-user replace run in one transaction. Inserts use REPLACE, so a new
 * row that collides on the primary key overwrites the stored one.
 */
package ru.galnelio.osnova.db.dao.achievements

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.galnelio.osnova.db.entities.achievements.UserAchievementDb

@Dao
interface UserAchievementDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(list: List<UserAchievementDb>)

    @Query("SELECT * FROM user_achievements WHERE user_id = :userId")
    fun getAllFlow(userId: Long): Flow<List<UserAchievementDb>>

    @Query("SELECT * FROM user_achievements WHERE user_id = :id")
    suspend fun get(id: Long): UserAchievementDb

    @Query("DELETE FROM user_achievements")
    suspend fun clearAll()

    @Query("DELETE FROM user_achievements WHERE user_id = :userId")
    suspend fun clearAllForUser(userId: Long)

    @Transaction
    suspend fun invalidateAndInsert(userId: Long, list: List<UserAchievementDb>) {
        // Only this user's rows are deleted before the upsert, so other users' rows stay intact.
        clearAllForUser(userId)
        upsert(list)
    }

    @Query("SELECT * FROM user_achievements WHERE achievement_id IN (:ids)")
    suspend fun getByIds(ids: List<Long>): List<UserAchievementDb>
}
