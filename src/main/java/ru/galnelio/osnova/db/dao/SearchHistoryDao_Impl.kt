/*
 * Keeps search history entries, each an id, a text and a lastUsedTime, in the SearchHistory table
 * for the SearchHistoryDao interface. Every suspend method passes a companion helper to
 * performSuspending: writes run in a transaction and lookups run read-only without one. Each
 * helper prepares its SQL, binds arguments from index 1, steps, and closes the statement in
 * finally. Adding an entry goes through one insert adapter built in init, and getAllFlow returns a
 * Flow that rereads the whole table, newest lastUsedTime first, each time the table is written.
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

import ru.galnelio.osnova.db.entities.SearchHistoryDb

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class SearchHistoryDao_Impl(
  __db: RoomDatabase,
) : SearchHistoryDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfSearchHistoryDb: EntityInsertAdapter<SearchHistoryDb>
  init {
    this.__db = __db
    this.__insertAdapterOfSearchHistoryDb = object : EntityInsertAdapter<SearchHistoryDb>() {
      // An id of 0 becomes NULL, so SQLite assigns a new row id.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `SearchHistory` (`id`,`text`,`lastUsedTime`) VALUES (nullif(?, 0),?,?)"

      // A nonzero id that already exists makes OR REPLACE replace that row, so add also serves as
      // a full rewrite of its text and lastUsedTime.
      protected override fun bind(statement: SQLiteStatement, entity: SearchHistoryDb) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.text)
        statement.bindLong(3, entity.lastUsedTime)
      }
    }
  }

  /**
   * Returns Unit, so the id SQLite assigns to a new row is not reported back; a caller that needs
   * it has to look the entry up again, for example with getByText.
   */
  override suspend fun add(db: SearchHistoryDb): Unit = performSuspending(__db, false, true) {
      _connection ->
    insertEntry(this, db, _connection)
  }

  /**
   * Removing an id that is not in the table changes nothing and raises no error.
   */
  override suspend fun remove(id: Int): Unit = performSuspending(__db, false, true) { _connection ->
    deleteById(id, _connection)
  }

  /**
   * Only lastUsedTime changes, which can move the entry within getAllFlow's order. For example,
   * giving it a time larger than every other row's puts it first in the next emission.
   */
  override suspend fun updateLastUsedTime(id: Int, lastUsedTime: Long): Unit =
      performSuspending(__db, false, true) { _connection ->
        updateLastUsedTimeById(id, lastUsedTime, _connection)
      }

  /**
   * Returns null when no row has this id.
   */
  override suspend fun getById(id: Int): SearchHistoryDb? = performSuspending(__db, true, false) {
      _connection ->
    queryById(id, _connection)
  }

  /**
   * Matches text exactly with SQL =. If several rows share the text, LIMIT 1 returns one of them
   * with no set order; no match gives null.
   */
  override suspend fun getByText(text: String): SearchHistoryDb? =
      performSuspending(__db, true, false) { _connection ->
        queryByText(text, _connection)
      }

  /**
   * Reruns the full-table query on first collection and after every write to SearchHistory, so
   * each emission is the complete, re-sorted list rather than a change set.
   */
  override fun getAllFlow(): Flow<List<SearchHistoryDb>> {
    val _composeFunction: (SQLiteConnection) -> List<SearchHistoryDb> = { _connection ->
      queryAllFlow(_connection)
    }
    return createFlow(__db, false, arrayOf("SearchHistory"), _composeFunction)
  }

  override suspend fun clearAll(): Unit = performSuspending(__db, false, true) { _connection ->
    deleteAllEntries(_connection)
  }

  public companion object {
    private fun deleteById(id: Int, _connection: SQLiteConnection): Unit {
      val _sql: String = "DELETE FROM SearchHistory WHERE id = ?"
      executeRemoveById(_sql, id, _connection)
    }

    private fun insertEntry(
      `this`: SearchHistoryDao_Impl,
      db: SearchHistoryDb,
      _connection: SQLiteConnection,
    ): Unit {
      executeAddEntry(`this`, db, _connection)
    }

    private fun updateLastUsedTimeById(
      id: Int,
      lastUsedTime: Long,
      _connection: SQLiteConnection,
    ): Unit {
      val _sql: String = "UPDATE SearchHistory SET lastUsedTime = ? WHERE id = ?"
      executeUpdateLastUsedTime(_sql, lastUsedTime, id, _connection)
    }

    private fun queryById(id: Int, _connection: SQLiteConnection): SearchHistoryDb? {
      val _sql: String = "SELECT * FROM SearchHistory WHERE id = ? LIMIT 1"
      return readEntryById(_sql, id, _connection)
    }

    private fun queryByText(text: String, _connection: SQLiteConnection): SearchHistoryDb? {
      val _sql: String = "SELECT * FROM SearchHistory WHERE text = ? LIMIT 1"
      return readEntryByText(_sql, text, _connection)
    }

    private fun queryAllFlow(_connection: SQLiteConnection): List<SearchHistoryDb> {
      // DESC puts the most recently used entry first; rows with equal lastUsedTime come out in no
      // set order.
      val _sql: String = "SELECT * FROM SearchHistory ORDER BY lastUsedTime DESC"
      return readAllEntries(_sql, _connection)
    }

    private fun deleteAllEntries(_connection: SQLiteConnection): Unit {
      val _sql: String = "DELETE FROM SearchHistory"
      executeClearAll(_sql, _connection)
    }

    private fun executeAddEntry(
      `this`: SearchHistoryDao_Impl,
      db: SearchHistoryDb,
      _connection: SQLiteConnection,
    ) {
      // With a single entity, the adapter binds its three fields and steps the statement once.
      `this`.__insertAdapterOfSearchHistoryDb.insert(_connection, db)
    }

    private fun executeRemoveById(
      _sql: String,
      id: Int,
      _connection: SQLiteConnection,
    ) {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * Placeholders are bound in SQL order: 1 is the new time in SET and 2 is the id in WHERE.
     * Swapping them would update a different row or none.
     */
    private fun executeUpdateLastUsedTime(
      _sql: String,
      lastUsedTime: Long,
      id: Int,
      _connection: SQLiteConnection,
    ) {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, lastUsedTime)
        _argIndex = 2
        _stmt.bindLong(_argIndex, id.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * LIMIT 1 and a single step read at most one row; when step returns false at once, the result
     * is null.
     */
    private fun readEntryById(
      _sql: String,
      id: Int,
      _connection: SQLiteConnection,
    ): SearchHistoryDb? {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
        val _columnIndexOfLastUsedTime: Int = getColumnIndexOrThrow(_stmt, "lastUsedTime")
        val _result: SearchHistoryDb?
        if (_stmt.step()) {
          val _tmpId: Int
          // Ids are read as 64-bit integers and narrowed to Int to match the entity field.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpText: String
          _tmpText = _stmt.getText(_columnIndexOfText)
          val _tmpLastUsedTime: Long
          _tmpLastUsedTime = _stmt.getLong(_columnIndexOfLastUsedTime)
          _result = SearchHistoryDb(_tmpId,_tmpText,_tmpLastUsedTime)
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    private fun readEntryByText(
      _sql: String,
      text: String,
      _connection: SQLiteConnection,
    ): SearchHistoryDb? {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, text)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
        val _columnIndexOfLastUsedTime: Int = getColumnIndexOrThrow(_stmt, "lastUsedTime")
        val _result: SearchHistoryDb?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpText: String
          _tmpText = _stmt.getText(_columnIndexOfText)
          val _tmpLastUsedTime: Long
          _tmpLastUsedTime = _stmt.getLong(_columnIndexOfLastUsedTime)
          _result = SearchHistoryDb(_tmpId,_tmpText,_tmpLastUsedTime)
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * There are no arguments to bind; an empty table gives an empty list.
     */
    private fun readAllEntries(_sql: String, _connection: SQLiteConnection): List<SearchHistoryDb> {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
        val _columnIndexOfLastUsedTime: Int = getColumnIndexOrThrow(_stmt, "lastUsedTime")
        val _result: MutableList<SearchHistoryDb> = mutableListOf<SearchHistoryDb>()
        while (_stmt.step()) {
          val _item: SearchHistoryDb
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpText: String
          _tmpText = _stmt.getText(_columnIndexOfText)
          val _tmpLastUsedTime: Long
          _tmpLastUsedTime = _stmt.getLong(_columnIndexOfLastUsedTime)
          _item = SearchHistoryDb(_tmpId,_tmpText,_tmpLastUsedTime)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * One step runs the unconditional DELETE, all inside clearAll's transaction.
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
