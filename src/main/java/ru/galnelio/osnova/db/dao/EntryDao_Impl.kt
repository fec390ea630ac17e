/*
 * Carries out the EntryDao queries by hand on a Room SQLiteConnection. Each method binds its
 * Kotlin arguments to positional placeholders and runs inside performSuspending, createFlow or
 * performInTransactionSuspending. Entry rows come from queryEntries. For POJO results, miniOf or
 * pojoOf then fill each row out with two Subsites lookups (author and subsite hash), one Blocks
 * query and one ReactionCounter query. Entity rows are bound and read through the shared
 * __converters object, which also supplies the insert SQL, so column order is defined there rather
 * than here.
 */
package ru.galnelio.osnova.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.db.converters.EmbedEntryPojoConverter
import ru.galnelio.osnova.db.converters.EntityTypeConverter
import ru.galnelio.osnova.db.entities.DBBlock
import ru.galnelio.osnova.db.entities.DBEntry
import ru.galnelio.osnova.db.entities.DBSingle
import ru.galnelio.osnova.db.entities.DBSubsite
import ru.galnelio.osnova.db.entities.ReactionCounterDb
import ru.galnelio.osnova.db.pojo.EntryPOJO
import ru.galnelio.osnova.db.pojo.EntryPojoMini

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class EntryDao_Impl(
  private val __db: RoomDatabase,
) : EntryDao {
  /**
   * Built once from the database and shared by the four insert adapters and every row reader
   * below.
   */
  private val __converters: DaoEntityConverters = DaoEntityConverters(__db)

  /**
   * The insert SQL and the column binding both come from __converters, so the placeholders in one
   * must line up with the indices used by the other.
   */
  private val __insertAdapterOfDBEntry: EntityInsertAdapter<DBEntry> = object :
      EntityInsertAdapter<DBEntry>() {
    protected override fun createQuery(): String = __converters.insertQueryOfDBEntry

    protected override fun bind(statement: SQLiteStatement, entity: DBEntry) {
      __converters.bindDBEntry(statement, entity)
    }
  }

  private val __insertAdapterOfDBBlock: EntityInsertAdapter<DBBlock> = object :
      EntityInsertAdapter<DBBlock>() {
    protected override fun createQuery(): String = __converters.insertQueryOfDBBlock

    protected override fun bind(statement: SQLiteStatement, entity: DBBlock) {
      __converters.bindDBBlock(statement, entity)
    }
  }

  private val __insertAdapterOfDBSubsite: EntityInsertAdapter<DBSubsite> = object :
      EntityInsertAdapter<DBSubsite>() {
    protected override fun createQuery(): String = __converters.insertQueryOfDBSubsite

    protected override fun bind(statement: SQLiteStatement, entity: DBSubsite) {
      __converters.bindDBSubsite(statement, entity)
    }
  }

  /**
   * Used by incrementEntriesNewCount, which inserts the whole DBSingle it is given.
   */
  private val __insertAdapterOfDBSingle: EntityInsertAdapter<DBSingle> = object :
      EntityInsertAdapter<DBSingle>() {
    protected override fun createQuery(): String = __converters.insertQueryOfDBSingle

    protected override fun bind(statement: SQLiteStatement, entity: DBSingle) {
      __converters.bindDBSingle(statement, entity)
    }
  }

  /**
   * Runs as a write inside a transaction, so the list goes in as one unit and an exception midway
   * rolls back the rows already inserted.
   */
  public override suspend fun insertDBEntries(entries: List<DBEntry>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDBEntry.insert(_connection, entries)
  }

  public override suspend fun insertBlocks(blocks: List<DBBlock>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDBBlock.insert(_connection, blocks)
  }

  public override suspend fun insertSubsites(subsites: List<DBSubsite>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDBSubsite.insert(_connection, subsites)
  }

  /**
   * No arithmetic happens here. The stored count is whatever the caller put in single, and it
   * replaces a conflicting row.
   */
  public override suspend fun incrementEntriesNewCount(single: DBSingle): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDBSingle.insert(_connection, single)
  }

  public override suspend fun insertEntries(
    entries: List<DBEntry>,
    blocks: List<DBBlock>,
    subsites: List<DBSubsite>,
  ) {
    // super@EntryDao_Impl runs the interface's default body, so its three insert calls run inside
    // the transaction opened here and commit or roll back together.
    return performInTransactionSuspending(__db) {
      super@EntryDao_Impl.insertEntries(entries, blocks, subsites)
    }
  }

  public override suspend fun clearEntriesAndBlocks(tag: String) {
    // Runs the default body's entry and block deletes for the tag in one transaction, so they
    // commit together.
    return performInTransactionSuspending(__db) {
      super@EntryDao_Impl.clearEntriesAndBlocks(tag)
    }
  }

  public override suspend fun getAll(tag: String): List<EntryPojoMini> {
    val _sql: String = "SELECT * FROM Entries WHERE inAppTagName = ? ORDER BY inAppPosition ASC"
    // Read-only but in a transaction, so the entry query and the four follow-up queries per entry
    // in miniOf all see the same database state. For 20 entries that is 1 + 20 × 4 = 81
    // statements.
    return performSuspending(__db, true, true) { _connection ->
      queryEntries(_connection, _sql) { it.bindText(1, tag) }.map { miniOf(_connection, it) }
    }
  }

  public override suspend fun getAll(tag: String, limit: Int): List<EntryPojoMini> {
    val _sql: String = "SELECT * FROM Entries WHERE inAppTagName = ? ORDER BY inAppPosition ASC LIMIT ?"
    return performSuspending(__db, true, true) { _connection ->
      queryEntries(_connection, _sql) {
        it.bindText(1, tag)
        // LIMIT takes the second placeholder, with the Int widened to Long for binding.
        it.bindLong(2, limit.toLong())
      }.map { miniOf(_connection, it) }
    }
  }

  public override fun getAllFlow(tag: String): Flow<List<EntryPojoMini>> {
    val _sql: String = "SELECT * FROM Entries WHERE inAppTagName = ? ORDER BY inAppPosition ASC"
    // The relations come from three more tables, so a write to any of them re-runs the query.
    return createFlow(__db, true, arrayOf("Entries", "Subsites", "Blocks", "ReactionCounter")) { _connection ->
      queryEntries(_connection, _sql) { it.bindText(1, tag) }.map { miniOf(_connection, it) }
    }
  }

  public override suspend fun getDBEntries(tag: String, subsiteId: Int): List<DBEntry> {
    // The SQL names subsiteId twice, so it is bound to placeholders 2 and 3. With -1 the first
    // test passes for every row; with 5, only rows whose subsiteId is 5 pass.
    val _sql: String = "SELECT * FROM Entries WHERE inAppTagName = ? AND (? = -1 OR subsiteId = ?) ORDER BY inAppPosition ASC"
    // No transaction is requested, since only the single Entries query runs and no relations are
    // loaded.
    return performSuspending(__db, true, false) { _connection ->
      queryEntries(_connection, _sql) {
        it.bindText(1, tag)
        it.bindLong(2, subsiteId.toLong())
        it.bindLong(3, subsiteId.toLong())
      }
    }
  }

  public override suspend fun getEntry(id: Int): EntryPOJO? {
    val _sql: String = "SELECT * FROM Entries WHERE id = ? ORDER BY rowid DESC LIMIT 1"
    // Only the first row, the highest rowid, is turned into a POJO, so relation queries run for
    // one entry at most. No row gives null.
    return performSuspending(__db, true, true) { _connection ->
      queryEntries(_connection, _sql) { it.bindLong(1, id.toLong()) }
          .firstOrNull()?.let { pojoOf(_connection, it) }
    }
  }

  public override suspend fun getEntry(id: Int, tag: String?): EntryPOJO? {
    val _sql: String = "SELECT * FROM Entries WHERE id = ? AND inAppTagName = ? LIMIT 1"
    return performSuspending(__db, true, true) { _connection ->
      queryEntries(_connection, _sql) {
        it.bindLong(1, id.toLong())
        // A null tag is bound as SQL NULL rather than as text.
        if (tag == null) it.bindNull(2) else it.bindText(2, tag)
      }.firstOrNull()?.let { pojoOf(_connection, it) }
    }
  }

  public override fun getRepostsFlow(postId: Int): Flow<List<EntryPojoMini>> {
    val _sql: String = "SELECT * FROM Entries WHERE repost_id = ? AND inAppTagName = '' ORDER BY inAppPosition ASC"
    // Watches the same four tables as getAllFlow, so a block or reaction change also re-emits the
    // repost list.
    return createFlow(__db, true, arrayOf("Entries", "Subsites", "Blocks", "ReactionCounter")) { _connection ->
      queryEntries(_connection, _sql) { it.bindLong(1, postId.toLong()) }.map { miniOf(_connection, it) }
    }
  }

  public override suspend fun getEntryStatGroup(id: Int, tag: String): String? {
    val _sql: String = "SELECT statGroup FROM Entries WHERE id = ? AND inAppTagName = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, id.toLong())
        _stmt.bindText(2, tag)
        // A missing row and a NULL statGroup both come back as null.
        if (_stmt.step() && !_stmt.isNull(0)) _stmt.getText(0) else null
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun count(tag: String): Int {
    val _sql: String = "SELECT COUNT(*) FROM Entries WHERE inAppTagName = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, tag)
        // COUNT(*) yields one row even for an unknown tag, and that row reads 0.
        if (_stmt.step()) _stmt.getLong(0).toInt() else 0
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun maxPositionForTag(tag: String): Int? {
    val _sql: String = "SELECT MAX(inAppPosition) FROM Entries WHERE inAppTagName = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, tag)
        // MAX over no rows gives one row holding NULL.
        if (_stmt.step() && !_stmt.isNull(0)) _stmt.getLong(0).toInt() else null
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun entriesIds(tag: String, limit: Int): List<Int> {
    val _sql: String = "SELECT id FROM Entries WHERE inAppTagName = ? ORDER BY inAppPosition ASC LIMIT ?"
    // Each id is read as a Long from column 0 and narrowed to Int.
    return performSuspending(__db, true, false) { _connection ->
      _connection.queryList(_sql, {
        it.bindText(1, tag)
        it.bindLong(2, limit.toLong())
      }) { it.getLong(0).toInt() }
    }
  }

  public override suspend fun subsitesIds(name: String): List<Int> {
    val _sql: String = "SELECT id FROM Subsites WHERE inAppTagName = ?"
    return performSuspending(__db, true, false) { _connection ->
      _connection.queryList(_sql, { it.bindText(1, name) }) { it.getLong(0).toInt() }
    }
  }

  public override suspend fun entriesNewCount(key: String): Int? {
    val _sql: String = "SELECT count FROM Singles WHERE name = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, key)
        // A missing Singles row and a NULL count both give null, so callers cannot tell the two
        // apart.
        if (_stmt.step() && !_stmt.isNull(0)) _stmt.getLong(0).toInt() else null
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun clearReposts(postId: Int) {
    val _sql: String = "DELETE FROM Entries WHERE repost_id = ? AND inAppTagName = ''"
    return performSuspending(__db, false, true) { _connection ->
      _connection.execute(_sql) { it.bindLong(1, postId.toLong()) }
    }
  }

  public override suspend fun getEntryBlocks(hash: Int, tag: String?): List<DBBlock> {
    val _sql: String = "SELECT * FROM Blocks WHERE entryId = ? AND entryTag = ? ORDER BY id ASC"
    return performSuspending(__db, true, false) { _connection ->
      queryBlocks(_connection, _sql) {
        it.bindLong(1, hash.toLong())
        // As in getEntry, a null tag goes in as SQL NULL.
        if (tag == null) it.bindNull(2) else it.bindText(2, tag)
      }
    }
  }

  public override suspend fun entryCoverBlocks(entryId: Int?, tag: String): List<DBBlock> {
    val _sql: String = "SELECT * FROM Blocks WHERE entryId = ? AND entryTag = ? ORDER BY id ASC"
    return performSuspending(__db, true, false) { _connection ->
      queryBlocks(_connection, _sql) {
        // The id is nullable here and is bound as NULL when absent.
        if (entryId == null) it.bindNull(1) else it.bindLong(1, entryId.toLong())
        it.bindText(2, tag)
      }
    }
  }

  public override suspend fun getBlockBy(short: String, uuid: String): DBBlock? {
    val _sql: String = "SELECT * FROM Blocks WHERE media LIKE ? OR video_thumb_uuid = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      queryBlocks(_connection, _sql) {
        // short is bound as is, so any % or _ wildcards must already be in it; none are added
        // here.
        it.bindText(1, short)
        it.bindText(2, uuid)
      }.firstOrNull()
    }
  }

  public override suspend fun quiz(hash: String): DBBlock? {
    val _sql: String = "SELECT * FROM Blocks WHERE quiz_hash = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      queryBlocks(_connection, _sql) { it.bindText(1, hash) }.firstOrNull()
    }
  }

  public override suspend fun updateQuiz(
    hash: String,
    items: String,
    userVoted: String?,
    winner: String?,
    votedUsers: String,
  ) {
    val _sql: String = "UPDATE Blocks SET quiz_itemsJson = ?, quiz_userVotedJson = ?, quiz_winnerJson = ?, quiz_randomVotedUsersJson = ?, quiz_isResultsLoaded = 1 WHERE quiz_hash = ?"
    // Placeholders run items, userVoted, winner and votedUsers, then hash for the WHERE, matching
    // bind indices 1 to 5. Every block carrying this hash is updated and marked as having its
    // results loaded.
    return performSuspending(__db, false, true) { _connection ->
      _connection.execute(_sql) {
        it.bindText(1, items)
        if (userVoted == null) it.bindNull(2) else it.bindText(2, userVoted)
        if (winner == null) it.bindNull(3) else it.bindText(3, winner)
        it.bindText(4, votedUsers)
        it.bindText(5, hash)
      }
    }
  }

  public override suspend fun entryChangeCommentsCount(entryId: Int, count: Int) {
    val _sql: String = "UPDATE Entries SET counters_comments = ? WHERE id = ?"
    // count binds to 1 and entryId to 2, the order they appear in the SQL, not the order of the
    // Kotlin parameters.
    return performSuspending(__db, false, true) { _connection ->
      _connection.execute(_sql) {
        it.bindLong(1, count.toLong())
        it.bindLong(2, entryId.toLong())
      }
    }
  }

  public override suspend fun saveSeenCommentsCount(entryId: Int, date: Long, count: Int) {
    val _sql: String = "UPDATE Entries SET commentsSeenCount_count = ?, commentsSeenCount_date = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      _connection.execute(_sql) {
        it.bindLong(1, count.toLong())
        // date is already a Long and is bound without conversion. count binds first to match the
        // SET order.
        it.bindLong(2, date)
        it.bindLong(3, entryId.toLong())
      }
    }
  }

  public override suspend fun changeEntrySubscribeNewPostsState(entryId: Int, subscribe: Boolean) {
    val _sql: String = "UPDATE Entries SET subscribedToThreads = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      _connection.execute(_sql) {
        // Booleans are stored as 1 or 0.
        it.bindLong(1, if (subscribe) 1L else 0L)
        it.bindLong(2, entryId.toLong())
      }
    }
  }

  public override suspend fun updateEntryAdultBlur(id: Int, blur: Boolean) {
    val _sql: String = "UPDATE Entries SET isBlur = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      _connection.execute(_sql) {
        it.bindLong(1, if (blur) 1L else 0L)
        it.bindLong(2, id.toLong())
      }
    }
  }

  public override suspend fun incrementDonationAmount(id: Int, amount: Int) {
    val _sql: String = "UPDATE Entries SET donation_amount = IFNULL(donation_amount, 0) + ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      _connection.execute(_sql) {
        // A negative amount lowers the stored total.
        it.bindLong(1, amount.toLong())
        it.bindLong(2, id.toLong())
      }
    }
  }

  public override suspend fun updateDonationState(id: Int, donated: Boolean) {
    val _sql: String = "UPDATE Entries SET donation_isDonated = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      _connection.execute(_sql) {
        it.bindLong(1, if (donated) 1L else 0L)
        it.bindLong(2, id.toLong())
      }
    }
  }

  public override suspend fun changeFavoriteState(entryId: Int, favorite: Boolean, count: Int) {
    val _sql: String = "UPDATE Entries SET isFavorited = ?, counters_favorites = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      _connection.execute(_sql) {
        it.bindLong(1, if (favorite) 1L else 0L)
        it.bindLong(2, count.toLong())
        it.bindLong(3, entryId.toLong())
      }
    }
  }

  public override suspend fun updateCommentEditor(editors: List<Pair<Int, Embeds.EntryCommentEditor?>>) {
    val _sql: String = "UPDATE Entries SET commentEditor_enabled = ?, commentEditor_who = ?, commentEditor_text = ?, commentEditor_until = ?, commentEditor_reason = ?, commentEditor_type = ? WHERE id = ?"
    // Runs inside a transaction, so all the per-entry updates in the loop commit together, or none
    // do if one throws.
    return performSuspending(__db, false, true) { _connection ->
      for ((_id, _editor) in editors) {
        // One statement is prepared and run per pair, so an empty list runs none.
        _connection.execute(_sql) { _stmt ->
          if (_editor == null) {
            // A null editor writes NULL to all six editor columns, enabled included, leaving only
            // the id bound.
            for (_index in 1..6) _stmt.bindNull(_index)
          } else {
            _stmt.bindLong(1, if (_editor.enabled) 1L else 0L)
            // These five values fill placeholders 2 to 6 in this order, hence _i + 2. For example,
            // text at list index 1 goes to placeholder 3, and type at index 4 goes to placeholder
            // 6.
            listOf(_editor.who, _editor.text, _editor.until, _editor.reason, _editor.type)
                .forEachIndexed { _i, _value ->
                  if (_value == null) _stmt.bindNull(_i + 2) else _stmt.bindText(_i + 2, _value)
                }
          }
          // The id takes placeholder 7, the WHERE clause, in both branches.
          _stmt.bindLong(7, _id.toLong())
        }
      }
    }
  }

  public override suspend fun entryRemove(entryId: Int) {
    val _sql: String = "DELETE FROM Entries WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      _connection.execute(_sql) { it.bindLong(1, entryId.toLong()) }
    }
  }

  public override suspend fun removeEntryBlocks(entryId: Int) {
    // Matches on entryId alone, so blocks of that id are removed under every entryTag.
    val _sql: String = "DELETE FROM Blocks WHERE entryId = ?"
    return performSuspending(__db, false, true) { _connection ->
      _connection.execute(_sql) { it.bindLong(1, entryId.toLong()) }
    }
  }

  public override suspend fun clearEntries(tag: String) {
    val _sql: String = "DELETE FROM Entries WHERE inAppTagName = ?"
    return performSuspending(__db, false, true) { _connection ->
      _connection.execute(_sql) { it.bindText(1, tag) }
    }
  }

  public override suspend fun clearBlocks(tag: String) {
    val _sql: String = "DELETE FROM Blocks WHERE entryTag = ?"
    return performSuspending(__db, false, true) { _connection ->
      _connection.execute(_sql) { it.bindText(1, tag) }
    }
  }

  public override suspend fun authorsClearAll(tag: String) {
    val _sql: String = "DELETE FROM Subsites WHERE inAppTagName = ? AND inAppDataType = 2"
    return performSuspending(__db, false, true) { _connection ->
      _connection.execute(_sql) { it.bindText(1, tag) }
    }
  }

  public override suspend fun clearAll() {
    val _sql: String = "DELETE FROM Entries"
    // The SQL has no placeholders, so the binder is empty.
    return performSuspending(__db, false, true) { _connection ->
      _connection.execute(_sql) { }
    }
  }

  private fun queryEntries(
    _connection: SQLiteConnection,
    _sql: String,
    bind: (SQLiteStatement) -> Unit,
  ): List<DBEntry> {
    // The caller's bind lambda fills the placeholders before the first step. The finally block
    // closes the statement even when reading a row throws.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      bind(_stmt)
      val _result: MutableList<DBEntry> = mutableListOf()
      while (_stmt.step()) {
        // Each step moves to the next row, which __converters reads into a DBEntry. The loop ends
        // when step returns false.
        _result.add(__converters.readDBEntry(_stmt))
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  private fun queryBlocks(
    _connection: SQLiteConnection,
    _sql: String,
    bind: (SQLiteStatement) -> Unit,
  ): List<DBBlock> {
    // Same shape as queryEntries, but each row is read as a DBBlock.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      bind(_stmt)
      val _result: MutableList<DBBlock> = mutableListOf()
      while (_stmt.step()) {
        _result.add(__converters.readDBBlock(_stmt))
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  // Relations of one entry: its author and subsite rows, blocks and reaction counters.

  private fun subsiteOf(_connection: SQLiteConnection, uniqueTag: String): DBSubsite? {
    // Matches only inAppUniqueTag. If several rows share that tag, LIMIT 1 without ORDER BY leaves
    // the choice to SQLite. No match gives null, and the POJO's author or subsite is then null.
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM Subsites WHERE inAppUniqueTag = ? LIMIT 1")
    try {
      _stmt.bindText(1, uniqueTag)
      return if (_stmt.step()) __converters.readDBSubsite(_stmt) else null
    } finally {
      _stmt.close()
    }
  }

  private fun blocksOf(_connection: SQLiteConnection, entry: DBEntry): List<DBBlock> =
      queryBlocks(_connection, "SELECT * FROM Blocks WHERE entryIdTagName = ? ORDER BY id ASC") {
        it.bindText(1, entry.entityHash)
      }

  private fun countersOf(_connection: SQLiteConnection, entry: DBEntry): List<ReactionCounterDb> {
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM ReactionCounter WHERE contentEntityHash = ?")
    try {
      // Counters are keyed by the entry's reactionEntityHash; when none are found the list is
      // empty.
      _stmt.bindText(1, entry.reactionEntityHash)
      val _result: MutableList<ReactionCounterDb> = mutableListOf()
      while (_stmt.step()) {
        _result.add(__converters.readReactionCounterDb(_stmt))
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Author and subsite use the same lookup, one by authorEntityHash and one by subsiteEntityHash,
   * so four statements run per entry.
   */
  private fun miniOf(_connection: SQLiteConnection, entry: DBEntry): EntryPojoMini =
      __converters.toEntryPojoMini(
        entry,
        subsiteOf(_connection, entry.authorEntityHash),
        subsiteOf(_connection, entry.subsiteEntityHash),
        blocksOf(_connection, entry),
        countersOf(_connection, entry),
      )

  /**
   * Loads the same four relations as miniOf but hands them to the full POJO converter.
   */
  private fun pojoOf(_connection: SQLiteConnection, entry: DBEntry): EntryPOJO =
      __converters.toEntryPOJO(
        entry,
        subsiteOf(_connection, entry.authorEntityHash),
        subsiteOf(_connection, entry.subsiteEntityHash),
        blocksOf(_connection, entry),
        countersOf(_connection, entry),
      )

  public companion object {
    // Names the type converter classes Room must supply to this DAO.
    public fun getRequiredConverters(): List<KClass<*>> = listOf(EntityTypeConverter::class, EmbedEntryPojoConverter::class)
  }
}
