/*
 * Keeps mention candidates in the Mentions table and serves them as flows. Inserts bind each
 * DBMention's six fields in column order, and both readers bind their arguments, run one SELECT
 * and build every row through the shared readMentions. The flows come from createFlow over the
 * Mentions table, so each query runs again whenever that table is written, including by insertAll
 * and clearAll.
 */
package ru.galnelio.osnova.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import ru.galnelio.osnova.db.entities.DBMention
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class MentionDao_Impl(
  private val __db: RoomDatabase,
) : MentionDao {
  /**
   * One statement is prepared per insert call and reused for every entity in the list. OR REPLACE
   * makes a row that clashes on a key overwrite the stored one instead of failing the batch.
   */
  private val __insertAdapterOfDBMention: EntityInsertAdapter<DBMention> = object :
      EntityInsertAdapter<DBMention>() {
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `Mentions` (`id`,`name`,`avatarUrl`,`isMe`,`isVerified`,`inAppPosition`) VALUES (?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: DBMention) {
      statement.bindLong(1, entity.id.toLong())
      val _tmpName: String? = entity.name
      if (_tmpName == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmpName)
      }
      val _tmpAvatarUrl: String? = entity.avatarUrl
      if (_tmpAvatarUrl == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpAvatarUrl)
      }
      // Booleans are stored as 1 or 0, and readMentions turns any nonzero value back into true.
      val _tmp: Int = if (entity.isMe) 1 else 0
      statement.bindLong(4, _tmp.toLong())
      val _tmp_1: Int = if (entity.isVerified) 1 else 0
      statement.bindLong(5, _tmp_1.toLong())
      statement.bindLong(6, entity.inAppPosition.toLong())
    }
  }

  /**
   * Runs as a suspending write inside a transaction, so the whole list is stored as one unit. An
   * empty list writes nothing.
   */
  public override suspend fun insertAll(mentions: List<DBMention>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDBMention.insert(_connection, mentions)
  }

  /**
   * The account's own row is left out; the rest come in their stored order.
   */
  public override fun mentions(accountId: Int): Flow<List<DBMention>> {
    val _sql: String = "SELECT * FROM Mentions WHERE id != ? ORDER BY inAppPosition ASC"
    // The false argument holds no transaction around the read. The query runs on first collection
    // and again after each change to Mentions.
    return createFlow(__db, false, arrayOf("Mentions")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, accountId.toLong())
        readMentions(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Matches the query anywhere in the name; the account's own row is left out.
   */
  public override fun searchByQuery(query: String, accountId: Int): Flow<List<DBMention>> {
    // The pattern is built in SQL, so the query is bound as plain text. A % or _ inside it still
    // acts as a wildcard, an empty query matches every non-null name, and a null name never
    // matches. Example: the query "na" matches a name such as "Banana".
    val _sql: String = "SELECT * FROM Mentions WHERE name LIKE '%' || ? || '%' AND id != ? ORDER BY inAppPosition ASC"
    return createFlow(__db, false, arrayOf("Mentions")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, query)
        _argIndex = 2
        _stmt.bindLong(_argIndex, accountId.toLong())
        readMentions(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Blocks the calling thread while it deletes every row in a write transaction. Collectors of
   * mentions and searchByQuery then receive an empty list.
   */
  public override fun clearAll() {
    val _sql: String = "DELETE FROM Mentions"
    return performBlocking(__db, false, true) { _connection ->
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
     * No type converters are needed, since every column is read and bound as an integer or as
     * text.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    /**
     * Looks up each column index by name once and throws if a column is missing, then steps
     * through all rows. Integers are read as Long and narrowed with toInt, and the nullable text
     * columns are checked with isNull first. The caller owns the statement and closes it.
     */
    private fun readMentions(_stmt: SQLiteStatement): List<DBMention> {
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "avatarUrl")
      val _columnIndexOfIsMe: Int = getColumnIndexOrThrow(_stmt, "isMe")
      val _columnIndexOfIsVerified: Int = getColumnIndexOrThrow(_stmt, "isVerified")
      val _columnIndexOfInAppPosition: Int = getColumnIndexOrThrow(_stmt, "inAppPosition")
      val _result: MutableList<DBMention> = mutableListOf()
      while (_stmt.step()) {
        val _item: DBMention
        val _tmpId: Int
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpName: String?
        if (_stmt.isNull(_columnIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _stmt.getText(_columnIndexOfName)
        }
        val _tmpAvatarUrl: String?
        if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null
        } else {
          _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
        }
        val _tmpIsMe: Boolean
        _tmpIsMe = _stmt.getLong(_columnIndexOfIsMe).toInt() != 0
        val _tmpIsVerified: Boolean
        _tmpIsVerified = _stmt.getLong(_columnIndexOfIsVerified).toInt() != 0
        val _tmpInAppPosition: Int
        _tmpInAppPosition = _stmt.getLong(_columnIndexOfInAppPosition).toInt()
        _item = DBMention(_tmpId,_tmpName,_tmpAvatarUrl,_tmpIsMe,_tmpIsVerified,_tmpInAppPosition)
        _result.add(_item)
      }
      return _result
    }
  }
}
