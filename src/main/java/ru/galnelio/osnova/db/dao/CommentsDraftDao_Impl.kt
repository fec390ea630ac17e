/*
 * Keeps at most one readable comment draft per entry in the Drafts table and lets callers save,
 * clear or observe it. Every write goes through a writable transaction, and getDraftFlow re-runs
 * its query whenever the Drafts table changes. So a draft saved with updateDraft, or altered by
 * clear or removeDonation, reaches current collectors as a fresh DBDraft, or as null once the row
 * is gone.
 */
package ru.galnelio.osnova.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import ru.galnelio.osnova.db.entities.DBDraft
import kotlin.reflect.KClass

@Suppress("ConvertSecondaryConstructorToPrimary", "NAME_SHADOWING", "LocalVariableName", "RedundantNullableReturnType", "USELESS_CAST", "UNCHECKED_CAST")
internal class CommentsDraftDao_Impl(
  __db: RoomDatabase,
) : CommentsDraftDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfDBDraft: EntityInsertAdapter<DBDraft>

  init {
    this.__db = __db
    // The insert statement replaces any row it conflicts with, so updateDraft overwrites rather
    // than fails. The four values bind in the order of the column list.
    this.__insertAdapterOfDBDraft = object : EntityInsertAdapter<DBDraft>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `Drafts` (`entryId`,`commentText`,`replyCommentId`,`donationSum`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DBDraft) {
        statement.bindLong(1, entity.entryId.toLong())
        statement.bindText(2, entity.commentText)
        // A missing reply id or donation is stored as SQL NULL, so getDraftFlow reads it back as
        // null instead of zero.
        val _tmpReplyCommentId: Long? = entity.replyCommentId
        if (_tmpReplyCommentId == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpReplyCommentId)
        }
        val _tmpDonationSum: Int? = entity.donationSum
        if (_tmpDonationSum == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpDonationSum.toLong())
        }
      }
    }
  }

  /**
   * The flags ask for a writable connection inside a transaction; the whole DBDraft is written, so
   * any field left null clears that column.
   */
  public override suspend fun updateDraft(draft: DBDraft): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDBDraft.insert(_connection, draft)
  }

  /**
   * With a single bound value, IN (?) acts as an equality test. If no draft exists for entryId,
   * nothing is deleted and no error occurs.
   */
  public override suspend fun clear(entryId: Int): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM Drafts WHERE entryId IN (?)"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, entryId.toLong())
      _stmt.step()
    }
  }

  /**
   * Only donationSum is cleared; the text and reply id stay as they were.
   */
  public override suspend fun removeDonation(entryId: Int): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE Drafts SET donationSum = NULL WHERE entryId IN (?)"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, entryId.toLong())
      _stmt.step()
    }
  }

  public override fun getDraftFlow(entryId: Int): Flow<DBDraft?> {
    val _sql: String = "SELECT * FROM Drafts WHERE entryId IN (?)"
    // The flow watches the whole Drafts table, so a change to another entry's draft also triggers
    // a re-query and a repeat emission.
    return createFlow(__db, false, arrayOf("Drafts")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, entryId.toLong())
        // Columns are looked up by name, so the order of columns in SELECT * does not matter; a
        // missing column throws.
        val _columnIndexOfEntryId: Int = getColumnIndexOrThrow(_stmt, "entryId")
        val _columnIndexOfCommentText: Int = getColumnIndexOrThrow(_stmt, "commentText")
        val _columnIndexOfReplyCommentId: Int = getColumnIndexOrThrow(_stmt, "replyCommentId")
        val _columnIndexOfDonationSum: Int = getColumnIndexOrThrow(_stmt, "donationSum")
        val _result: DBDraft?
        if (_stmt.step()) {
          val _tmpEntryId: Int
          _tmpEntryId = _stmt.getLong(_columnIndexOfEntryId).toInt()
          val _tmpCommentText: String
          _tmpCommentText = _stmt.getText(_columnIndexOfCommentText)
          val _tmpReplyCommentId: Long?
          if (_stmt.isNull(_columnIndexOfReplyCommentId)) {
            _tmpReplyCommentId = null
          } else {
            _tmpReplyCommentId = _stmt.getLong(_columnIndexOfReplyCommentId)
          }
          val _tmpDonationSum: Int?
          if (_stmt.isNull(_columnIndexOfDonationSum)) {
            _tmpDonationSum = null
          } else {
            // Values written by updateDraft come from an Int, so narrowing back with toInt keeps
            // them unchanged.
            _tmpDonationSum = _stmt.getLong(_columnIndexOfDonationSum).toInt()
          }
          _result = DBDraft(_tmpEntryId, _tmpCommentText, _tmpReplyCommentId, _tmpDonationSum)
        } else {
          _result = null
        }
        _result
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
