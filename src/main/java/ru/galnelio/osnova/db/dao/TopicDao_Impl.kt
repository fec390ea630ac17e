/*
 * Stores and reads topic rows in the Topic table through Room. Writes go through an insert adapter
 * that binds each TopicDb into an insert-or-replace statement. Every read prepares a select, hands
 * it to readTopics to turn rows into TopicDb objects, and closes the statement afterwards even if
 * reading throws. Stream methods rerun their query whenever the Topic table changes, while suspend
 * methods run it once.
 */
package ru.galnelio.osnova.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import ru.galnelio.osnova.db.entities.TopicDb
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class TopicDao_Impl(
  private val __db: RoomDatabase,
) : TopicDao {
  /**
   * Binds one TopicDb per row, and the entity's imageUrl property is stored in the avatarUrl
   * column.
   */
  private val __insertAdapterOfTopicDb: EntityInsertAdapter<TopicDb> = object :
      EntityInsertAdapter<TopicDb>() {
    // nullif turns a bound localId of 0 into NULL, which leaves the key to the table, while any
    // other value, say 7, is written as given. OR REPLACE deletes a row that clashes on a unique
    // key before inserting the new one.
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `Topic` (`localId`,`id`,`label`,`avatarUrl`) VALUES (nullif(?, 0),?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: TopicDb) {
      statement.bindLong(1, entity.localId)
      statement.bindLong(2, entity.id)
      statement.bindText(3, entity.label)
      val _tmpImageUrl: String? = entity.imageUrl
      // A null image URL has to be bound with bindNull, because bindText only takes a non-null
      // string.
      if (_tmpImageUrl == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpImageUrl)
      }
    }
  }

  /**
   * Runs as a writable transaction, so if it fails partway, none of the list stays written.
   */
  public override suspend fun insertAll(list: List<TopicDb>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfTopicDb.insert(_connection, list)
  }

  /**
   * Runs the interface's default body inside one transaction, so everything it writes commits
   * together or rolls back together.
   */
  public override suspend fun deleteAndInsertTopics(ids: List<TopicDb>) {
    return performInTransactionSuspending(__db) {
      super@TopicDao_Impl.deleteAndInsertTopics(ids)
    }
  }

  public override fun getAllTopicsStream(): Flow<List<TopicDb>> {
    val _sql: String = "select * from Topic"
    // The false flag runs the query outside a transaction. Listing Topic makes the flow query
    // again and emit a fresh list after any write to that table.
    return createFlow(__db, false, arrayOf("Topic")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        readTopics(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getAllTopics(): List<TopicDb> {
    val _sql: String = "select * from Topic"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        readTopics(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getTopicStream(id: Long): Flow<TopicDb?> {
    val _sql: String = "select * from Topic where id = ? limit 1"
    return createFlow(__db, false, arrayOf("Topic")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        // Emits null rather than failing when no topic has this id.
        readTopics(_stmt).firstOrNull()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getTopic(id: Long): TopicDb {
    val _sql: String = "select * from Topic where id = ? limit 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        // Unlike getTopicStream, a missing id raises IllegalStateException here.
        readTopics(_stmt).firstOrNull()
            ?: error("The query result was empty, but expected a single row to return a NON-NULL object of type 'ru.galnelio.osnova.db.entities.TopicDb'.")
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun clearAll() {
    val _sql: String = "delete from Topic"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // One step runs the delete, which returns no rows.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    /**
     * Looks up each column index by name once and throws if the result lacks one. It then steps
     * row by row, and an empty result gives an empty list.
     */
    private fun readTopics(_stmt: SQLiteStatement): List<TopicDb> {
      val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "localId")
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
      val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "avatarUrl")
      val _result: MutableList<TopicDb> = mutableListOf()
      while (_stmt.step()) {
        val _item: TopicDb
        val _tmpLocalId: Long
        _tmpLocalId = _stmt.getLong(_columnIndexOfLocalId)
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpLabel: String
        _tmpLabel = _stmt.getText(_columnIndexOfLabel)
        val _tmpImageUrl: String?
        if (_stmt.isNull(_columnIndexOfImageUrl)) {
          _tmpImageUrl = null
        } else {
          _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
        }
        _item = TopicDb(_tmpLocalId,_tmpId,_tmpLabel,_tmpImageUrl)
        _result.add(_item)
      }
      return _result
    }
  }
}
