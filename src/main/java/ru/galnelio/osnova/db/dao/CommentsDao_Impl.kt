/*
 * Reads and writes the comment lists stored in Room, each list held under one inAppTagName value.
 * Every comment read goes through queryComments, which maps rows to DBComment with the shared
 * converters. pojoOf or profileOf then adds the author, entry, attaches and reaction counters with
 * four more queries on the same connection. Each write runs in its own write transaction; the
 * Boolean flag setters share updateFlag, and the per-tag deletes share clearByTag. The Flow,
 * LiveData and PagingSource reads watch the five tables those lookups touch, so a write to any of
 * them makes the reads run again.
 */
package ru.galnelio.osnova.db.dao

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.coroutines.createFlow
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import ru.galnelio.osnova.db.converters.EmbedEntryPojoConverter
import ru.galnelio.osnova.db.converters.EntityTypeConverter
import ru.galnelio.osnova.db.entities.DBAttach
import ru.galnelio.osnova.db.entities.DBComment
import ru.galnelio.osnova.db.entities.DBEntry
import ru.galnelio.osnova.db.entities.DBSubsite
import ru.galnelio.osnova.db.entities.ReactionCounterDb
import ru.galnelio.osnova.db.pojo.CommentPOJO
import ru.galnelio.osnova.db.pojo.CommentProfilePojo

