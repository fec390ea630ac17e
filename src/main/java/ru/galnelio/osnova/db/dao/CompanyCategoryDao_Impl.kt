/*
 * Implements CompanyCategoryDao over a RoomDatabase using one prepared insert adapter and
 * hand-written row mapping. getAll and observeAll run the same ordered query: the first runs once
 * on a read-only connection, and the second re-runs on each change to the table. replaceAll wraps
 * the interface's own delete-then-insert body in an outer transaction, so both steps commit or
 * roll back together.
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
import ru.galnelio.osnova.db.entities.CompanyCategoryDb
import kotlin.reflect.KClass

@Suppress("ConvertSecondaryConstructorToPrimary", "NAME_SHADOWING", "LocalVariableName", "RedundantNullableReturnType", "USELESS_CAST", "UNCHECKED_CAST")
internal class CompanyCategoryDao_Impl(
  __db: RoomDatabase,
) : CompanyCategoryDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfCompanyCategoryDb: EntityInsertAdapter<CompanyCategoryDb>

  init {
    this.__db = __db
    // Because conflicts are replaced, inserting a category whose key already exists overwrites its
    // title and sortOrder.
    this.__insertAdapterOfCompanyCategoryDb = object : EntityInsertAdapter<CompanyCategoryDb>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `CompanyCategories` (`id`,`title`,`sortOrder`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: CompanyCategoryDb) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.title)
        statement.bindLong(3, entity.sortOrder.toLong())
      }
    }
  }

  /**
   * Runs the interface's default body, so the nested deleteAll and insertAll execute within this
   * transaction.
   */
  public override suspend fun replaceAll(list: List<CompanyCategoryDb>): Unit = performInTransactionSuspending(__db) {
    super.replaceAll(list)
  }

  public override suspend fun getAll(): List<CompanyCategoryDb> {
    val _sql: String = "SELECT * FROM CompanyCategories ORDER BY sortOrder"
    // The flags ask for a read-only connection without a transaction.
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
        val _result: MutableList<CompanyCategoryDb> = mutableListOf()
        // Steps through every row in sortOrder order. An empty table yields an empty list, not
        // null.
        while (_stmt.step()) {
          val _item: CompanyCategoryDb
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpSortOrder: Int
          // sortOrder is stored as a 64-bit integer and narrowed to Int here.
          _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
          _item = CompanyCategoryDb(_tmpId, _tmpTitle, _tmpSortOrder)
          _result.add(_item)
        }
        _result
      }
    }
  }

  /**
   * Binds and runs the prepared insert once for each element; an empty list writes nothing.
   */
  public override suspend fun insertAll(list: List<CompanyCategoryDb>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfCompanyCategoryDb.insert(_connection, list)
  }

  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM CompanyCategories"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public override fun observeAll(): Flow<List<CompanyCategoryDb>> {
    val _sql: String = "SELECT * FROM CompanyCategories ORDER BY sortOrder"
    // Emits the full ordered list again after any write to CompanyCategories, including each
    // replaceAll.
    return createFlow(__db, false, arrayOf("CompanyCategories")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
        val _result: MutableList<CompanyCategoryDb> = mutableListOf()
        while (_stmt.step()) {
          val _item: CompanyCategoryDb
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpSortOrder: Int
          _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
          _item = CompanyCategoryDb(_tmpId, _tmpTitle, _tmpSortOrder)
          _result.add(_item)
        }
        _result
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
