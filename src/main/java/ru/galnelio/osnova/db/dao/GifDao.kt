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
    @Query(VALUE_GET_ALL)
    fun getAllStream(): Flow<List<GifDb>?>

    @Query(VALUE_GET_COUNT)
    suspend fun count(): Int

    @Query(VALUE_GET_BY)
    suspend fun getBy(id: String): GifDb?

    @Query("select ${FIELD_UUID} from ${TABLE_NAME} order by ${FIELD_MODIFIED} LIMIT 1")
    suspend fun getOldestGifId(): String


    @Query("select ${FIELD_MODIFIED} from ${TABLE_NAME} where ${FIELD_UUID} = :uuid")
    suspend fun getTimestampByUuid(uuid: String): Long

    @Query("select ${FIELD_MODIFIED} from ${TABLE_NAME} where ${FIELD_TENOR_GIFID} = :tenorId")
    suspend fun getTimestampByTenorId(tenorId: String): Long

    @Query(VALUE_GET_BY_UUID)
    suspend fun getByUuid(uuid: String): GifDb?

    @Query("update ${TABLE_NAME} set ${FIELD_MODIFIED} = :timestamp where ${FIELD_UUID} = :uuid")
    suspend fun updateByUuid(uuid: String, timestamp: Long)

    /**
     * A larger timestamp moves the GIF away from removeOldestGif.
     */
    @Query("update ${TABLE_NAME} set ${FIELD_MODIFIED} = :timestamp where ${FIELD_TENOR_GIFID} = :tenorId")
    suspend fun updateByTenorId(tenorId: String, timestamp: Long)


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(gif: GifDb)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: List<GifDb>)


    /**
     * One transaction, so getAllStream observers never see the empty table between clear and
     * insert, and a failed insert rolls the clear back.
     */
    @Transaction
    suspend fun deleteAndInsert(list: List<GifDb>) {
        clearAll()
        insertAll(list)
    }


    @Query(VALUE_CLEAR)
    suspend fun clearAll()

    @Query(VALUE_DELETE_BY_UUID)
    suspend fun removeByUuid(uuid: String)

    /**
     * Lookup and delete share a transaction, so the row with the smallest modified value is the
     * one removed.
     */
    @Transaction
    suspend fun removeOldestGif() {
        val oldest = getOldestGifId()
        removeByUuid(oldest)
    }
}