/**
 * Comments of one list are stored under its tag. A comment's author (a Subsites row), the entry
 * it belongs to (an Entries row) and its attaches share the comment's entityHash (author rows keep
 * it in inAppUniqueTag); its reaction counters are keyed by reactionEntityHash.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class CommentsDao_Impl(
  private val __db: RoomDatabase,
) : CommentsDao {
  /**
   * One converters object, built from the same database, supplies the insert SQL, the statement
   * binders and the row readers used by every adapter and query below.
   */
  private val __converters: DaoEntityConverters = DaoEntityConverters(__db)

  /**
   * The four insert adapters differ only in entity type; each takes its SQL and binding from the
   * converters, so the column order and the conflict rule are defined there.
   */
  private val __insertAdapterOfDBEntry: EntityInsertAdapter<DBEntry> = object :
      EntityInsertAdapter<DBEntry>() {
    protected override fun createQuery(): String = __converters.insertQueryOfDBEntry

    protected override fun bind(statement: SQLiteStatement, entity: DBEntry) {
      __converters.bindDBEntry(statement, entity)
    }
  }

  private val __insertAdapterOfDBSubsite: EntityInsertAdapter<DBSubsite> = object :
      EntityInsertAdapter<DBSubsite>() {
    protected override fun createQuery(): String = __converters.insertQueryOfDBSubsite

    protected override fun bind(statement: SQLiteStatement, entity: DBSubsite) {
      __converters.bindDBSubsite(statement, entity)
    }
  }

  private val __insertAdapterOfDBComment: EntityInsertAdapter<DBComment> = object :
      EntityInsertAdapter<DBComment>() {
    protected override fun createQuery(): String = __converters.insertQueryOfDBComment

    protected override fun bind(statement: SQLiteStatement, entity: DBComment) {
      __converters.bindDBComment(statement, entity)
    }
  }

  private val __insertAdapterOfDBAttach: EntityInsertAdapter<DBAttach> = object :
      EntityInsertAdapter<DBAttach>() {
    protected override fun createQuery(): String = __converters.insertQueryOfDBAttach

    protected override fun bind(statement: SQLiteStatement, entity: DBAttach) {
      __converters.bindDBAttach(statement, entity)
    }
  }

  /**
   * Used only by updateAttaches.
   */
  private val __updateAdapterOfDBAttach: AttachUpdateAdapter = AttachUpdateAdapter()

  /**
   * Each insert method commits in its own write transaction, so saving a comment with its entry,
   * author and attaches takes four calls that commit separately; a list that fails rolls back only
   * itself.
   */
  public override suspend fun insertEntries(entries: List<DBEntry>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDBEntry.insert(_connection, entries)
  }

  public override suspend fun insertSubsites(subsites: List<DBSubsite>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDBSubsite.insert(_connection, subsites)
  }

  public override suspend fun insertComments(comments: List<DBComment>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDBComment.insert(_connection, comments)
  }

  public override suspend fun insertAttaches(attaches: List<DBAttach>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDBAttach.insert(_connection, attaches)
  }

  public override suspend fun updateAttaches(attaches: List<DBAttach>): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfDBAttach.handleMultiple(_connection, attaches)
  }

  /**
   * Emits whenever the comment or its relations change, and only while the comment exists.
   */
  public override fun comment(id: Long, entryId: String): Flow<CommentPOJO> {
    val _sql: String = "SELECT * FROM Comments WHERE commentId = ? AND inAppTagName = ? LIMIT 1"
    // Read-only inside a transaction, so the comment and its four relation lookups see one state.
    // The block runs again after any write to these five tables, even to rows of other comments,
    // so an equal value may be emitted again.
    return createFlow(__db, true, arrayOf("Comments", "Subsites", "Entries", "Attaches", "ReactionCounter")) { _connection ->
      queryComments(_connection, _sql) {
        // Parameter 1 is the comment id; parameter 2, named entryId, is compared with the
        // inAppTagName column.
        it.bindLong(1, id)
        it.bindText(2, entryId)
      }.firstOrNull()?.let { pojoOf(_connection, it) }
    }.filterNotNull()
  }

  /**
   * Searches every tag; when the same commentId is stored under several tags, SQLite decides which
   * row comes back, since the query has no ORDER BY.
   */
  public override suspend fun findComment(id: Long): CommentPOJO? {
    val _sql: String = "SELECT * FROM Comments WHERE commentId = ? LIMIT 1"
    return performSuspending(__db, true, true) { _connection ->
      queryComments(_connection, _sql) { it.bindLong(1, id) }
          .firstOrNull()?.let { pojoOf(_connection, it) }
    }
  }

  /**
   * Each comment costs four relation queries on top of the list query, so a tag holding 20
   * comments runs 81 queries in one read transaction; an empty tag returns an empty list.
   */
  public override suspend fun comments(entryId: String): List<CommentPOJO> {
    val _sql: String = "SELECT * FROM Comments WHERE inAppTagName = ? ORDER BY position ASC"
    return performSuspending(__db, true, true) { _connection ->
      queryComments(_connection, _sql) { it.bindText(1, entryId) }.map { pojoOf(_connection, it) }
    }
  }

  /**
   * Same lookup as comment, but read once and mapped to the lighter profile; gives null when no
   * row matches.
   */
  public override suspend fun commentsProfileById(id: Long, entryId: String): CommentProfilePojo? {
    val _sql: String = "SELECT * FROM Comments WHERE commentId = ? AND inAppTagName = ? LIMIT 1"
    return performSuspending(__db, true, true) { _connection ->
      queryComments(_connection, _sql) {
        it.bindLong(1, id)
        it.bindText(2, entryId)
      }.firstOrNull()?.let { profileOf(_connection, it) }
    }
  }

  public override fun commentsProfileLiveData(entryId: String): LiveData<List<CommentProfilePojo>> {
    val _sql: String = "SELECT * FROM Comments WHERE inAppTagName = ? ORDER BY position ASC"
    // The invalidation tracker recomputes the whole list, relations included, after any write to
    // the five tables; the true argument makes each recompute run in a read transaction.
    return __db.invalidationTracker.createLiveData(arrayOf("Comments", "Subsites", "Entries", "Attaches", "ReactionCounter"), true) { _connection ->
      queryComments(_connection, _sql) { it.bindText(1, entryId) }.map { profileOf(_connection, it) }
    }
  }

  /**
   * Pages the tag's comments in position order; the paging source is given all five tables, so a
   * write to any of them invalidates it.
   */
  public override fun commentsFavoritePagingSource(entryId: String): PagingSource<Int, CommentProfilePojo> {
    val _sql: String = "SELECT * FROM Comments WHERE inAppTagName = ? ORDER BY position ASC"
    val _rawQuery: RoomRawQuery = RoomRawQuery(_sql) { _stmt ->
      _stmt.bindText(1, entryId)
    }
    return object : LimitOffsetPagingSource<CommentProfilePojo>(_rawQuery, __db, "Comments", "Subsites", "Entries", "Attaches", "ReactionCounter") {
      /**
       * Runs the query the paging source hands in, with that query's own bindings, and builds a
       * profile for each row, reading the page's rows and their relations in one transaction.
       */
      protected override suspend fun convertRows(query: RoomRawQuery, itemCount: Int): List<CommentProfilePojo> =
          performSuspending(__db, true, true) { _connection ->
        queryComments(_connection, query.sql) { query.getBindingFunction().invoke(it) }
            .map { profileOf(_connection, it) }
      }
    }
  }

  /**
   * Returns only direct replies, matched on replyTo across every tag; replies to those replies are
   * not included, and a comment with no replies gives an empty list.
   */
  public override suspend fun commentChildrenIds(id: Long): List<Long> {
    val _sql: String = "SELECT commentId FROM Comments WHERE replyTo = ?"
    return performSuspending(__db, true, false) { _connection ->
      _connection.queryList(_sql, { it.bindLong(1, id) }) { it.getLong(0) }
    }
  }

  /**
   * Matches commentId under every tag, so each stored copy changes; only the raw attaches JSON
   * column is rewritten, and the Attaches rows stay as they are.
   */
  public override suspend fun updateComment(
    commentId: Long,
    text: String,
    attachesJson: String,
    removeDate: Boolean,
  ) {
    // The flag is the comment's edited state.
    val _sql: String = "UPDATE Comments SET text = ?, attaches = ?, isEdited = ? WHERE commentId = ?"
    return performSuspending(__db, false, true) { _connection ->
      _connection.execute(_sql) {
        it.bindText(1, text)
        it.bindText(2, attachesJson)
        it.bindLong(3, if (removeDate) 1L else 0L)
        it.bindLong(4, commentId)
      }
    }
  }

  /**
   * Parameters fill the placeholders by position: a null text or lastActivity is stored as SQL
   * NULL and each Boolean as 1 or 0. Every copy of the comment under any tag is updated.
   */
  public override suspend fun updateComment(
    id: Long,
    text: String?,
    hidden: Boolean,
    subscribed: Boolean,
    unread: Boolean,
    lastActivity: String?,
  ) {
    // In order: the text, the edited, favorite and pinned flags and the attaches JSON.
    val _sql: String = "UPDATE Comments SET text = ?, isEdited = ?, isFavorited = ?, isPinned = ?, attaches = ? WHERE commentId = ?"
    return performSuspending(__db, false, true) { _connection ->
      _connection.execute(_sql) {
        if (text == null) it.bindNull(1) else it.bindText(1, text)
        it.bindLong(2, if (hidden) 1L else 0L)
        it.bindLong(3, if (subscribed) 1L else 0L)
        it.bindLong(4, if (unread) 1L else 0L)
        if (lastActivity == null) it.bindNull(5) else it.bindText(5, lastActivity)
        it.bindLong(6, id)
      }
    }
  }

  /**
   * Marks that the comment has replies, once one is stored under it.
   */
  public override suspend fun updateComment(id: Long, value: Boolean) {
    // A false value clears the mark again, and every stored copy of the comment under any tag is
    // changed.
    val _sql: String = "UPDATE Comments SET hasBranch = ? WHERE commentId = ?"
    return performSuspending(__db, false, true) { _connection ->
      _connection.execute(_sql) {
        it.bindLong(1, if (value) 1L else 0L)
        it.bindLong(2, id)
      }
    }
  }

  /**
   * This setter and the next three go through updateFlag, whose SQL takes the flag first and the
   * comment id second.
   */
  public override suspend fun changeFavoriteState(commentId: Long, favorite: Boolean) {
    updateFlag("UPDATE Comments SET isFavorited = ? WHERE commentId = ?", favorite, commentId)
  }

  public override suspend fun changeCommentPinState(id: Long, value: Boolean) {
    updateFlag("UPDATE Comments SET isPinned = ? WHERE commentId = ?", value, id)
  }

  public override suspend fun updateDonationState(commentId: Long, donation: Boolean) {
    updateFlag("UPDATE Comments SET donation_isDonated = ? WHERE commentId = ?", donation, commentId)
  }

  public override suspend fun updateCommentPeek(id: Long, peek: Boolean) {
    updateFlag("UPDATE Comments SET isPeekIgnoredComment = ? WHERE commentId = ?", peek, id)
  }

  /**
   * Matches by author across every tag, so all stored comments of that author change at once; the
   * Int id is widened to Long for binding.
   */
  public override suspend fun commentByAuthorIgnore(authorId: Int, hidden: Boolean) {
    updateFlag("UPDATE Comments SET isIgnored = ? WHERE authorId = ?", hidden, authorId.toLong())
  }

  public override suspend fun updateCommentByAuthorPeek(authorId: Int, peek: Boolean) {
    updateFlag("UPDATE Comments SET isPeekIgnoredComment = ? WHERE authorId = ?", peek, authorId.toLong())
  }

  public override suspend fun incrementDonationAmount(commentId: Long, amount: Int) {
    // IFNULL makes a missing amount count as zero: a NULL amount plus 50 becomes 50 instead of
    // staying NULL. A NULL donated flag becomes 0, while a flag that is already set is kept.
    val _sql: String = "UPDATE Comments SET donation_amount = IFNULL(donation_amount, 0) + ?, donation_isDonated = IFNULL(donation_isDonated, 0) WHERE commentId = ?"
    return performSuspending(__db, false, true) { _connection ->
      _connection.execute(_sql) {
        it.bindLong(1, amount.toLong())
        it.bindLong(2, commentId)
      }
    }
  }

  /**
   * The four etcControls flags in the order of their columns: ban subsite, pin comment, remove,
   * remove thread.
   */
  public override suspend fun updateEtcControls(
    id: Long,
    canVote: Boolean?,
    canReply: Boolean?,
    canEdit: Boolean?,
    anonymous: Boolean?,
  ) {
    val _sql: String = "UPDATE Comments SET etcControls_etcControlsBanSubsite = ?, etcControls_etcControlsPinComment = ?, etcControls_etcControlsRemove = ?, etcControls_etcControlsRemoveThread = ? WHERE commentId = ?"
    return performSuspending(__db, false, true) { _connection ->
      _connection.execute(_sql) {
        // List positions 0 to 3 fill placeholders 1 to 4; null binds SQL NULL, true binds 1 and
        // false binds 0.
        listOf(canVote, canReply, canEdit, anonymous).forEachIndexed { _i, _value ->
          if (_value == null) it.bindNull(_i + 1) else it.bindLong(_i + 1, if (_value) 1L else 0L)
        }
        // The id takes placeholder 5, after the four flags.
        it.bindLong(5, id)
      }
    }
  }

  public override suspend fun markCommentAsRemoved(id: Long, uid: String) {
    // Keeps the row, so its position stays taken and its Attaches rows remain; it sets isRemoved
    // and puts uid in place of the text, whereas commentRemove deletes the row.
    val _sql: String = "UPDATE Comments SET isRemoved = 1, text = ? WHERE commentId = ?"
    return performSuspending(__db, false, true) { _connection ->
      _connection.execute(_sql) {
        it.bindText(1, uid)
        it.bindLong(2, id)
      }
    }
  }

  public override suspend fun commentRemove(commentId: Long) {
    // Deletes the row under every tag; its Attaches rows remain until commentRemoveAttaches runs,
    // in a separate transaction.
    val _sql: String = "DELETE FROM Comments WHERE commentId = ?"
    return performSuspending(__db, false, true) { _connection ->
      _connection.execute(_sql) { it.bindLong(1, commentId) }
    }
  }

  public override suspend fun commentRemoveAttaches(commentId: Long) {
    val _sql: String = "DELETE FROM Attaches WHERE commentId = ?"
    return performSuspending(__db, false, true) { _connection ->
      _connection.execute(_sql) { it.bindLong(1, commentId) }
    }
  }

  public override suspend fun commentRemoveBranch(commentId: List<Long>) {
    // Builds one placeholder per id, so three ids give IN (?,?,?), bound from parameter 1 in list
    // order.
    val _sql: String = "DELETE FROM Comments WHERE commentId IN (${placeholders(commentId.size)})"
    return performSuspending(__db, false, true) { _connection ->
      _connection.execute(_sql) { it.bindLongs(1, commentId) }
    }
  }

  public override suspend fun commentRemoveBranchAttaches(commentId: List<Long>) {
    // Uses the same IN list as commentRemoveBranch; the two deletes commit separately.
    val _sql: String = "DELETE FROM Attaches WHERE commentId IN (${placeholders(commentId.size)})"
    return performSuspending(__db, false, true) { _connection ->
      _connection.execute(_sql) { it.bindLongs(1, commentId) }
    }
  }

  /**
   * The stored position of the comment under this tag, or null when it is not stored.
   */
  public override suspend fun position(position: Long, entryId: String): Int? {
    // The argument named position is bound as the comment id; the stored Long is narrowed to Int,
    // and no matching row gives null.
    val _sql: String = "SELECT position FROM Comments WHERE commentId = ? AND inAppTagName = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      _connection.queryList(_sql, {
        it.bindLong(1, position)
        it.bindText(2, entryId)
      }) { it.getLong(0).toInt() }.firstOrNull()
    }
  }

  /**
   * The stored position of the comment when it is stored with this level and pin state.
   */
  public override suspend fun position(
    position: Long,
    entryId: String,
    level: Int,
    account: Boolean,
  ): Int? {
    // IFNULL treats an unset pin state as 0, so a row with a NULL isPinned matches when account is
    // false.
    val _sql: String = "SELECT position FROM Comments WHERE commentId = ? AND inAppTagName = ? AND level = ? AND IFNULL(isPinned, 0) = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      _connection.queryList(_sql, {
        it.bindLong(1, position)
        it.bindText(2, entryId)
        it.bindLong(3, level.toLong())
        it.bindLong(4, if (account) 1L else 0L)
      }) { it.getLong(0).toInt() }.firstOrNull()
    }
  }

  public override suspend fun maxPosition(entryId: String): Int? {
    // MAX over no rows still yields one row holding NULL, so an empty tag returns null rather than
    // 0.
    val _sql: String = "SELECT MAX(position) FROM Comments WHERE inAppTagName = ?"
    return performSuspending(__db, true, false) { _connection ->
      _connection.queryList(_sql, { it.bindText(1, entryId) }) {
        if (it.isNull(0)) null else it.getLong(0).toInt()
      }.firstOrNull()
    }
  }

  /**
   * Shifts every comment after the position down by one, freeing position + 1.
   */
  public override suspend fun incrementCommentsPositions(position: Int, entryId: String) {
    // Example: positions 0, 1, 2, 3 with position 1 become 0, 1, 3, 4; only comments of this tag
    // move.
    val _sql: String = "UPDATE Comments SET position = position + 1 WHERE inAppTagName = ? AND position > ?"
    return performSuspending(__db, false, true) { _connection ->
      _connection.execute(_sql) {
        it.bindText(1, entryId)
        it.bindLong(2, position.toLong())
      }
    }
  }

  /**
   * Counts the comments of the tag whose ignored and removed flags equal the given ones.
   */
  public override suspend fun count(entryId: String, hidden: Boolean, isRemoved: Boolean): Int {
    // NULL flags count as 0, so they match false. COUNT always yields a row, so the 0 fallback
    // only covers an empty result list.
    val _sql: String = "SELECT COUNT(*) FROM Comments WHERE inAppTagName = ? AND IFNULL(isIgnored, 0) = ? AND IFNULL(isRemoved, 0) = ?"
    return performSuspending(__db, true, false) { _connection ->
      _connection.queryList(_sql, {
        it.bindText(1, entryId)
        it.bindLong(2, if (hidden) 1L else 0L)
        it.bindLong(3, if (isRemoved) 1L else 0L)
      }) { it.getLong(0).toInt() }.firstOrNull() ?: 0
    }
  }

  /**
   * This method and the next three delete only rows stored under the given tag, each in its own
   * transaction.
   */
  public override suspend fun entriesClearAll(entryId: String) {
    clearByTag("DELETE FROM Entries WHERE inAppTagName = ?", entryId)
  }

  public override suspend fun clearAll(entryId: String) {
    clearByTag("DELETE FROM Comments WHERE inAppTagName = ?", entryId)
  }

  public override suspend fun attachesClearAll(entryId: String) {
    clearByTag("DELETE FROM Attaches WHERE inAppTagName = ?", entryId)
  }

  /**
   * Removes only Subsites rows with inAppDataType 2; other Subsites rows under the same tag stay.
   */
  public override suspend fun authorsClearAll(entryId: String) {
    clearByTag("DELETE FROM Subsites WHERE inAppTagName = ? AND inAppDataType = 2", entryId)
  }

  /**
   * Empties Comments under every tag, but leaves the Entries, Attaches, Subsites and
   * ReactionCounter rows in place.
   */
  public override suspend fun clearAll() {
    val _sql: String = "DELETE FROM Comments"
    return performSuspending(__db, false, true) { _connection ->
      _connection.execute(_sql) { }
    }
  }

  /**
   * The SQL must have exactly two placeholders: the flag first, as 1 or 0, then the id.
   */
  private suspend fun updateFlag(_sql: String, value: Boolean, id: Long) {
    return performSuspending(__db, false, true) { _connection ->
      _connection.execute(_sql) {
        it.bindLong(1, if (value) 1L else 0L)
        it.bindLong(2, id)
      }
    }
  }

  /**
   * The SQL must have the tag as its only placeholder.
   */
  private suspend fun clearByTag(_sql: String, tag: String) {
    return performSuspending(__db, false, true) { _connection ->
      _connection.execute(_sql) { it.bindText(1, tag) }
    }
  }

  /**
   * Every comment read maps its rows through here, so the row reading is defined only in the
   * converters.
   */
  private fun queryComments(
    _connection: SQLiteConnection,
    _sql: String,
    bind: (SQLiteStatement) -> Unit,
  ): List<DBComment> = _connection.queryList(_sql, bind) { __converters.readDBComment(it) }

  // Relations of one comment.

  private fun authorOf(_connection: SQLiteConnection, comment: DBComment): DBSubsite? =
      _connection.queryList("SELECT * FROM Subsites WHERE inAppUniqueTag = ? LIMIT 1", {
        // The author is the Subsites row whose inAppUniqueTag equals the comment's entityHash;
        // only the first such row is used, and none gives null.
        it.bindText(1, comment.entityHash)
      }) { __converters.readDBSubsite(it) }.firstOrNull()

  private fun entryOf(_connection: SQLiteConnection, comment: DBComment): DBEntry? =
      _connection.queryList("SELECT * FROM Entries WHERE entityHash = ? LIMIT 1", {
        // The pojo builders use only the entry's subsiteId or title; no matching row gives null.
        it.bindText(1, comment.entityHash)
      }) { __converters.readDBEntry(it) }.firstOrNull()

  private fun attachesOf(_connection: SQLiteConnection, comment: DBComment): List<DBAttach> =
      _connection.queryList("SELECT * FROM Attaches WHERE entityHash = ?", {
        // Returns every attach that shares the entityHash, in no set order; none gives an empty
        // list.
        it.bindText(1, comment.entityHash)
      }) { __converters.readDBAttach(it) }

  private fun countersOf(_connection: SQLiteConnection, comment: DBComment): List<ReactionCounterDb> =
      _connection.queryList("SELECT * FROM ReactionCounter WHERE contentEntityHash = ?", {
        // Counters are keyed by reactionEntityHash, not by entityHash.
        it.bindText(1, comment.reactionEntityHash)
      }) { __converters.readReactionCounterDb(it) }

  /**
   * Must run on the connection of an open block, because it issues four queries: author, entry,
   * attaches and counters. The comment's own fields are copied one for one.
   */
  private fun pojoOf(_connection: SQLiteConnection, comment: DBComment): CommentPOJO {
    val _author: DBSubsite? = authorOf(_connection, comment)
    return CommentPOJO(
        commentId = comment.commentId,
        authorId = comment.authorId,
        date = comment.date,
        lastModificationDate = comment.lastModificationDate,
        isFavorited = comment.isFavorited,
        dateFavorite = comment.dateFavorite,
        isEdited = comment.isEdited,
        entryId = comment.entryId,
        level = comment.level,
        isPinned = comment.isPinned,
        isIgnored = comment.isIgnored,
        isRemoved = comment.isRemoved,
        isRemovedByModerator = comment.isRemovedByModerator,
        isHiddenByBan = comment.isHiddenByBan,
        replyTo = comment.replyTo,
        text = comment.text,
        attaches = comment.attaches,
        isPeekIgnoredComment = comment.isPeekIgnoredComment,
        hasBranch = comment.hasBranch,
        inAppPosition = comment.inAppPosition,
        inAppTagName = comment.inAppTagName,
        inAppSaveForever = comment.inAppSaveForever,
        entityHash = comment.entityHash,
        reactionEntityHash = comment.reactionEntityHash,
        etcControls = comment.etcControls,
        donate = comment.donate,
        donation = comment.donation,
        entry = entryOf(_connection, comment)?.let { CommentPOJO.EntryPojo(it.subsiteId) },
        author = _author?.let {
          // A missing author row gives author = null instead of an error; the pojo keeps only a
          // subset of the Subsites fields.
          CommentPOJO.AuthorPojo(
              name = it.name,
              avatarUrl = it.avatarUrl,
              avatarUuid = it.avatarUuid,
              avatarType = it.avatarType,
              badgeId = it.badgeId,
              isOnline = it.isOnline,
              isMuted = it.isMuted,
              isFrozen = it.isFrozen,
              isPlus = it.isPlus,
              isDonationsEnabled = it.isDonationsEnabled,
              isRemovedByUserRequest = it.isRemovedByUserRequest,
          )
        },
        dbAttaches = attachesOf(_connection, comment),
        reactionCounter = countersOf(_connection, comment),
    )
  }

  /**
   * Makes the same four lookups as pojoOf but keeps fewer fields: only the entry's title and four
   * author fields.
   */
  private fun profileOf(_connection: SQLiteConnection, comment: DBComment): CommentProfilePojo {
    val _author: DBSubsite? = authorOf(_connection, comment)
    return CommentProfilePojo(
        entryId = comment.entryId,
        commentId = comment.commentId,
        authorId = comment.authorId,
        date = comment.date,
        text = comment.text,
        entityHash = comment.entityHash,
        reactionEntityHash = comment.reactionEntityHash,
        donate = comment.donate,
        donation = comment.donation,
        entry = entryOf(_connection, comment)?.let { CommentProfilePojo.EntryPojo(it.title) },
        author = _author?.let {
          CommentProfilePojo.AuthorPojo(
              name = it.name,
              avatarUrl = it.avatarUrl,
              isVerified = it.isVerified,
              isDonationsEnabled = it.isDonationsEnabled,
          )
        },
        attaches = attachesOf(_connection, comment),
        reactionCounter = countersOf(_connection, comment),
    )
  }

  public companion object {
    /**
     * Lists the type converter classes the converters here depend on, so Room can match them with
     * the converters registered on the database.
     */
    public fun getRequiredConverters(): List<KClass<*>> = listOf(EntityTypeConverter::class, EmbedEntryPojoConverter::class)

    /**
     * A count of 3 gives ?,?,? and a count of 0 gives an empty string.
     */
    private fun placeholders(count: Int): String = List(count) { "?" }.joinToString(",")
  }
}
