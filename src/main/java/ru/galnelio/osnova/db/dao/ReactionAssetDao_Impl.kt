/*
 * Keeps reaction assets in the ReactionAsset table. insertAssets writes a list with
 * replace-on-conflict, updateAssets runs the interface's default body in one transaction, and the
 * stream and one-shot readers share readAssets to build ReactionAssetDb values in ascending order.
 * The stream re-runs whenever ReactionAsset is written, so clearAll or an update reaches its
 * collectors.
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
import ru.galnelio.osnova.db.entities.ReactionAssetDb
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ReactionAssetDao_Impl(
  private val __db: RoomDatabase,
) : ReactionAssetDao {
  private val __insertAdapterOfReactionAssetDb: EntityInsertAdapter<ReactionAssetDb> = object :
      EntityInsertAdapter<ReactionAssetDb>() {
    // `order` is an SQL keyword, so it stays back-quoted here.
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `ReactionAsset` (`id`,`type`,`staticUuid`,`animatedUuid`,`order`) VALUES (?,?,?,?,?)"

    // type and staticUuid are bound as non-null text, and only animatedUuid may be stored as NULL.
    protected override fun bind(statement: SQLiteStatement, entity: ReactionAssetDb) {
      statement.bindLong(1, entity.id.toLong())
      statement.bindText(2, entity.type)
      statement.bindText(3, entity.staticUuid)
      val _tmpAnimatedUuid: String? = entity.animatedUuid
      if (_tmpAnimatedUuid == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpAnimatedUuid)
      }
      statement.bindLong(5, entity.order.toLong())
    }
  }

  /**
   * Each call is a single write transaction, and an asset whose key already exists replaces the
   * stored row.
   */
  public override suspend fun insertAssets(assets: List<ReactionAssetDb>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfReactionAssetDb.insert(_connection, assets)
  }

  public override suspend fun updateAssets(assets: List<ReactionAssetDb>) {
    // The suspending transaction makes whatever steps the default updateAssets takes commit
    // together, or not at all.
    return performInTransactionSuspending(__db) {
      super@ReactionAssetDao_Impl.updateAssets(assets)
    }
  }

  public override fun getAssetsStream(): Flow<List<ReactionAssetDb>> {
    val _sql: String = "SELECT * FROM ReactionAsset ORDER BY `order` ASC"
    // No transaction is held for the read. The first emission comes on collection, and later ones
    // follow each change to ReactionAsset.
    return createFlow(__db, false, arrayOf("ReactionAsset")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        readAssets(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getAssets(): List<ReactionAssetDb> {
    val _sql: String = "SELECT * FROM ReactionAsset ORDER BY `order` ASC"
    // One-off read-only query with the same ordering as the stream, run without a transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        readAssets(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun clearAll() {
    val _sql: String = "DELETE FROM ReactionAsset"
    // Deletes every asset in one write transaction, after which collectors of the stream receive
    // an empty list.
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
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    /**
     * Resolves each column index by name once and throws if one is missing, then reads rows in
     * query order. type and staticUuid are read without a null check, while a NULL animatedUuid
     * becomes null. The caller closes the statement.
     */
    private fun readAssets(_stmt: SQLiteStatement): List<ReactionAssetDb> {
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfStaticUuid: Int = getColumnIndexOrThrow(_stmt, "staticUuid")
      val _columnIndexOfAnimatedUuid: Int = getColumnIndexOrThrow(_stmt, "animatedUuid")
      val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
      val _result: MutableList<ReactionAssetDb> = mutableListOf()
      while (_stmt.step()) {
        val _item: ReactionAssetDb
        val _tmpId: Int
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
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
        val _tmpOrder: Int
        _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
        _item = ReactionAssetDb(_tmpId,_tmpType,_tmpStaticUuid,_tmpAnimatedUuid,_tmpOrder)
        _result.add(_item)
      }
      return _result
    }
  }
}
