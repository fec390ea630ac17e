/*
 * Room DAO over the DBBadge table. It offers a Flow that re-emits the full table, lookups by id
 * and type, and a replace-all operation.
 */
package ru.galnelio.osnova.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.galnelio.osnova.db.entities.DBBadge

@Dao
interface BadgesDao {
    @Query("SELECT * FROM DBBadge")
    fun getBadgesStream(): Flow<List<DBBadge>>

    @Query("SELECT * FROM DBBadge WHERE id = :id")
    suspend fun getBadge(id: String): DBBadge?

    @Query("SELECT * FROM DBBadge WHERE type = :type")
    suspend fun getBadgesByType(type: String): List<DBBadge>

    @Insert
    suspend fun insert(badges: List<DBBadge>)

    @Query("DELETE FROM DBBadge")
    suspend fun clearAll()

    /**
     * The delete and insert commit together, so a failed insert rolls the delete back and the old
     * rows remain.
     */
    @Transaction
    suspend fun deleteAndInsert(badges: List<DBBadge>) {
        clearAll()
        insert(badges)
    }
}
