/*
 * Stores and reads Locates rows through Room's SQLiteConnection. Each row holds a locate_url, a
 * type and an optional locate_data text. Both insert methods share one adapter, whose INSERT OR
 * REPLACE overwrites a row that conflicts on a unique column. The two reads map the same three
 * columns back into LocateDb.
 */
package ru.galnelio.osnova.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import ru.galnelio.osnova.db.entities.LocateDb
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class LocateDao_Impl(
  private val __db: RoomDatabase,
) : LocateDao {
  private val __insertAdapterOfLocateDb: EntityInsertAdapter<LocateDb> = object :
      EntityInsertAdapter<LocateDb>() {
    // Placeholders follow the column list (url, type, then data), matching bind indices 1 to 3.
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `Locates` (`locate_url`,`type`,`locate_data`) VALUES (?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: LocateDb) {
      statement.bindText(1, entity.locateUrl)
      statement.bindText(2, entity.type)
      val _tmpDataBlob: String? = entity.dataBlob
      // locate_data is the only nullable column, so a null dataBlob is written as SQL NULL.
      if (_tmpDataBlob == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpDataBlob)
      }
    }
  }

  public override suspend fun insert(locate: LocateDb): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfLocateDb.insert(_connection, locate)
  }

  /**
   * Runs as one write transaction, so the list is written whole, or not at all if an exception
   * occurs.
   */
  public override suspend fun insert(locates: List<LocateDb>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfLocateDb.insert(_connection, locates)
  }

  public override suspend fun getLocate(id: String): LocateDb? {
    val _sql: String = "SELECT * FROM Locates WHERE locate_url = ? LIMIT 1"
    // Read-only and outside a transaction, since a single statement is enough.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        // Column positions are looked up by name once, before stepping. getColumnIndexOrThrow
        // throws if the result lacks the column.
        val _columnIndexOfLocateUrl: Int = getColumnIndexOrThrow(_stmt, "locate_url")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfDataBlob: Int = getColumnIndexOrThrow(_stmt, "locate_data")
        val _result: LocateDb?
        if (_stmt.step()) {
          val _tmpLocateUrl: String
          _tmpLocateUrl = _stmt.getText(_columnIndexOfLocateUrl)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpDataBlob: String?
          if (_stmt.isNull(_columnIndexOfDataBlob)) {
            _tmpDataBlob = null
          } else {
            _tmpDataBlob = _stmt.getText(_columnIndexOfDataBlob)
          }
          _result = LocateDb(_tmpLocateUrl,_tmpType,_tmpDataBlob)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getAll(): List<LocateDb> {
    // There is no ORDER BY, so the list comes back in whatever order SQLite returns.
    val _sql: String = "SELECT * FROM Locates"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfLocateUrl: Int = getColumnIndexOrThrow(_stmt, "locate_url")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfDataBlob: Int = getColumnIndexOrThrow(_stmt, "locate_data")
        val _result: MutableList<LocateDb> = mutableListOf()
        while (_stmt.step()) {
          val _item: LocateDb
          val _tmpLocateUrl: String
          _tmpLocateUrl = _stmt.getText(_columnIndexOfLocateUrl)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpDataBlob: String?
          if (_stmt.isNull(_columnIndexOfDataBlob)) {
            _tmpDataBlob = null
          } else {
            _tmpDataBlob = _stmt.getText(_columnIndexOfDataBlob)
          }
          _item = LocateDb(_tmpLocateUrl,_tmpType,_tmpDataBlob)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * All three columns are plain text, so no type converters are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
