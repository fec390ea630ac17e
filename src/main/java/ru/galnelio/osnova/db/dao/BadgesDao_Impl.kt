/*
 * Stores and reads badge rows in the Badges table through Room, where the four text columns map to
 * DBBadge and animatedUuid is the only nullable one. Writes bind entities through one insert
 * adapter inside a write transaction, and deleteAndInsert wraps the interface's default body in a
 * transaction. Reads prepare a statement, look up column indexes by name, map each row to DBBadge
 * and close the statement in finally. getBadgesStream re-runs that same read whenever the Badges
 * table changes.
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
import ru.galnelio.osnova.db.entities.DBBadge
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class BadgesDao_Impl(
  private val __db: RoomDatabase,
) : BadgesDao {
  /**
   * One adapter serves every insert call, taking its SQL from createQuery and filling the
   * placeholders from bind for each entity.
   */
  private val __insertAdapterOfDBBadge: EntityInsertAdapter<DBBadge> = object :
      EntityInsertAdapter<DBBadge>() {
    // INSERT OR ABORT makes a row that breaks a uniqueness constraint fail with an error; because
    // insert runs inside a transaction, the whole batch is then rolled back.
    protected override fun createQuery(): String = "INSERT OR ABORT INTO `Badges` (`id`,`type`,`staticUuid`,`animatedUuid`) VALUES (?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: DBBadge) {
      // Placeholders are numbered from 1 in the column order of the INSERT: id, type, staticUuid,
      // animatedUuid.
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.type)
      statement.bindText(3, entity.staticUuid)
      // Only animatedUuid can be null, so it alone may go through bindNull; the other three fields
      // are always bound as text.
      val _tmpAnimatedUuid: String? = entity.animatedUuid
      if (_tmpAnimatedUuid == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpAnimatedUuid)
      }
    }
  }

  /**
   * Runs as a write inside a transaction: the adapter binds and runs the INSERT for each badge in
   * list order, and an empty list inserts nothing.
   */
  public override suspend fun insert(badges: List<DBBadge>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDBBadge.insert(_connection, badges)
  }

  /**
   * Runs the interface's default deleteAndInsert inside performInTransactionSuspending, so all of
   * its database steps commit together, or roll back together if any of them throws.
   */
  public override suspend fun deleteAndInsert(badges: List<DBBadge>) {
    return performInTransactionSuspending(__db) {
      super@BadgesDao_Impl.deleteAndInsert(badges)
    }
  }

  public override fun getBadgesStream(): Flow<List<DBBadge>> {
    val _sql: String = "SELECT * FROM Badges"
    // createFlow runs this block on first collection and again each time the Badges table is
    // invalidated, emitting the whole table each time; an empty table emits an empty list.
    return createFlow(__db, false, arrayOf("Badges")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indexes are found by column name on each run, so the column order of SELECT * does not
        // matter; a missing column throws.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfStaticUuid: Int = getColumnIndexOrThrow(_stmt, "staticUuid")
        val _columnIndexOfAnimatedUuid: Int = getColumnIndexOrThrow(_stmt, "animatedUuid")
        val _result: MutableList<DBBadge> = mutableListOf()
        while (_stmt.step()) {
          val _item: DBBadge
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpStaticUuid: String
          _tmpStaticUuid = _stmt.getText(_columnIndexOfStaticUuid)
          // isNull is checked before reading because animatedUuid is the only column mapped to a
          // nullable field.
          val _tmpAnimatedUuid: String?
          if (_stmt.isNull(_columnIndexOfAnimatedUuid)) {
            _tmpAnimatedUuid = null
          } else {
            _tmpAnimatedUuid = _stmt.getText(_columnIndexOfAnimatedUuid)
          }
          _item = DBBadge(_tmpId,_tmpType,_tmpStaticUuid,_tmpAnimatedUuid)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when mapping a row throws.
        _stmt.close()
      }
    }
  }

  public override suspend fun getBadge(id: String): DBBadge? {
    val _sql: String = "SELECT * FROM Badges WHERE id = ?"
    // Read-only and outside a transaction: the id goes to parameter 1, and only the first row that
    // step returns is mapped, giving null when nothing matches.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfStaticUuid: Int = getColumnIndexOrThrow(_stmt, "staticUuid")
        val _columnIndexOfAnimatedUuid: Int = getColumnIndexOrThrow(_stmt, "animatedUuid")
        val _result: DBBadge?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpStaticUuid: String
          _tmpStaticUuid = _stmt.getText(_columnIndexOfStaticUuid)
          val _tmpAnimatedUuid: String?
          if (_stmt.isNull(_columnIndexOfAnimatedUuid)) {
            _tmpAnimatedUuid = null
          } else {
            _tmpAnimatedUuid = _stmt.getText(_columnIndexOfAnimatedUuid)
          }
          _result = DBBadge(_tmpId,_tmpType,_tmpStaticUuid,_tmpAnimatedUuid)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getBadgesByType(type: String): List<DBBadge> {
    val _sql: String = "SELECT * FROM Badges WHERE type = ?"
    // Same read path as getBadge, but every matching row is mapped; when no row matches, the
    // result is an empty list.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, type)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfStaticUuid: Int = getColumnIndexOrThrow(_stmt, "staticUuid")
        val _columnIndexOfAnimatedUuid: Int = getColumnIndexOrThrow(_stmt, "animatedUuid")
        val _result: MutableList<DBBadge> = mutableListOf()
        while (_stmt.step()) {
          val _item: DBBadge
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpStaticUuid: String
          _tmpStaticUuid = _stmt.getText(_columnIndexOfStaticUuid)
          val _tmpAnimatedUuid: String?
          if (_stmt.isNull(_columnIndexOfAnimatedUuid)) {
            _tmpAnimatedUuid = null
          } else {
            _tmpAnimatedUuid = _stmt.getText(_columnIndexOfAnimatedUuid)
          }
          _item = DBBadge(_tmpId,_tmpType,_tmpStaticUuid,_tmpAnimatedUuid)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun clearAll() {
    val _sql: String = "DELETE FROM Badges"
    // Write inside a transaction; a single step executes the DELETE, which returns no rows.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty, because every Badges column is plain text and needs no type converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
