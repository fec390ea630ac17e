/*
 * Stores recently used GIFs in the Gif table through Room, using dateLastUsedTimestamp as the
 * recency key. The stream lists the newest first, the update methods refresh that key, and
 * removeOldestGif evicts the row with the smallest value.
 */
package ru.galnelio.osnova.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.galnelio.osnova.db.entities.GifDb

@Dao
interface GifDao {
    @Query("SELECT * from Gif ORDER BY dateLastUsedTimestamp DESC")
    fun getAllStream(): Flow<List<GifDb>?>

    @Query("SELECT COUNT(leonardoUuid) FROM Gif")
    suspend fun count(): Int

    /**
     * Matching uses LIKE, so a % or _ in the id acts as a wildcard, and LIMIT 1 returns a single
     * row when several match.
     */
    @Query("SELECT * FROM Gif WHERE andropov like :id LIMIT 1")
    suspend fun getBy(id: String): GifDb?

    @Query("SELECT leonardoUuid FROM Gif ORDER BY dateLastUsedTimestamp ASC LIMIT 1")
    suspend fun getOldestGifId(): String


    @Query("SELECT dateLastUsedTimestamp from Gif WHERE leonardoUuid like :uuid")
    suspend fun getTimestampByUuid(uuid: String): Long?

    @Query("SELECT dateLastUsedTimestamp from Gif WHERE tenorId like :tenorId")
    suspend fun getTimestampByTenorId(tenorId: String): Long?

    @Query("SELECT * FROM Gif WHERE leonardoUuid LIKE :uuid")
    suspend fun getByUuid(uuid: String): GifDb?

    @Query("UPDATE Gif SET dateLastUsedTimestamp = :checkedAt WHERE leonardoUuid like :uuid")
    suspend fun updateByUuid(uuid: String, checkedAt: Long)

    @Query("UPDATE Gif SET dateLastUsedTimestamp = :checkedAt WHERE tenorId like :tenorId")
    suspend fun updateByTenorId(tenorId: String, checkedAt: Long)


    /**
     * On a key clash, REPLACE deletes the existing row and inserts this one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(gif: GifDb)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: List<GifDb>)


    /**
     * The clear and the insert commit together, so readers never see the table empty in between.
     */
    @Transaction
    suspend fun deleteAndInsert(list: List<GifDb>) {
        clearAll()
        insertAll(list)
    }


    @Query("DELETE From Gif")
    suspend fun clearAll()

    @Query("DELETE FROM Gif WHERE leonardoUuid LIKE :uuid")
    suspend fun removeByUuid(uuid: String)

    /**
     * Reading and deleting in one transaction stops another write from changing which row is
     * oldest in between.
     */
    @Transaction
    suspend fun removeOldestGif() {
        val oldest = getOldestGifId()
        removeByUuid(oldest)
    }
}
