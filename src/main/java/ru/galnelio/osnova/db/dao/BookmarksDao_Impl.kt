/*
 * Implements the BookmarksDao contract over a Room database for the Bookmarks table. Each method
 * obtains a connection through performSuspending, prepares SQL, binds arguments by 1-based
 * position, steps the statement and closes it in a finally block. Writes (insertAll, remove and
 * both clearAll) ask for a writable connection inside a transaction; reads ask for a read-only
 * connection without one. Every read maps the columns bid, id, type, date and inAppTagName into
 * DBBookmark, and two paging sources wrap the per-tag query in LimitOffsetPagingSource so pages
 * are loaded on demand and refreshed when the table changes.
 */
package ru.galnelio.osnova.db.dao

import androidx.paging.PagingSource
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import ru.galnelio.osnova.db.entities.DBBookmark

/**
 * Holds only the RoomDatabase; every call opens and releases its own connection and statement, so
 * no statement or cursor outlives a method.
 */
public class BookmarksDao_Impl(
  private val db: RoomDatabase,
) : BookmarksDao {
  /**
   * Built once per DAO and reused by insertAll; it pairs the INSERT text with a bind routine whose
   * argument positions must stay in step with the column list.
   */
  private val insertAdapterOfDBBookmark: EntityInsertAdapter<DBBookmark> = object :
      EntityInsertAdapter<DBBookmark>() {
    // nullif(?, 0) stores a bid of 0 as NULL and writes any other bid as given, so a new bookmark
    // can be passed with bid 0. OR REPLACE makes a row that collides on a key or unique constraint
    // replace the stored row instead of aborting the insert.
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `Bookmarks` (`bid`,`id`,`type`,`date`,`inAppTagName`) VALUES (nullif(?, 0),?,?,?,?)"

    // Positions follow the column list above: 1 bid, 2 id, 3 type, 4 date, 5 inAppTagName. The
    // nullable id and type are bound as SQL NULL when absent, while bid, date and the tag are
    // always bound with a value.
    protected override fun bind(statement: SQLiteStatement, entity: DBBookmark) {
      statement.bindLong(1, entity.bid)
      val _tmpId: Long? = entity.id
      if (_tmpId == null) {
        statement.bindNull(2)
      } else {
        statement.bindLong(2, _tmpId)
      }
      val _tmpType: String? = entity.type
      if (_tmpType == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpType)
      }
      statement.bindLong(4, entity.date)
      statement.bindText(5, entity.inAppTagName)
    }
  }

  /**
   * The whole list is written in one transaction, binding and stepping the shared adapter
   * statement once per element. If any row fails, none of the list stays written, and an empty
   * list writes nothing.
   */
  public override suspend fun insertAll(list: List<DBBookmark>): Unit = performSuspending(db, false,
      true) { _connection ->
    insertAdapterOfDBBookmark.insert(_connection, list)
  }

  /**
   * Matches the id column, not the bid key, so one call can delete zero, one or many rows, for
   * example several tags holding the same id. The Int is widened to Long for binding.
   */
  public override suspend fun remove(id: Int): Unit = performSuspending(db, false, true) { _connection ->
    val _sql: String = "DELETE FROM Bookmarks WHERE id IN (?)"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id.toLong())
      // A DELETE yields no rows, so the single step runs the statement and its result is ignored.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Counts the rows of one tag; a single-value IN (?) behaves as plain equality.
   */
  public override suspend fun count(tag: String): Int = performSuspending(db, true, false) { _connection ->
    val _sql: String = "SELECT COUNT(*) FROM Bookmarks WHERE inAppTagName IN (?)"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, tag)
      val _result: Int
      // COUNT(*) always produces one row, so the 0 fallback only covers a statement that returns
      // nothing. The Long is narrowed to Int, which would wrap above Int.MAX_VALUE.
      if (_stmt.step()) {
        val _tmp: Int
        _tmp = _stmt.getLong(0).toInt()
        _result = _tmp
      } else {
        _result = 0
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Narrows the count to one type as well. Rows whose type is NULL never match, because NULL IN
   * (?) is not true in SQL.
   */
  public override suspend fun count(tag: String, type: String): Int =
      performSuspending(db, true, false) { _connection ->
    val _sql: String = "SELECT COUNT(*) FROM Bookmarks WHERE inAppTagName IN (?) AND type IN (?)"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, tag)
      _argIndex = 2
      _stmt.bindText(_argIndex, type)
      val _result: Int
      if (_stmt.step()) {
        val _tmp: Int
        _tmp = _stmt.getLong(0).toInt()
        _result = _tmp
      } else {
        _result = 0
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * The returned source does not run the query itself; LimitOffsetPagingSource counts the matching
   * rows and loads each page by wrapping this SQL with LIMIT and OFFSET.
   */
  public override fun pagingSource(tag: String): PagingSource<Int, DBBookmark> {
    val _sql: String = "SELECT * FROM Bookmarks WHERE inAppTagName IN (?)"
    // The binding lambda captures tag and is stored with the raw query, so it can be replayed on
    // every statement prepared for a page.
    val _rawQuery: RoomRawQuery = RoomRawQuery(_sql) { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, tag)
    }
    // Passing "Bookmarks" as the observed table lets the source be invalidated, and paging reload,
    // after writes such as insertAll or clearAll.
    return object : LimitOffsetPagingSource<DBBookmark>(_rawQuery, db, "Bookmarks") {
      /**
       * Receives the page query built by the paging source, not the bare SQL above, and turns its
       * rows into DBBookmark objects on a read-only connection.
       */
      protected override suspend fun convertRows(query: RoomRawQuery, itemCount: Int): List<DBBookmark> =
          performSuspending(db, true, false) { _connection ->
        val statement: SQLiteStatement = _connection.prepare(query.sql)
        // The stored binding puts the tag in position 1 of the page statement before any row is
        // read.
        query.getBindingFunction().invoke(statement)
        try {
          // Column positions are looked up by name once before the loop, so the mapping does not
          // depend on the table's column order; a missing column throws here.
          val _columnIndexOfBid: Int = getColumnIndexOrThrow(statement, "bid")
          val _columnIndexOfId: Int = getColumnIndexOrThrow(statement, "id")
          val _columnIndexOfType: Int = getColumnIndexOrThrow(statement, "type")
          val _columnIndexOfDate: Int = getColumnIndexOrThrow(statement, "date")
          val _columnIndexOfInAppTagName: Int = getColumnIndexOrThrow(statement, "inAppTagName")
          val _result: MutableList<DBBookmark> = mutableListOf()
          while (statement.step()) {
            val _item: DBBookmark
            val _tmpBid: Long
            _tmpBid = statement.getLong(_columnIndexOfBid)
            // The NULL check is needed because SQLite's getLong yields 0 for NULL, which would
            // turn a missing id into 0 instead of null.
            val _tmpId: Long?
            if (statement.isNull(_columnIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = statement.getLong(_columnIndexOfId)
            }
            val _tmpType: String?
            if (statement.isNull(_columnIndexOfType)) {
              _tmpType = null
            } else {
              _tmpType = statement.getText(_columnIndexOfType)
            }
            val _tmpDate: Long
            _tmpDate = statement.getLong(_columnIndexOfDate)
            val _tmpInAppTagName: String
            // Read without a NULL check, as the field is a non-null String.
            _tmpInAppTagName = statement.getText(_columnIndexOfInAppTagName)
            // Arguments go in constructor order: bid, id, type, date, inAppTagName.
            _item = DBBookmark(_tmpBid,_tmpId,_tmpType,_tmpDate,_tmpInAppTagName)
            _result.add(_item)
          }
          _result
        } finally {
          statement.close()
        }
      }
    }
  }

  /**
   * Returns every row of the tag as one list; with no ORDER BY, the row order is whatever SQLite
   * produces, and no matches gives an empty list.
   */
  public override suspend fun getAll(tag: String): List<DBBookmark> = performSuspending(db, true,
      false) { _connection ->
    val _sql: String = "SELECT * FROM Bookmarks WHERE inAppTagName IN (?)"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, tag)
      // Column names are known once the statement is prepared and bound, so indexes are resolved
      // before the first step.
      val _columnIndexOfBid: Int = getColumnIndexOrThrow(_stmt, "bid")
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
      val _columnIndexOfInAppTagName: Int = getColumnIndexOrThrow(_stmt, "inAppTagName")
      val _result: MutableList<DBBookmark> = mutableListOf()
      while (_stmt.step()) {
        val _item: DBBookmark
        val _tmpBid: Long
        _tmpBid = _stmt.getLong(_columnIndexOfBid)
        val _tmpId: Long?
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _stmt.getLong(_columnIndexOfId)
        }
        val _tmpType: String?
        if (_stmt.isNull(_columnIndexOfType)) {
          _tmpType = null
        } else {
          _tmpType = _stmt.getText(_columnIndexOfType)
        }
        val _tmpDate: Long
        _tmpDate = _stmt.getLong(_columnIndexOfDate)
        val _tmpInAppTagName: String
        _tmpInAppTagName = _stmt.getText(_columnIndexOfInAppTagName)
        _item = DBBookmark(_tmpBid,_tmpId,_tmpType,_tmpDate,_tmpInAppTagName)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun getAll(tag: String, type: String): List<DBBookmark> =
      performSuspending(db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM Bookmarks WHERE inAppTagName IN (?) AND type IN (?)"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, tag)
      _argIndex = 2
      _stmt.bindText(_argIndex, type)
      val _columnIndexOfBid: Int = getColumnIndexOrThrow(_stmt, "bid")
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
      val _columnIndexOfInAppTagName: Int = getColumnIndexOrThrow(_stmt, "inAppTagName")
      val _result: MutableList<DBBookmark> = mutableListOf()
      while (_stmt.step()) {
        val _item: DBBookmark
        val _tmpBid: Long
        _tmpBid = _stmt.getLong(_columnIndexOfBid)
        val _tmpId: Long?
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _stmt.getLong(_columnIndexOfId)
        }
        val _tmpType: String?
        if (_stmt.isNull(_columnIndexOfType)) {
          _tmpType = null
        } else {
          _tmpType = _stmt.getText(_columnIndexOfType)
        }
        val _tmpDate: Long
        _tmpDate = _stmt.getLong(_columnIndexOfDate)
        val _tmpInAppTagName: String
        _tmpInAppTagName = _stmt.getText(_columnIndexOfInAppTagName)
        _item = DBBookmark(_tmpBid,_tmpId,_tmpType,_tmpDate,_tmpInAppTagName)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * LIMIT caps the list; limit 10 returns at most 10 rows. In SQLite a negative limit means no
   * cap.
   */
  public override suspend fun getAll(tag: String, limit: Int): List<DBBookmark> =
      performSuspending(db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM Bookmarks WHERE inAppTagName IN (?) LIMIT ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, tag)
      _argIndex = 2
      // Bound as position 2, after the tag, to match the ? order in the SQL.
      _stmt.bindLong(_argIndex, limit.toLong())
      val _columnIndexOfBid: Int = getColumnIndexOrThrow(_stmt, "bid")
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
      val _columnIndexOfInAppTagName: Int = getColumnIndexOrThrow(_stmt, "inAppTagName")
      val _result: MutableList<DBBookmark> = mutableListOf()
      while (_stmt.step()) {
        val _item: DBBookmark
        val _tmpBid: Long
        _tmpBid = _stmt.getLong(_columnIndexOfBid)
        val _tmpId: Long?
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _stmt.getLong(_columnIndexOfId)
        }
        val _tmpType: String?
        if (_stmt.isNull(_columnIndexOfType)) {
          _tmpType = null
        } else {
          _tmpType = _stmt.getText(_columnIndexOfType)
        }
        val _tmpDate: Long
        _tmpDate = _stmt.getLong(_columnIndexOfDate)
        val _tmpInAppTagName: String
        _tmpInAppTagName = _stmt.getText(_columnIndexOfInAppTagName)
        _item = DBBookmark(_tmpBid,_tmpId,_tmpType,_tmpDate,_tmpInAppTagName)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Combines the tag and type filters with a cap; positions 1, 2 and 3 bind tag, type and limit in
   * that order.
   */
  public override suspend fun getAll(
    tag: String,
    type: String,
    limit: Int,
  ): List<DBBookmark> = performSuspending(db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM Bookmarks WHERE inAppTagName IN (?) AND type IN (?) LIMIT ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, tag)
      _argIndex = 2
      _stmt.bindText(_argIndex, type)
      _argIndex = 3
      _stmt.bindLong(_argIndex, limit.toLong())
      val _columnIndexOfBid: Int = getColumnIndexOrThrow(_stmt, "bid")
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
      val _columnIndexOfInAppTagName: Int = getColumnIndexOrThrow(_stmt, "inAppTagName")
      val _result: MutableList<DBBookmark> = mutableListOf()
      while (_stmt.step()) {
        val _item: DBBookmark
        val _tmpBid: Long
        _tmpBid = _stmt.getLong(_columnIndexOfBid)
        val _tmpId: Long?
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _stmt.getLong(_columnIndexOfId)
        }
        // Even with a type filter, the NULL check is kept so the mapping matches the other reads.
        val _tmpType: String?
        if (_stmt.isNull(_columnIndexOfType)) {
          _tmpType = null
        } else {
          _tmpType = _stmt.getText(_columnIndexOfType)
        }
        val _tmpDate: Long
        _tmpDate = _stmt.getLong(_columnIndexOfDate)
        val _tmpInAppTagName: String
        _tmpInAppTagName = _stmt.getText(_columnIndexOfInAppTagName)
        _item = DBBookmark(_tmpBid,_tmpId,_tmpType,_tmpDate,_tmpInAppTagName)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Manual paging: limit 20 with offset 40 skips 40 matching rows and returns the next 20. Without
   * ORDER BY, the pages follow SQLite's scan order.
   */
  public override suspend fun getAll(
    tag: String,
    limit: Int,
    offset: Int,
  ): List<DBBookmark> = performSuspending(db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM Bookmarks WHERE inAppTagName IN (?) LIMIT ? OFFSET ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, tag)
      _argIndex = 2
      _stmt.bindLong(_argIndex, limit.toLong())
      _argIndex = 3
      // Offset takes position 3, after tag and limit, matching LIMIT ? OFFSET ?.
      _stmt.bindLong(_argIndex, offset.toLong())
      val _columnIndexOfBid: Int = getColumnIndexOrThrow(_stmt, "bid")
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
      val _columnIndexOfInAppTagName: Int = getColumnIndexOrThrow(_stmt, "inAppTagName")
      val _result: MutableList<DBBookmark> = mutableListOf()
      while (_stmt.step()) {
        val _item: DBBookmark
        val _tmpBid: Long
        _tmpBid = _stmt.getLong(_columnIndexOfBid)
        val _tmpId: Long?
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _stmt.getLong(_columnIndexOfId)
        }
        val _tmpType: String?
        if (_stmt.isNull(_columnIndexOfType)) {
          _tmpType = null
        } else {
          _tmpType = _stmt.getText(_columnIndexOfType)
        }
        val _tmpDate: Long
        _tmpDate = _stmt.getLong(_columnIndexOfDate)
        val _tmpInAppTagName: String
        _tmpInAppTagName = _stmt.getText(_columnIndexOfInAppTagName)
        _item = DBBookmark(_tmpBid,_tmpId,_tmpType,_tmpDate,_tmpInAppTagName)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Deletes only the rows of the given tag; rows of other tags are kept.
   */
  public override suspend fun clearAll(tag: String): Unit = performSuspending(db, false, true) { _connection ->
    val _sql: String = "DELETE FROM Bookmarks WHERE inAppTagName IN (?)"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, tag)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Runs the same per-tag query and row mapping as pagingSource, so both sources return identical
   * pages for the same tag.
   */
  public override fun getBookmarkItemsPagingSource(tag: String): PagingSource<Int, DBBookmark> {
    val _sql: String = "SELECT * FROM Bookmarks WHERE inAppTagName IN (?)"
    val _rawQuery: RoomRawQuery = RoomRawQuery(_sql) { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, tag)
    }
    return object : LimitOffsetPagingSource<DBBookmark>(_rawQuery, db, "Bookmarks") {
      /**
       * Works like the converter in pagingSource: it binds the stored tag onto the page statement
       * and maps each row by column name.
       */
      protected override suspend fun convertRows(query: RoomRawQuery, itemCount: Int): List<DBBookmark> =
          performSuspending(db, true, false) { _connection ->
        val statement: SQLiteStatement = _connection.prepare(query.sql)
        query.getBindingFunction().invoke(statement)
        try {
          val _columnIndexOfBid: Int = getColumnIndexOrThrow(statement, "bid")
          val _columnIndexOfId: Int = getColumnIndexOrThrow(statement, "id")
          val _columnIndexOfType: Int = getColumnIndexOrThrow(statement, "type")
          val _columnIndexOfDate: Int = getColumnIndexOrThrow(statement, "date")
          val _columnIndexOfInAppTagName: Int = getColumnIndexOrThrow(statement, "inAppTagName")
          val _result: MutableList<DBBookmark> = mutableListOf()
          while (statement.step()) {
            val _item: DBBookmark
            val _tmpBid: Long
            _tmpBid = statement.getLong(_columnIndexOfBid)
            val _tmpId: Long?
            if (statement.isNull(_columnIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = statement.getLong(_columnIndexOfId)
            }
            val _tmpType: String?
            if (statement.isNull(_columnIndexOfType)) {
              _tmpType = null
            } else {
              _tmpType = statement.getText(_columnIndexOfType)
            }
            val _tmpDate: Long
            _tmpDate = statement.getLong(_columnIndexOfDate)
            val _tmpInAppTagName: String
            _tmpInAppTagName = statement.getText(_columnIndexOfInAppTagName)
            _item = DBBookmark(_tmpBid,_tmpId,_tmpType,_tmpDate,_tmpInAppTagName)
            _result.add(_item)
          }
          _result
        } finally {
          statement.close()
        }
      }
    }
  }

  /**
   * Empties the whole table across every tag, and any paging source observing Bookmarks is
   * invalidated as a result.
   */
  public override suspend fun clearAll(): Unit = performSuspending(db, false, true) { _connection ->
    val _sql: String = "DELETE FROM Bookmarks"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Every column maps directly to a Long or a String, so no type converters are required.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
