/*
 * Stores and reads ReactionCounterDb rows in the ReactionCounter table for the ReactionCounterDao
 * interface, with every lookup and delete keyed by a contentEntityHash string. Each suspend method
 * hands a companion helper to Room's performSuspending, which supplies an SQLiteConnection: reads
 * run read-only without a transaction, and writes run inside one. The helpers prepare SQL, bind
 * arguments from index 1, step the statement and close it in a finally block. The only state is
 * the database handle and one insert adapter built in init, which updateCounters uses for its
 * batch upsert; getCountersStream instead builds a Flow that reruns the same lookup whenever the
 * table changes.
 */
package ru.galnelio.osnova.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

import ru.galnelio.osnova.db.entities.ReactionCounterDb

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class ReactionCounterDao_Impl(
  __db: RoomDatabase,
) : ReactionCounterDao {
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by every updateCounters call; it holds the statement text and
   * the mapping from entity fields to its five placeholders.
   */
  private val __insertAdapterOfReactionCounterDb: EntityInsertAdapter<ReactionCounterDb>
  init {
    this.__db = __db
    this.__insertAdapterOfReactionCounterDb = object : EntityInsertAdapter<ReactionCounterDb>() {
      // OR REPLACE makes each insert an upsert: a row that clashes on a primary key or unique
      // constraint is deleted and the new one inserted, so updateCounters can rewrite existing
      // counters without deleting them first.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `ReactionCounter` (`contentEntityHash`,`count`,`contentId`,`reactionId`,`isSelected`) VALUES (?,?,?,?,?)"

      // Placeholder indexes follow the column order in createQuery, so adding or reordering a
      // column means changing both together.
      protected override fun bind(statement: SQLiteStatement, entity: ReactionCounterDb) {
        statement.bindText(1, entity.contentEntityHash)
        statement.bindLong(2, entity.count.toLong())
        statement.bindLong(3, entity.contentId)
        statement.bindLong(4, entity.reactionId.toLong())
        // SQLite has no boolean type, so the flag is stored as 1 or 0 and turned back into a
        // Boolean when rows are read.
        val _tmp: Int = if (entity.isSelected) 1 else 0
        statement.bindLong(5, _tmp.toLong())
      }
    }
  }

  /**
   * The flags true, false mean read-only and no transaction; a hash with no rows gives an empty
   * list, not null.
   */
  override suspend fun getCounters(contentEntityHash: String): List<ReactionCounterDb> =
      performSuspending(__db, true, false) { _connection ->
        queryCounters(contentEntityHash, _connection)
      }

  /**
   * The whole list is written in one transaction, so a failure partway through rolls back every
   * row of this call; an empty list writes nothing.
   */
  override suspend fun updateCounters(counters: List<ReactionCounterDb>): Unit =
      performSuspending(__db, false, true) { _connection ->
        insertCounters(this, counters, _connection)
      }

  override suspend fun removeCounters(contentEntityHash: String): Unit =
      performSuspending(__db, false, true) { _connection ->
        deleteCounters(contentEntityHash, _connection)
      }

  /**
   * The lambda runs on first collection and again whenever Room sees a write to ReactionCounter,
   * emitting a fresh list each time; the false argument means the query runs outside a
   * transaction.
   */
  override fun getCountersStream(contentEntityHash: String): Flow<List<ReactionCounterDb>> {
    val _composeFunction: (SQLiteConnection) -> List<ReactionCounterDb> = { _connection ->
      queryCountersStream(contentEntityHash, _connection)
    }
    return createFlow(__db, false, arrayOf("ReactionCounter"), _composeFunction)
  }

  /**
   * Unlike removeCounters, this ignores the hash and deletes every row, inside a transaction.
   */
  override suspend fun clearAll(): Unit = performSuspending(__db, false, true) { _connection ->
    deleteAllCounters(_connection)
  }

  /**
   * Helpers get the connection and, where they need the insert adapter, the DAO instance as an
   * explicit `this` argument.
   */
  public companion object {
    private fun queryCountersStream(contentEntityHash: String,
        _connection: SQLiteConnection): List<ReactionCounterDb> {
      val _sql: String = "SELECT * FROM ReactionCounter WHERE contentEntityHash=?"
      return readCountersStream(_sql, contentEntityHash, _connection)
    }

    private fun insertCounters(
      `this`: ReactionCounterDao_Impl,
      counters: List<ReactionCounterDb>,
      _connection: SQLiteConnection,
    ): Unit {
      executeUpdateCounters(`this`, counters, _connection)
    }

    private fun queryCounters(contentEntityHash: String, _connection: SQLiteConnection):
        List<ReactionCounterDb> {
      val _sql: String = "SELECT * FROM ReactionCounter WHERE contentEntityHash=?"
      return readCounters(_sql, contentEntityHash, _connection)
    }

    private fun deleteCounters(contentEntityHash: String, _connection: SQLiteConnection): Unit {
      // The IN list holds a single placeholder, so this matches exactly the rows whose hash equals
      // the argument, the same rows queryCounters reads.
      val _sql: String = "DELETE FROM ReactionCounter WHERE contentEntityHash IN (?)"
      executeRemoveCounters(_sql, contentEntityHash, _connection)
    }

    private fun deleteAllCounters(_connection: SQLiteConnection): Unit {
      val _sql: String = "DELETE FROM ReactionCounter"
      executeClearAll(_sql, _connection)
    }

    /**
     * Column indexes are resolved once from the prepared SELECT * before the first step, and
     * getColumnIndexOrThrow fails if a column is missing, so renaming an entity column means
     * changing these names too. Each step yields one row, and the loop ends when step returns
     * false.
     */
    private fun readCounters(_sql: String, contentEntityHash: String, _connection: SQLiteConnection):
        List<ReactionCounterDb> {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, contentEntityHash)
        val _columnIndexOfContentEntityHash: Int = getColumnIndexOrThrow(_stmt, "contentEntityHash")
        val _columnIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "count")
        val _columnIndexOfContentId: Int = getColumnIndexOrThrow(_stmt, "contentId")
        val _columnIndexOfReactionId: Int = getColumnIndexOrThrow(_stmt, "reactionId")
        val _columnIndexOfIsSelected: Int = getColumnIndexOrThrow(_stmt, "isSelected")
        val _result: MutableList<ReactionCounterDb> = mutableListOf<ReactionCounterDb>()
        while (_stmt.step()) {
          val _item: ReactionCounterDb
          val _tmpContentEntityHash: String
          _tmpContentEntityHash = _stmt.getText(_columnIndexOfContentEntityHash)
          val _tmpCount: Int
          // The column is read as a 64-bit integer and narrowed to Int for the entity field;
          // reactionId is handled the same way.
          _tmpCount = _stmt.getLong(_columnIndexOfCount).toInt()
          val _tmpContentId: Long
          _tmpContentId = _stmt.getLong(_columnIndexOfContentId)
          val _tmpReactionId: Int
          _tmpReactionId = _stmt.getLong(_columnIndexOfReactionId).toInt()
          val _tmpIsSelected: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsSelected).toInt()
          // A stored 1 gives true and 0 gives false; any other nonzero value also gives true.
          _tmpIsSelected = _tmp != 0
          _item =
              ReactionCounterDb(_tmpContentEntityHash,_tmpCount,_tmpContentId,_tmpReactionId,_tmpIsSelected)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Maps rows exactly as readCounters does but serves the Flow path, so a change to the row
     * mapping has to be made in both.
     */
    private fun readCountersStream(
      _sql: String,
      contentEntityHash: String,
      _connection: SQLiteConnection,
    ): List<ReactionCounterDb> {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, contentEntityHash)
        val _columnIndexOfContentEntityHash: Int = getColumnIndexOrThrow(_stmt, "contentEntityHash")
        val _columnIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "count")
        val _columnIndexOfContentId: Int = getColumnIndexOrThrow(_stmt, "contentId")
        val _columnIndexOfReactionId: Int = getColumnIndexOrThrow(_stmt, "reactionId")
        val _columnIndexOfIsSelected: Int = getColumnIndexOrThrow(_stmt, "isSelected")
        val _result: MutableList<ReactionCounterDb> = mutableListOf<ReactionCounterDb>()
        while (_stmt.step()) {
          val _item: ReactionCounterDb
          val _tmpContentEntityHash: String
          _tmpContentEntityHash = _stmt.getText(_columnIndexOfContentEntityHash)
          val _tmpCount: Int
          _tmpCount = _stmt.getLong(_columnIndexOfCount).toInt()
          val _tmpContentId: Long
          _tmpContentId = _stmt.getLong(_columnIndexOfContentId)
          val _tmpReactionId: Int
          _tmpReactionId = _stmt.getLong(_columnIndexOfReactionId).toInt()
          val _tmpIsSelected: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsSelected).toInt()
          _tmpIsSelected = _tmp != 0
          _item =
              ReactionCounterDb(_tmpContentEntityHash,_tmpCount,_tmpContentId,_tmpReactionId,_tmpIsSelected)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * One step runs the DELETE; the number of removed rows is not read, so a hash with no rows
     * changes nothing and raises no error.
     */
    private fun executeRemoveCounters(
      _sql: String,
      contentEntityHash: String,
      _connection: SQLiteConnection,
    ) {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, contentEntityHash)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    private fun executeUpdateCounters(
      `this`: ReactionCounterDao_Impl,
      counters: List<ReactionCounterDb>,
      _connection: SQLiteConnection,
    ) {
      // The adapter binds and steps its statement once per element in list order, so if the list
      // repeats a key, the later element is the one that stays.
      `this`.__insertAdapterOfReactionCounterDb.insert(_connection, counters)
    }

    /**
     * Takes no arguments; one step runs the unconditional DELETE.
     */
    private fun executeClearAll(_sql: String, _connection: SQLiteConnection) {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * Lists no type converters, since every column maps straight to a text or integer binding.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
