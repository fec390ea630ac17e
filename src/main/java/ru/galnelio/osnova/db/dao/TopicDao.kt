/*
 * Room DAO for the Topic table. It offers streamed and one-shot reads of all topics or one topic
 * by id, REPLACE inserts and a clear. deleteAndInsertTopics combines the clear and the insert in
 * one transaction to replace the stored set.
 */
package ru.galnelio.osnova.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.galnelio.osnova.db.entities.TopicDb

@Dao
interface TopicDao {
  @Query("select * from Topic")
  fun getAllTopicsStream(): Flow<List<TopicDb>>

  @Query("select * from Topic")
  suspend fun getAllTopics(): List<TopicDb>

  /**
   * Emits null while no topic has this id, then emits again on each table change.
   */
  @Query("select * from Topic where id = :id limit 1")
  fun getTopicStream(id: Long): Flow<TopicDb?>

  @Query("select * from Topic where id = :id limit 1")
  suspend fun getTopic(id: Long): TopicDb

  @Insert(entity = TopicDb::class, onConflict = OnConflictStrategy.REPLACE)
  suspend fun insertAll(list: List<TopicDb>)

  @Query("delete from Topic")
  suspend fun clearAll()

  @Transaction
  suspend fun deleteAndInsertTopics(ids: List<TopicDb>) {
    clearAll()
    insertAll(list = ids)
  }
}
