/*
 * Implements the GifDao interface over a Room database, reading and writing rows of the `Gif`
 * table as GifDb objects. Each suspending method borrows a connection through performSuspending,
 * prepares SQL, binds arguments by 1-based index, steps through the rows and closes the statement
 * in a finally block, even when a step throws. Writes pass isReadOnly = false and inTransaction =
 * true, and reads pass the reverse. Single and batch inserts share one adapter that overwrites
 * conflicting rows. deleteAndInsert and removeOldestGif run the interface's default bodies inside
 * one transaction, and getAllStream yields a Flow that re-queries whenever the table changes.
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
import ru.galnelio.osnova.db.entities.GifDb
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class GifDao_Impl(
  private val __db: RoomDatabase,
) : GifDao {
  /**
   * Shared by insert and insertAll; bind must fill placeholders 1 to 8 in exactly the column order
   * written in createQuery, or values land in the wrong columns.
   */
  private val __insertAdapterOfGifDb: EntityInsertAdapter<GifDb> = object :
      EntityInsertAdapter<GifDb>() {
    // With OR REPLACE, a new row that conflicts with an existing one on a key or unique constraint
    // replaces the old row instead of failing the insert.
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `Gif` (`leonardoUuid`,`tenorId`,`width`,`height`,`sourceUrl`,`previewUrl`,`dateLastUsedTimestamp`,`andropov`) VALUES (?,?,?,?,?,?,?,?)"

    // Nullable properties bind an explicit SQL NULL when they are null; leonardoUuid, the two
    // timestamps and andropovBlob are non-null and bind directly.
    protected override fun bind(statement: SQLiteStatement, entity: GifDb) {
      statement.bindText(1, entity.leonardoUuid)
      val _tmpTenorId: String? = entity.tenorId
      if (_tmpTenorId == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmpTenorId)
      }
      // Int dimensions are widened to Long because SQLite binds integers as 64-bit values.
      statement.bindLong(3, entity.width.toLong())
      statement.bindLong(4, entity.height.toLong())
      val _tmpSourceUrl: String? = entity.sourceUrl
      if (_tmpSourceUrl == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpSourceUrl)
      }
      val _tmpPreviewUrl: String? = entity.previewUrl
      if (_tmpPreviewUrl == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpPreviewUrl)
      }
      statement.bindLong(7, entity.dateLastUsedTimestamp)
      // The property andropovBlob is stored in the column named `andropov`, which getBy searches
      // on.
      statement.bindText(8, entity.andropovBlob)
    }
  }

  /**
   * Runs on a writer connection inside a transaction; a replaced row counts as a successful
   * insert.
   */
  public override suspend fun insert(item: GifDb): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfGifDb.insert(_connection, item)
  }

  /**
   * The whole list goes through one transaction, so an exception on any item rolls back the items
   * already inserted in this call.
   */
  public override suspend fun insertAll(items: List<GifDb>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfGifDb.insert(_connection, items)
  }

  /**
   * Wraps the interface's default body in a single transaction, so every DAO call it makes commits
   * together or rolls back together.
   */
  public override suspend fun deleteAndInsert(items: List<GifDb>) {
    return performInTransactionSuspending(__db) {
      super@GifDao_Impl.deleteAndInsert(items)
    }
  }

  /**
   * There is no WHERE clause, so every row is deleted; on an empty table this does nothing and
   * does not fail.
   */
  public override suspend fun clearAll() {
    val _stmtTemplate: String = "DELETE From Gif"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_stmtTemplate)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * COUNT over leonardoUuid counts rows whose uuid is not null; insert always binds it as text, so
   * this equals the number of rows.
   */
  public override suspend fun count(): Int {
    val _stmtTemplate: String = "SELECT COUNT(leonardoUuid) FROM Gif"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_stmtTemplate)
      try {
        // An aggregate COUNT always yields one row, so the 0 branch only covers a statement that
        // returns no row at all.
        if (_stmt.step()) {
          _stmt.getLong(0).toInt()
        } else  {
          0
        }
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The match uses LIKE rather than =, so in SQLite it ignores ASCII case, and any % or _ in
   * tenorId act as wildcards. If several rows match, only the first row stepped is read. The
   * result is null when nothing matches.
   */
  public override suspend fun getTimestampByTenorId(tenorId: String): Long? {
    val _sql: String = "SELECT dateLastUsedTimestamp from Gif WHERE tenorId like ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, tenorId)
        val _result: Long?
        if (_stmt.step()) {
          val _tmp: Long?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0)
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets the timestamp on every row whose tenorId matches the LIKE pattern. When no row matches,
   * it changes nothing and reports no error.
   */
  public override suspend fun updateByTenorId(tenorId: String, checkedAt: Long) {
    val _sql: String = "UPDATE Gif SET dateLastUsedTimestamp = ? WHERE tenorId like ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Placeholder 1 is the new value in SET and placeholder 2 is the WHERE pattern; swapping
        // them would compare tenorId against the timestamp.
        _stmt.bindLong(_argIndex, checkedAt)
        _argIndex = 2
        _stmt.bindText(_argIndex, tenorId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same as updateByTenorId but keyed on leonardoUuid, so it also uses LIKE matching. A uuid
   * containing % or _ could update more than one row.
   */
  public override suspend fun updateByUuid(uuid: String, checkedAt: Long) {
    val _sql: String = "UPDATE Gif SET dateLastUsedTimestamp = ? WHERE leonardoUuid like ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, checkedAt)
        _argIndex = 2
        _stmt.bindText(_argIndex, uuid)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Mirrors getTimestampByTenorId for leonardoUuid: the first match's timestamp, or null when no
   * row matches.
   */
  public override suspend fun getTimestampByUuid(uuid: String): Long? {
    val _sql: String = "SELECT dateLastUsedTimestamp from Gif WHERE leonardoUuid like ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, uuid)
        val _result: Long?
        if (_stmt.step()) {
          val _tmp: Long?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0)
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * All column positions are resolved by name before the first step, so a result missing any
   * expected column throws before any row is read.
   */
  public override suspend fun getByUuid(uuid: String): GifDb? {
    val _sql: String = "SELECT * FROM Gif WHERE leonardoUuid LIKE ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, uuid)
        val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "leonardoUuid")
        val _columnIndexOfTenorId: Int = getColumnIndexOrThrow(_stmt, "tenorId")
        val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "width")
        val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
        val _columnIndexOfSourceUrl: Int = getColumnIndexOrThrow(_stmt, "sourceUrl")
        val _columnIndexOfPreviewUrl: Int = getColumnIndexOrThrow(_stmt, "previewUrl")
        val _columnIndexOfDateLastUsedTimestamp: Int = getColumnIndexOrThrow(_stmt,
            "dateLastUsedTimestamp")
        val _columnIndexOfAndropovBlob: Int = getColumnIndexOrThrow(_stmt, "andropov")
        val _result: GifDb?
        if (_stmt.step()) {
          val _tmpUuid: String
          _tmpUuid = _stmt.getText(_columnIndexOfUuid)
          val _tmpTenorId: String?
          if (_stmt.isNull(_columnIndexOfTenorId)) {
            _tmpTenorId = null
          } else {
            _tmpTenorId = _stmt.getText(_columnIndexOfTenorId)
          }
          val _tmpWidth: Int
          // Width and height come back as 64-bit values and are narrowed to Int to fit GifDb.
          _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
          val _tmpHeight: Int
          _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
          val _tmpSourceUrl: String?
          if (_stmt.isNull(_columnIndexOfSourceUrl)) {
            _tmpSourceUrl = null
          } else {
            _tmpSourceUrl = _stmt.getText(_columnIndexOfSourceUrl)
          }
          val _tmpPreviewUrl: String?
          if (_stmt.isNull(_columnIndexOfPreviewUrl)) {
            _tmpPreviewUrl = null
          } else {
            _tmpPreviewUrl = _stmt.getText(_columnIndexOfPreviewUrl)
          }
          val _tmpDateLastUsedTimestamp: Long
          _tmpDateLastUsedTimestamp = _stmt.getLong(_columnIndexOfDateLastUsedTimestamp)
          val _tmpAndropovBlob: String
          _tmpAndropovBlob = _stmt.getText(_columnIndexOfAndropovBlob)
          _result = GifDb(_tmpUuid,_tmpTenorId,_tmpWidth,_tmpHeight,_tmpSourceUrl,_tmpPreviewUrl,_tmpDateLastUsedTimestamp,_tmpAndropovBlob)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every row whose uuid matches the LIKE pattern, which may be more than one row; no
   * match leaves the table unchanged.
   */
  public override suspend fun removeByUuid(uuid: String) {
    val _sql: String = "DELETE FROM Gif WHERE leonardoUuid LIKE ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, uuid)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs the interface's default body as one transaction, so its steps take effect together or not
   * at all.
   */
  public override suspend fun removeOldestGif() {
    return performInTransactionSuspending(__db) {
      super@GifDao_Impl.removeOldestGif()
    }
  }

  /**
   * Ascending order on the timestamp puts the least recently stamped row first, and LIMIT 1 keeps
   * only that row. Rows with equal timestamps come back in an order SQLite does not fix.
   */
  public override suspend fun getOldestGifId(): String {
    val _sql: String = """
        SELECT leonardoUuid FROM Gif ORDER BY dateLastUsedTimestamp ASC LIMIT 1
    """.trimIndent()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        if (_stmt.step()) {
          val _tmp: String
          _tmp = _stmt.getText(0)
          _tmp
        } else {
          // The return type is non-null, so an empty table throws IllegalStateException; callers
          // need at least one row, for example by checking count first.
          error("The query result was empty, but expected a single row to return a NON-NULL object of type 'kotlin.String'.")
        }
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * LIMIT 1 stops after the first row whose andropov matches the LIKE pattern, even when several
   * rows would match.
   */
  public override suspend fun getBy(andropov: String): GifDb? {
    val _sql: String = "SELECT * FROM Gif WHERE andropov like ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, andropov)
        val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "leonardoUuid")
        val _columnIndexOfTenorId: Int = getColumnIndexOrThrow(_stmt, "tenorId")
        val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "width")
        val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
        val _columnIndexOfSourceUrl: Int = getColumnIndexOrThrow(_stmt, "sourceUrl")
        val _columnIndexOfPreviewUrl: Int = getColumnIndexOrThrow(_stmt, "previewUrl")
        val _columnIndexOfDateLastUsedTimestamp: Int = getColumnIndexOrThrow(_stmt,
            "dateLastUsedTimestamp")
        val _columnIndexOfAndropovBlob: Int = getColumnIndexOrThrow(_stmt, "andropov")
        val _result: GifDb?
        if (_stmt.step()) {
          val _tmpUuid: String
          _tmpUuid = _stmt.getText(_columnIndexOfUuid)
          val _tmpTenorId: String?
          if (_stmt.isNull(_columnIndexOfTenorId)) {
            _tmpTenorId = null
          } else {
            _tmpTenorId = _stmt.getText(_columnIndexOfTenorId)
          }
          val _tmpWidth: Int
          _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
          val _tmpHeight: Int
          _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
          val _tmpSourceUrl: String?
          if (_stmt.isNull(_columnIndexOfSourceUrl)) {
            _tmpSourceUrl = null
          } else {
            _tmpSourceUrl = _stmt.getText(_columnIndexOfSourceUrl)
          }
          val _tmpPreviewUrl: String?
          if (_stmt.isNull(_columnIndexOfPreviewUrl)) {
            _tmpPreviewUrl = null
          } else {
            _tmpPreviewUrl = _stmt.getText(_columnIndexOfPreviewUrl)
          }
          val _tmpDateLastUsedTimestamp: Long
          _tmpDateLastUsedTimestamp = _stmt.getLong(_columnIndexOfDateLastUsedTimestamp)
          val _tmpAndropovBlob: String
          _tmpAndropovBlob = _stmt.getText(_columnIndexOfAndropovBlob)
          _result = GifDb(_tmpUuid,_tmpTenorId,_tmpWidth,_tmpHeight,_tmpSourceUrl,_tmpPreviewUrl,_tmpDateLastUsedTimestamp,_tmpAndropovBlob)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * createFlow watches the `Gif` table. Each change to it re-runs this query and emits a fresh
   * list, sorted from the largest timestamp down. An empty table emits an empty list, not null.
   */
  public override fun getAllStream(): Flow<List<GifDb>> {
    val _sql: String = "SELECT * from Gif ORDER BY dateLastUsedTimestamp DESC"
    return createFlow(__db, false, arrayOf("Gif"), { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "leonardoUuid")
        val _columnIndexOfTenorId: Int = getColumnIndexOrThrow(_stmt, "tenorId")
        val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "width")
        val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
        val _columnIndexOfSourceUrl: Int = getColumnIndexOrThrow(_stmt, "sourceUrl")
        val _columnIndexOfPreviewUrl: Int = getColumnIndexOrThrow(_stmt, "previewUrl")
        val _columnIndexOfDateLastUsedTimestamp: Int = getColumnIndexOrThrow(_stmt,
            "dateLastUsedTimestamp")
        val _columnIndexOfAndropovBlob: Int = getColumnIndexOrThrow(_stmt, "andropov")
        val _result: MutableList<GifDb> = mutableListOf()
        // Each step moves to the next row; the loop ends when step returns false, after the last
        // row.
        while (_stmt.step()) {
          val _item: GifDb
          val _tmpUuid: String
          _tmpUuid = _stmt.getText(_columnIndexOfUuid)
          val _tmpTenorId: String?
          if (_stmt.isNull(_columnIndexOfTenorId)) {
            _tmpTenorId = null
          } else {
            _tmpTenorId = _stmt.getText(_columnIndexOfTenorId)
          }
          val _tmpWidth: Int
          _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
          val _tmpHeight: Int
          _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
          val _tmpSourceUrl: String?
          if (_stmt.isNull(_columnIndexOfSourceUrl)) {
            _tmpSourceUrl = null
          } else {
            _tmpSourceUrl = _stmt.getText(_columnIndexOfSourceUrl)
          }
          val _tmpPreviewUrl: String?
          if (_stmt.isNull(_columnIndexOfPreviewUrl)) {
            _tmpPreviewUrl = null
          } else {
            _tmpPreviewUrl = _stmt.getText(_columnIndexOfPreviewUrl)
          }
          val _tmpDateLastUsedTimestamp: Long
          _tmpDateLastUsedTimestamp = _stmt.getLong(_columnIndexOfDateLastUsedTimestamp)
          val _tmpAndropovBlob: String
          _tmpAndropovBlob = _stmt.getText(_columnIndexOfAndropovBlob)
          _item = GifDb(_tmpUuid,_tmpTenorId,_tmpWidth,_tmpHeight,_tmpSourceUrl,_tmpPreviewUrl,_tmpDateLastUsedTimestamp,_tmpAndropovBlob)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  public companion object {
    /**
     * Returns an empty list because every column maps straight to a String, Int or Long, so no
     * type converters are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
