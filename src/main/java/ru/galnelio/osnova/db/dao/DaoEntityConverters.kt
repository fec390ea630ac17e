/*
 * Moves the app's entities between Kotlin objects and SQLite rows, one trio of members per table:
 * an INSERT OR REPLACE text, a bind method that fills that statement's parameters from an entity,
 * and a read method that rebuilds an entity from the current result row. DAO code prepares a
 * statement on a SQLiteConnection, binds it and steps it, usually through queryList and execute at
 * the bottom. Every bind and read shares the two type converters, which are fetched lazily from
 * the database. Nested objects are flattened into prefixed columns on write. On read, each one is
 * rebuilt only when some of its columns hold values. The to...POJO helpers then assemble entities
 * that have already been read into view objects.
 */
package ru.galnelio.osnova.db.dao

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndex
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.db.converters.EmbedEntryPojoConverter
import ru.galnelio.osnova.db.converters.EntityTypeConverter
import ru.galnelio.osnova.db.entities.DBAttach
import ru.galnelio.osnova.db.entities.DBBlock
import ru.galnelio.osnova.db.entities.DBComment
import ru.galnelio.osnova.db.entities.DBEntry
import ru.galnelio.osnova.db.entities.DBMessengerAuthor
import ru.galnelio.osnova.db.entities.DBMessengerChannel
import ru.galnelio.osnova.db.entities.DBMessengerChannelSettings
import ru.galnelio.osnova.db.entities.DBMessengerMessage
import ru.galnelio.osnova.db.entities.DBRepost
import ru.galnelio.osnova.db.entities.DBSingle
import ru.galnelio.osnova.db.entities.DBSubsite
import ru.galnelio.osnova.db.entities.ReactionCounterDb
import ru.galnelio.osnova.db.pojo.EntryPOJO
import ru.galnelio.osnova.db.pojo.EntryPojoMini
import ru.galnelio.osnova.db.pojo.SubsitePOJO
import ru.galnelio.osnova.db.pojo.SubsitePojoMini

/**
 * Row mapping shared by the DAO implementations whose entities have embedded parts: the INSERT
 * statement of each table (columns in the order of createAllTables), binding an entity to it, and
 * reading an entity back from a statement. Reading looks columns up by name and leaves out the
 * ones a query did not select (null, zero, false or empty), so it serves SELECT * and narrower
 * selects alike. An embedded object is null when all of its columns are NULL.
 */
@Suppress("LocalVariableName", "NAME_SHADOWING")
internal class DaoEntityConverters(
  private val __db: RoomDatabase,
) {
  /**
   * The converter is fetched on first use instead of in the constructor, so this object can be
   * created before the converter is needed. checkNotNull throws IllegalStateException if the
   * RoomDatabase holds no EntityTypeConverter instance. Kotlin's lazy is synchronized by default,
   * so concurrent first calls from different DAO threads share one instance. It serves the list,
   * social-account, subsite-type, long-list and media columns in both directions.
   */
  private val __entityTypeConverter: Lazy<EntityTypeConverter> = lazy {
    // getTypeConverter returns a nullable result, and checkNotNull turns a missing registration
    // into an immediate failure at first use rather than a NullPointerException deep inside a bind
    // or read.
    checkNotNull(__db.getTypeConverter(EntityTypeConverter::class))
  }

  /**
   * This converter is used only for the single embed_embedEntry column of the Blocks table. Like
   * the other converter it is resolved once, on first access, and throws IllegalStateException at
   * that point if the database has no instance of it.
   */
  private val __embedEntryPojoConverter: Lazy<EmbedEntryPojoConverter> = lazy {
    checkNotNull(__db.getTypeConverter(EmbedEntryPojoConverter::class))
  }

  /**
   * Decides whether an embedded object exists in the current row. It is true once one given index
   * is present in the result (not -1) and its value is not NULL. Example: with (5, -1, 7), where
   * column 5 is NULL and column 7 holds 3, it returns true. With (-1, -1), or with no arguments at
   * all, it returns false. The -1 test comes first so that isNull is never asked about a column
   * the query did not select.
   */
  private fun SQLiteStatement.hasAny(vararg columnIndices: Int): Boolean =
      columnIndices.any { it != -1 && !isNull(it) }

  /**
   * Parameter n receives the nth listed column, from id at 1 to donation_isDonated at 68, and
   * bindDBEntry fills them in exactly that order. Adding or moving a column here needs the same
   * change to the bind indices. Embedded fields are flattened into prefix_field columns. OR
   * REPLACE means a row that conflicts with an existing unique key replaces the old row instead of
   * raising a constraint error.
   */
  val insertQueryOfDBEntry: String = "INSERT OR REPLACE INTO `Entries` (`id`,`authorId`,`subsiteId`,`title`,`date`,`dateModified`,`dateFavorite`,`isCommentsEnabled`,`isFavorited`,`isPinned`,`subscribedToThreads`,`isEditorial`,`isPromoted`,`audioUrl`,`isBlur`,`isDisabledAd`,`isAudioAvailable`,`hasAllCoverBlocks`,`reactionEntityHash`,`url`,`warningFromEditor`,`isRemovedByUserRequest`,`isFrozen`,`popularCommentId`,`popularCommentText`,`popularCommentAvatarUuid`,`popularCommentAvatarType`,`statGroup`,`source`,`isExistSummaryContent`,`summaryContent`,`inAppIsOffline`,`inAppPosition`,`inAppTagName`,`inAppSaveForever`,`inAppTimelinePosition`,`entityHash`,`authorEntityHash`,`subsiteEntityHash`,`html_layout`,`html_version`,`counters_comments`,`counters_favorites`,`counters_reposts`,`counters_hits`,`counters_views`,`counters_reads`,`counters_online`,`counters_total`,`commentsSeenCount_count`,`commentsSeenCount_date`,`etcControls_editEntry`,`etcControls_pinContent`,`etcControls_unpublishEntry`,`etcControls_banSubsite`,`etcControls_remove`,`commentEditor_enabled`,`commentEditor_who`,`commentEditor_text`,`commentEditor_until`,`commentEditor_reason`,`commentEditor_type`,`repost_id`,`repost_isNotAvailable`,`repost_title`,`repost_authorName`,`donation_amount`,`donation_isDonated`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Writes every DBEntry field into a statement prepared from insertQueryOfDBEntry. It does not
   * step the statement, so the caller still has to execute it. Non-null Kotlin fields are bound
   * directly, and nullable ones bind SQL NULL when absent. Booleans become 1 or 0, and Int values
   * are widened because SQLiteStatement binds integers only as Long.
   */
  fun bindDBEntry(statement: SQLiteStatement, entity: DBEntry) {
    // Bind indices start at 1, unlike the 0-based column indices used when reading. The Int id is
    // widened, so an id of 42 is bound as 42L.
    statement.bindLong(1, entity.id.toLong())
    statement.bindLong(2, entity.authorId.toLong())
    statement.bindLong(3, entity.subsiteId.toLong())
    // A null title is bound as SQL NULL, not as an empty string, so readDBEntry can tell "no
    // title" apart from "empty title" and returns null for it.
    val _tmp1: String? = entity.title
    if (_tmp1 == null) statement.bindNull(4) else statement.bindText(4, _tmp1)
    // The three timestamps are nullable Longs and are stored unchanged. A missing date stays NULL,
    // so it does not turn into 0 on the way back.
    val _tmp2: Long? = entity.date
    if (_tmp2 == null) statement.bindNull(5) else statement.bindLong(5, _tmp2)
    val _tmp3: Long? = entity.dateModified
    if (_tmp3 == null) statement.bindNull(6) else statement.bindLong(6, _tmp3)
    val _tmp4: Long? = entity.dateFavorite
    if (_tmp4 == null) statement.bindNull(7) else statement.bindLong(7, _tmp4)
    // Booleans are stored as 1L or 0L. readDBEntry turns any non-zero value back into true, so
    // true round-trips through 1 and false through 0.
    statement.bindLong(8, if (entity.isCommentsEnabled) 1L else 0L)
    statement.bindLong(9, if (entity.isFavorited) 1L else 0L)
    statement.bindLong(10, if (entity.isPinned) 1L else 0L)
    statement.bindLong(11, if (entity.subscribedToThreads) 1L else 0L)
    statement.bindLong(12, if (entity.isEditorial) 1L else 0L)
    statement.bindLong(13, if (entity.isPromoted) 1L else 0L)
    val _tmp5: String? = entity.audioUrl
    if (_tmp5 == null) statement.bindNull(14) else statement.bindText(14, _tmp5)
    statement.bindLong(15, if (entity.isBlur) 1L else 0L)
    statement.bindLong(16, if (entity.isDisabledAd) 1L else 0L)
    statement.bindLong(17, if (entity.isAudioAvailable) 1L else 0L)
    statement.bindLong(18, if (entity.hasAllCoverBlocks) 1L else 0L)
    // reactionEntityHash is a non-null String, so it is bound without a null check. If the column
    // is later read as NULL or missing, readDBEntry substitutes an empty string.
    statement.bindText(19, entity.reactionEntityHash)
    val _tmp6: String? = entity.url
    if (_tmp6 == null) statement.bindNull(20) else statement.bindText(20, _tmp6)
    val _tmp7: String? = entity.warningFromEditor
    if (_tmp7 == null) statement.bindNull(21) else statement.bindText(21, _tmp7)
    statement.bindLong(22, if (entity.isRemovedByUserRequest) 1L else 0L)
    statement.bindLong(23, if (entity.isFrozen) 1L else 0L)
    val _tmp8: Long? = entity.popularCommentId
    if (_tmp8 == null) statement.bindNull(24) else statement.bindLong(24, _tmp8)
    val _tmp9: String? = entity.popularCommentText
    if (_tmp9 == null) statement.bindNull(25) else statement.bindText(25, _tmp9)
    val _tmp10: String? = entity.popularCommentAvatarUuid
    if (_tmp10 == null) statement.bindNull(26) else statement.bindText(26, _tmp10)
    val _tmp11: String? = entity.popularCommentAvatarType
    if (_tmp11 == null) statement.bindNull(27) else statement.bindText(27, _tmp11)
    val _tmp12: String? = entity.statGroup
    if (_tmp12 == null) statement.bindNull(28) else statement.bindText(28, _tmp12)
    val _tmp13: String? = entity.source
    if (_tmp13 == null) statement.bindNull(29) else statement.bindText(29, _tmp13)
    statement.bindLong(30, if (entity.isExistSummaryContent) 1L else 0L)
    // summaryContent is a list flattened into one text column by
    // EntityTypeConverter.fromListString. The converter's result is nullable. A null result binds
    // NULL, which readDBEntry reads back as a null list without calling toListString.
    val _tmp14: String? = __entityTypeConverter.value.fromListString(entity.summaryContent)
    if (_tmp14 == null) statement.bindNull(31) else statement.bindText(31, _tmp14)
    statement.bindLong(32, if (entity.inAppIsOffline) 1L else 0L)
    // inAppPosition is a non-null Int, widened to Long; a missing column reads back as 0.
    statement.bindLong(33, entity.inAppPosition.toLong())
    statement.bindText(34, entity.inAppTagName)
    statement.bindLong(35, if (entity.inAppSaveForever) 1L else 0L)
    // inAppTimelinePosition is nullable, unlike inAppPosition, so NULL keeps "no timeline
    // position" separate from position 0.
    val _tmp15: Int? = entity.inAppTimelinePosition
    if (_tmp15 == null) statement.bindNull(36) else statement.bindLong(36, _tmp15.toLong())
    // The three hashes at 37 to 39 are non-null text, bound directly. Each reads back as an empty
    // string if its column is NULL or not selected.
    statement.bindText(37, entity.entityHash)
    statement.bindText(38, entity.authorEntityHash)
    statement.bindText(39, entity.subsiteEntityHash)
    // An html object that is absent and one whose two fields are both null produce the same two
    // NULL columns. Both therefore read back as html = null, not as an empty Html.
    val _tmp16: Embeds.Html? = entity.html
    if (_tmp16 != null) {
      val _tmp17: String? = _tmp16.layout
      if (_tmp17 == null) statement.bindNull(40) else statement.bindText(40, _tmp17)
      val _tmp18: String? = _tmp16.version
      if (_tmp18 == null) statement.bindNull(41) else statement.bindText(41, _tmp18)
    } else {
      // Both columns are still bound when the object is absent. SQLite keeps bindings across a
      // statement reset, so a parameter left unbound here could carry a value from an earlier
      // entity written through the same statement.
      statement.bindNull(40)
      statement.bindNull(41)
    }
    // comments, favorites, hits, views and total are non-null and always written as numbers. Any
    // present counters object therefore leaves non-NULL columns and is rebuilt on read. reposts,
    // reads and online may be NULL.
    val _tmp19: Embeds.EntryCounters? = entity.counters
    if (_tmp19 != null) {
      // Counters are Ints widened to Long. readDBEntry narrows them back with toInt, so a value
      // above Int.MAX_VALUE stored by other code would wrap when read.
      statement.bindLong(42, _tmp19.comments.toLong())
      statement.bindLong(43, _tmp19.favorites.toLong())
      // A null repost count binds NULL, so readDBEntry can return null for it instead of 0, unlike
      // comments or favorites.
      val _tmp20: Int? = _tmp19.reposts
      if (_tmp20 == null) statement.bindNull(44) else statement.bindLong(44, _tmp20.toLong())
      statement.bindLong(45, _tmp19.hits.toLong())
      statement.bindLong(46, _tmp19.views.toLong())
      val _tmp21: Int? = _tmp19.reads
      if (_tmp21 == null) statement.bindNull(47) else statement.bindLong(47, _tmp21.toLong())
      val _tmp22: Int? = _tmp19.online
      if (_tmp22 == null) statement.bindNull(48) else statement.bindLong(48, _tmp22.toLong())
      statement.bindLong(49, _tmp19.total.toLong())
    } else {
      // With no counters object, all eight columns from 42 to 49 are bound to NULL, and
      // readDBEntry gives counters = null for such a row.
      statement.bindNull(42)
      statement.bindNull(43)
      statement.bindNull(44)
      statement.bindNull(45)
      statement.bindNull(46)
      statement.bindNull(47)
      statement.bindNull(48)
      statement.bindNull(49)
    }
    // Both fields are nullable. A CommentsSeenCount with count and date both null is stored as two
    // NULLs and comes back as commentsSeenCount = null.
    val _tmp23: Embeds.CommentsSeenCount? = entity.commentsSeenCount
    if (_tmp23 != null) {
      val _tmp24: Int? = _tmp23.count
      if (_tmp24 == null) statement.bindNull(50) else statement.bindLong(50, _tmp24.toLong())
      val _tmp25: Long? = _tmp23.date
      if (_tmp25 == null) statement.bindNull(51) else statement.bindLong(51, _tmp25)
    } else {
      statement.bindNull(50)
      statement.bindNull(51)
    }
    // All five flags are non-null booleans. A present etcControls object therefore writes five 0
    // or 1 values and is rebuilt on read even when every flag is false.
    val _tmp26: Embeds.EntryEtcControls? = entity.etcControls
    if (_tmp26 != null) {
      statement.bindLong(52, if (_tmp26.editEntry) 1L else 0L)
      statement.bindLong(53, if (_tmp26.pinContent) 1L else 0L)
      statement.bindLong(54, if (_tmp26.unpublishEntry) 1L else 0L)
      statement.bindLong(55, if (_tmp26.banSubsite) 1L else 0L)
      statement.bindLong(56, if (_tmp26.remove) 1L else 0L)
    } else {
      // An absent etcControls object is written as five NULLs. On read this gives etcControls =
      // null, which is different from a present object with all flags false (five zeros).
      statement.bindNull(52)
      statement.bindNull(53)
      statement.bindNull(54)
      statement.bindNull(55)
      statement.bindNull(56)
    }
    // enabled is non-null, so a present comment editor always leaves 0 or 1 in column 57 and
    // survives the round trip even if who, text, until, reason and type are all null.
    val _tmp27: Embeds.EntryCommentEditor? = entity.commentEditor
    if (_tmp27 != null) {
      statement.bindLong(57, if (_tmp27.enabled) 1L else 0L)
      val _tmp28: String? = _tmp27.who
      if (_tmp28 == null) statement.bindNull(58) else statement.bindText(58, _tmp28)
      val _tmp29: String? = _tmp27.text
      if (_tmp29 == null) statement.bindNull(59) else statement.bindText(59, _tmp29)
      val _tmp30: String? = _tmp27.until
      if (_tmp30 == null) statement.bindNull(60) else statement.bindText(60, _tmp30)
      val _tmp31: String? = _tmp27.reason
      if (_tmp31 == null) statement.bindNull(61) else statement.bindText(61, _tmp31)
      val _tmp32: String? = _tmp27.type
      if (_tmp32 == null) statement.bindNull(62) else statement.bindText(62, _tmp32)
    } else {
      statement.bindNull(57)
      statement.bindNull(58)
      statement.bindNull(59)
      statement.bindNull(60)
      statement.bindNull(61)
      statement.bindNull(62)
    }
    // DBRepost is embedded under the repost_ prefix. Its non-null id and isNotAvailable are always
    // written when a repost is present, so a present repost is never lost on read.
    val _tmp33: DBRepost? = entity.repost
    if (_tmp33 != null) {
      statement.bindLong(63, _tmp33.id.toLong())
      statement.bindLong(64, if (_tmp33.isNotAvailable) 1L else 0L)
      val _tmp34: String? = _tmp33.title
      if (_tmp34 == null) statement.bindNull(65) else statement.bindText(65, _tmp34)
      val _tmp35: String? = _tmp33.authorName
      if (_tmp35 == null) statement.bindNull(66) else statement.bindText(66, _tmp35)
    } else {
      statement.bindNull(63)
      statement.bindNull(64)
      statement.bindNull(65)
      statement.bindNull(66)
    }
    // amount and isDonated are both non-null, so a present donation writes two values and an
    // absent one writes two NULLs, which read back as donation = null.
    val _tmp36: Embeds.Donation? = entity.donation
    if (_tmp36 != null) {
      statement.bindLong(67, _tmp36.amount.toLong())
      statement.bindLong(68, if (_tmp36.isDonated) 1L else 0L)
    } else {
      statement.bindNull(67)
      statement.bindNull(68)
    }
  }

  /**
   * Rebuilds a DBEntry from the row the statement currently points at. The caller must have called
   * step() and received true first. Columns are found by name on each call, so a SELECT may order
   * them freely or leave some out. A column that is missing or NULL gives the field's fallback: 0,
   * false, null or "" depending on its type. Embedded groups are built first and passed in at the
   * end.
   */
  fun readDBEntry(statement: SQLiteStatement): DBEntry {
    // getColumnIndex returns the 0-based position of the named result column, or -1 when the query
    // did not select it. Every -1 check below and every hasAny call depends on that value.
    val _columnIndexOfId: Int = getColumnIndex(statement, "id")
    val _columnIndexOfAuthorId: Int = getColumnIndex(statement, "authorId")
    val _columnIndexOfSubsiteId: Int = getColumnIndex(statement, "subsiteId")
    val _columnIndexOfTitle: Int = getColumnIndex(statement, "title")
    val _columnIndexOfDate: Int = getColumnIndex(statement, "date")
    val _columnIndexOfDateModified: Int = getColumnIndex(statement, "dateModified")
    val _columnIndexOfDateFavorite: Int = getColumnIndex(statement, "dateFavorite")
    val _columnIndexOfIsCommentsEnabled: Int = getColumnIndex(statement, "isCommentsEnabled")
    val _columnIndexOfIsFavorited: Int = getColumnIndex(statement, "isFavorited")
    val _columnIndexOfIsPinned: Int = getColumnIndex(statement, "isPinned")
    val _columnIndexOfSubscribedToThreads: Int = getColumnIndex(statement, "subscribedToThreads")
    val _columnIndexOfIsEditorial: Int = getColumnIndex(statement, "isEditorial")
    val _columnIndexOfIsPromoted: Int = getColumnIndex(statement, "isPromoted")
    val _columnIndexOfAudioUrl: Int = getColumnIndex(statement, "audioUrl")
    val _columnIndexOfIsBlur: Int = getColumnIndex(statement, "isBlur")
    val _columnIndexOfIsDisabledAd: Int = getColumnIndex(statement, "isDisabledAd")
    val _columnIndexOfIsAudioAvailable: Int = getColumnIndex(statement, "isAudioAvailable")
    val _columnIndexOfHasAllCoverBlocks: Int = getColumnIndex(statement, "hasAllCoverBlocks")
    // The hash columns are looked up like the others. A narrow SELECT that leaves them out still
    // produces an entry, with empty strings in their place.
    val _columnIndexOfReactionEntityHash: Int = getColumnIndex(statement, "reactionEntityHash")
    val _columnIndexOfUrl: Int = getColumnIndex(statement, "url")
    val _columnIndexOfWarningFromEditor: Int = getColumnIndex(statement, "warningFromEditor")
    val _columnIndexOfIsRemovedByUserRequest: Int = getColumnIndex(statement, "isRemovedByUserRequest")
    val _columnIndexOfIsFrozen: Int = getColumnIndex(statement, "isFrozen")
    val _columnIndexOfPopularCommentId: Int = getColumnIndex(statement, "popularCommentId")
    val _columnIndexOfPopularCommentText: Int = getColumnIndex(statement, "popularCommentText")
    val _columnIndexOfPopularCommentAvatarUuid: Int = getColumnIndex(statement, "popularCommentAvatarUuid")
    val _columnIndexOfPopularCommentAvatarType: Int = getColumnIndex(statement, "popularCommentAvatarType")
    val _columnIndexOfStatGroup: Int = getColumnIndex(statement, "statGroup")
    val _columnIndexOfSource: Int = getColumnIndex(statement, "source")
    val _columnIndexOfIsExistSummaryContent: Int = getColumnIndex(statement, "isExistSummaryContent")
    // summaryContent holds the converter's text form of a list; its index is used below only when
    // the column is present and non-NULL.
    val _columnIndexOfSummaryContent: Int = getColumnIndex(statement, "summaryContent")
    val _columnIndexOfInAppIsOffline: Int = getColumnIndex(statement, "inAppIsOffline")
    val _columnIndexOfInAppPosition: Int = getColumnIndex(statement, "inAppPosition")
    val _columnIndexOfInAppTagName: Int = getColumnIndex(statement, "inAppTagName")
    val _columnIndexOfInAppSaveForever: Int = getColumnIndex(statement, "inAppSaveForever")
    val _columnIndexOfInAppTimelinePosition: Int = getColumnIndex(statement, "inAppTimelinePosition")
    val _columnIndexOfEntityHash: Int = getColumnIndex(statement, "entityHash")
    val _columnIndexOfAuthorEntityHash: Int = getColumnIndex(statement, "authorEntityHash")
    val _columnIndexOfSubsiteEntityHash: Int = getColumnIndex(statement, "subsiteEntityHash")
    // The html_ columns are read only to build the html embed. Their names must match the prefixed
    // names in insertQueryOfDBEntry, or the lookup returns -1 and the embed reads as null.
    val _columnIndexOfHtmlLayout: Int = getColumnIndex(statement, "html_layout")
    val _columnIndexOfHtmlVersion: Int = getColumnIndex(statement, "html_version")
    val _columnIndexOfCountersComments: Int = getColumnIndex(statement, "counters_comments")
    val _columnIndexOfCountersFavorites: Int = getColumnIndex(statement, "counters_favorites")
    val _columnIndexOfCountersReposts: Int = getColumnIndex(statement, "counters_reposts")
    val _columnIndexOfCountersHits: Int = getColumnIndex(statement, "counters_hits")
    val _columnIndexOfCountersViews: Int = getColumnIndex(statement, "counters_views")
    val _columnIndexOfCountersReads: Int = getColumnIndex(statement, "counters_reads")
    val _columnIndexOfCountersOnline: Int = getColumnIndex(statement, "counters_online")
    val _columnIndexOfCountersTotal: Int = getColumnIndex(statement, "counters_total")
    val _columnIndexOfCommentsSeenCountCount: Int = getColumnIndex(statement, "commentsSeenCount_count")
    val _columnIndexOfCommentsSeenCountDate: Int = getColumnIndex(statement, "commentsSeenCount_date")
    val _columnIndexOfEtcControlsEditEntry: Int = getColumnIndex(statement, "etcControls_editEntry")
    val _columnIndexOfEtcControlsPinContent: Int = getColumnIndex(statement, "etcControls_pinContent")
    val _columnIndexOfEtcControlsUnpublishEntry: Int = getColumnIndex(statement, "etcControls_unpublishEntry")
    val _columnIndexOfEtcControlsBanSubsite: Int = getColumnIndex(statement, "etcControls_banSubsite")
    val _columnIndexOfEtcControlsRemove: Int = getColumnIndex(statement, "etcControls_remove")
    val _columnIndexOfCommentEditorEnabled: Int = getColumnIndex(statement, "commentEditor_enabled")
    val _columnIndexOfCommentEditorWho: Int = getColumnIndex(statement, "commentEditor_who")
    val _columnIndexOfCommentEditorText: Int = getColumnIndex(statement, "commentEditor_text")
    val _columnIndexOfCommentEditorUntil: Int = getColumnIndex(statement, "commentEditor_until")
    val _columnIndexOfCommentEditorReason: Int = getColumnIndex(statement, "commentEditor_reason")
    val _columnIndexOfCommentEditorType: Int = getColumnIndex(statement, "commentEditor_type")
    val _columnIndexOfRepostId: Int = getColumnIndex(statement, "repost_id")
    val _columnIndexOfRepostIsNotAvailable: Int = getColumnIndex(statement, "repost_isNotAvailable")
    val _columnIndexOfRepostTitle: Int = getColumnIndex(statement, "repost_title")
    val _columnIndexOfRepostAuthorName: Int = getColumnIndex(statement, "repost_authorName")
    val _columnIndexOfDonationAmount: Int = getColumnIndex(statement, "donation_amount")
    val _columnIndexOfDonationIsDonated: Int = getColumnIndex(statement, "donation_isDonated")
    // html is built only if at least one of its two columns holds a value. Example: layout NULL
    // and version "2" give Html(layout = null, version = "2"). Both NULL give html = null.
    val _tmpHtmlHtmlEmb: Embeds.Html?
    if (statement.hasAny(_columnIndexOfHtmlLayout, _columnIndexOfHtmlVersion)) {
      // Each field repeats the -1 and isNull test for its own column. hasAny only showed that some
      // column in the group has a value, not which one.
      _tmpHtmlHtmlEmb = Embeds.Html(
          layout = if (_columnIndexOfHtmlLayout == -1 || statement.isNull(_columnIndexOfHtmlLayout)) null else statement.getText(_columnIndexOfHtmlLayout),
          version = if (_columnIndexOfHtmlVersion == -1 || statement.isNull(_columnIndexOfHtmlVersion)) null else statement.getText(_columnIndexOfHtmlVersion),
      )
    } else {
      // Assigning the val on both branches is what lets Kotlin accept the split declaration above.
      // Each embed variable below follows this pattern.
      _tmpHtmlHtmlEmb = null
    }
    // Missing non-null counters fall back to 0, and reposts, reads and online fall back to null.
    // Example: counters_comments = 5 with the other seven NULL gives comments 5, favorites 0,
    // reposts null, hits 0, views 0, reads null, online null, total 0.
    val _tmpCountersCountersEmb: Embeds.EntryCounters?
    if (statement.hasAny(_columnIndexOfCountersComments, _columnIndexOfCountersFavorites, _columnIndexOfCountersReposts, _columnIndexOfCountersHits, _columnIndexOfCountersViews, _columnIndexOfCountersReads, _columnIndexOfCountersOnline, _columnIndexOfCountersTotal)) {
      // getLong(...).toInt() keeps only the low 32 bits. A stored 4294967301 would come back as 5,
      // while values bound from Int by bindDBEntry round-trip exactly.
      _tmpCountersCountersEmb = Embeds.EntryCounters(
          comments = if (_columnIndexOfCountersComments == -1 || statement.isNull(_columnIndexOfCountersComments)) 0 else statement.getLong(_columnIndexOfCountersComments).toInt(),
          favorites = if (_columnIndexOfCountersFavorites == -1 || statement.isNull(_columnIndexOfCountersFavorites)) 0 else statement.getLong(_columnIndexOfCountersFavorites).toInt(),
          reposts = if (_columnIndexOfCountersReposts == -1 || statement.isNull(_columnIndexOfCountersReposts)) null else statement.getLong(_columnIndexOfCountersReposts).toInt(),
          hits = if (_columnIndexOfCountersHits == -1 || statement.isNull(_columnIndexOfCountersHits)) 0 else statement.getLong(_columnIndexOfCountersHits).toInt(),
          views = if (_columnIndexOfCountersViews == -1 || statement.isNull(_columnIndexOfCountersViews)) 0 else statement.getLong(_columnIndexOfCountersViews).toInt(),
          reads = if (_columnIndexOfCountersReads == -1 || statement.isNull(_columnIndexOfCountersReads)) null else statement.getLong(_columnIndexOfCountersReads).toInt(),
          online = if (_columnIndexOfCountersOnline == -1 || statement.isNull(_columnIndexOfCountersOnline)) null else statement.getLong(_columnIndexOfCountersOnline).toInt(),
          total = if (_columnIndexOfCountersTotal == -1 || statement.isNull(_columnIndexOfCountersTotal)) 0 else statement.getLong(_columnIndexOfCountersTotal).toInt(),
      )
    } else {
      _tmpCountersCountersEmb = null
    }
    // Either a count or a date is enough for a CommentsSeenCount to be rebuilt, and the field that
    // is missing stays null.
    val _tmpCommentsSeenCountCommentsSeenCountEmb: Embeds.CommentsSeenCount?
    if (statement.hasAny(_columnIndexOfCommentsSeenCountCount, _columnIndexOfCommentsSeenCountDate)) {
      _tmpCommentsSeenCountCommentsSeenCountEmb = Embeds.CommentsSeenCount(
          count = if (_columnIndexOfCommentsSeenCountCount == -1 || statement.isNull(_columnIndexOfCommentsSeenCountCount)) null else statement.getLong(_columnIndexOfCommentsSeenCountCount).toInt(),
          date = if (_columnIndexOfCommentsSeenCountDate == -1 || statement.isNull(_columnIndexOfCommentsSeenCountDate)) null else statement.getLong(_columnIndexOfCommentsSeenCountDate),
      )
    } else {
      _tmpCommentsSeenCountCommentsSeenCountEmb = null
    }
    // All-NULL flag columns give etcControls = null. All-zero columns give an object with five
    // false flags. bindDBEntry writes the zeros for any present object.
    val _tmpEtcControlsEtcControlsEmb: Embeds.EntryEtcControls?
    if (statement.hasAny(_columnIndexOfEtcControlsEditEntry, _columnIndexOfEtcControlsPinContent, _columnIndexOfEtcControlsUnpublishEntry, _columnIndexOfEtcControlsBanSubsite, _columnIndexOfEtcControlsRemove)) {
      // Each flag is true when its stored integer is non-zero after narrowing to Int, so 1 reads
      // as true and 0 reads as false.
      _tmpEtcControlsEtcControlsEmb = Embeds.EntryEtcControls(
          editEntry = if (_columnIndexOfEtcControlsEditEntry == -1 || statement.isNull(_columnIndexOfEtcControlsEditEntry)) false else statement.getLong(_columnIndexOfEtcControlsEditEntry).toInt() != 0,
          pinContent = if (_columnIndexOfEtcControlsPinContent == -1 || statement.isNull(_columnIndexOfEtcControlsPinContent)) false else statement.getLong(_columnIndexOfEtcControlsPinContent).toInt() != 0,
          unpublishEntry = if (_columnIndexOfEtcControlsUnpublishEntry == -1 || statement.isNull(_columnIndexOfEtcControlsUnpublishEntry)) false else statement.getLong(_columnIndexOfEtcControlsUnpublishEntry).toInt() != 0,
          banSubsite = if (_columnIndexOfEtcControlsBanSubsite == -1 || statement.isNull(_columnIndexOfEtcControlsBanSubsite)) false else statement.getLong(_columnIndexOfEtcControlsBanSubsite).toInt() != 0,
          remove = if (_columnIndexOfEtcControlsRemove == -1 || statement.isNull(_columnIndexOfEtcControlsRemove)) false else statement.getLong(_columnIndexOfEtcControlsRemove).toInt() != 0,
      )
    } else {
      _tmpEtcControlsEtcControlsEmb = null
    }
    // The enabled column is part of the test. Because bindDBEntry writes 0 or 1 there for any
    // present editor, a present editor is rebuilt even when its five text fields are NULL.
    val _tmpCommentEditorCommentEditorEmb: Embeds.EntryCommentEditor?
    if (statement.hasAny(_columnIndexOfCommentEditorEnabled, _columnIndexOfCommentEditorWho, _columnIndexOfCommentEditorText, _columnIndexOfCommentEditorUntil, _columnIndexOfCommentEditorReason, _columnIndexOfCommentEditorType)) {
      _tmpCommentEditorCommentEditorEmb = Embeds.EntryCommentEditor(
          enabled = if (_columnIndexOfCommentEditorEnabled == -1 || statement.isNull(_columnIndexOfCommentEditorEnabled)) false else statement.getLong(_columnIndexOfCommentEditorEnabled).toInt() != 0,
          who = if (_columnIndexOfCommentEditorWho == -1 || statement.isNull(_columnIndexOfCommentEditorWho)) null else statement.getText(_columnIndexOfCommentEditorWho),
          text = if (_columnIndexOfCommentEditorText == -1 || statement.isNull(_columnIndexOfCommentEditorText)) null else statement.getText(_columnIndexOfCommentEditorText),
          until = if (_columnIndexOfCommentEditorUntil == -1 || statement.isNull(_columnIndexOfCommentEditorUntil)) null else statement.getText(_columnIndexOfCommentEditorUntil),
          reason = if (_columnIndexOfCommentEditorReason == -1 || statement.isNull(_columnIndexOfCommentEditorReason)) null else statement.getText(_columnIndexOfCommentEditorReason),
          type = if (_columnIndexOfCommentEditorType == -1 || statement.isNull(_columnIndexOfCommentEditorType)) null else statement.getText(_columnIndexOfCommentEditorType),
      )
    } else {
      _tmpCommentEditorCommentEditorEmb = null
    }
    // If only repost_title has a value, for example from a partial update, the repost is rebuilt
    // with id 0, isNotAvailable false and that title.
    val _tmpRepostRepostEmb: DBRepost?
    if (statement.hasAny(_columnIndexOfRepostId, _columnIndexOfRepostIsNotAvailable, _columnIndexOfRepostTitle, _columnIndexOfRepostAuthorName)) {
      _tmpRepostRepostEmb = DBRepost(
          id = if (_columnIndexOfRepostId == -1 || statement.isNull(_columnIndexOfRepostId)) 0 else statement.getLong(_columnIndexOfRepostId).toInt(),
          isNotAvailable = if (_columnIndexOfRepostIsNotAvailable == -1 || statement.isNull(_columnIndexOfRepostIsNotAvailable)) false else statement.getLong(_columnIndexOfRepostIsNotAvailable).toInt() != 0,
          title = if (_columnIndexOfRepostTitle == -1 || statement.isNull(_columnIndexOfRepostTitle)) null else statement.getText(_columnIndexOfRepostTitle),
          authorName = if (_columnIndexOfRepostAuthorName == -1 || statement.isNull(_columnIndexOfRepostAuthorName)) null else statement.getText(_columnIndexOfRepostAuthorName),
      )
    } else {
      _tmpRepostRepostEmb = null
    }
    // A row holding only donation_isDonated = 1 gives Donation(amount = 0, isDonated = true).
    val _tmpDonationDonationEmb: Embeds.Donation?
    if (statement.hasAny(_columnIndexOfDonationAmount, _columnIndexOfDonationIsDonated)) {
      _tmpDonationDonationEmb = Embeds.Donation(
          amount = if (_columnIndexOfDonationAmount == -1 || statement.isNull(_columnIndexOfDonationAmount)) 0 else statement.getLong(_columnIndexOfDonationAmount).toInt(),
          isDonated = if (_columnIndexOfDonationIsDonated == -1 || statement.isNull(_columnIndexOfDonationIsDonated)) false else statement.getLong(_columnIndexOfDonationIsDonated).toInt() != 0,
      )
    } else {
      _tmpDonationDonationEmb = null
    }
    // Non-null text fields (reactionEntityHash, inAppTagName and the three entity hashes) fall
    // back to "". Nullable text, timestamps and popularCommentId fall back to null. Int ids fall
    // back to 0 and flags to false. summaryContent reaches toListString only when the column holds
    // text, so the converter never sees NULL.
    return DBEntry(
        id = if (_columnIndexOfId == -1 || statement.isNull(_columnIndexOfId)) 0 else statement.getLong(_columnIndexOfId).toInt(),
        authorId = if (_columnIndexOfAuthorId == -1 || statement.isNull(_columnIndexOfAuthorId)) 0 else statement.getLong(_columnIndexOfAuthorId).toInt(),
        subsiteId = if (_columnIndexOfSubsiteId == -1 || statement.isNull(_columnIndexOfSubsiteId)) 0 else statement.getLong(_columnIndexOfSubsiteId).toInt(),
        title = if (_columnIndexOfTitle == -1 || statement.isNull(_columnIndexOfTitle)) null else statement.getText(_columnIndexOfTitle),
        date = if (_columnIndexOfDate == -1 || statement.isNull(_columnIndexOfDate)) null else statement.getLong(_columnIndexOfDate),
        dateModified = if (_columnIndexOfDateModified == -1 || statement.isNull(_columnIndexOfDateModified)) null else statement.getLong(_columnIndexOfDateModified),
        dateFavorite = if (_columnIndexOfDateFavorite == -1 || statement.isNull(_columnIndexOfDateFavorite)) null else statement.getLong(_columnIndexOfDateFavorite),
        isCommentsEnabled = if (_columnIndexOfIsCommentsEnabled == -1 || statement.isNull(_columnIndexOfIsCommentsEnabled)) false else statement.getLong(_columnIndexOfIsCommentsEnabled).toInt() != 0,
        isFavorited = if (_columnIndexOfIsFavorited == -1 || statement.isNull(_columnIndexOfIsFavorited)) false else statement.getLong(_columnIndexOfIsFavorited).toInt() != 0,
        isPinned = if (_columnIndexOfIsPinned == -1 || statement.isNull(_columnIndexOfIsPinned)) false else statement.getLong(_columnIndexOfIsPinned).toInt() != 0,
        subscribedToThreads = if (_columnIndexOfSubscribedToThreads == -1 || statement.isNull(_columnIndexOfSubscribedToThreads)) false else statement.getLong(_columnIndexOfSubscribedToThreads).toInt() != 0,
        isEditorial = if (_columnIndexOfIsEditorial == -1 || statement.isNull(_columnIndexOfIsEditorial)) false else statement.getLong(_columnIndexOfIsEditorial).toInt() != 0,
        isPromoted = if (_columnIndexOfIsPromoted == -1 || statement.isNull(_columnIndexOfIsPromoted)) false else statement.getLong(_columnIndexOfIsPromoted).toInt() != 0,
        audioUrl = if (_columnIndexOfAudioUrl == -1 || statement.isNull(_columnIndexOfAudioUrl)) null else statement.getText(_columnIndexOfAudioUrl),
        isBlur = if (_columnIndexOfIsBlur == -1 || statement.isNull(_columnIndexOfIsBlur)) false else statement.getLong(_columnIndexOfIsBlur).toInt() != 0,
        isDisabledAd = if (_columnIndexOfIsDisabledAd == -1 || statement.isNull(_columnIndexOfIsDisabledAd)) false else statement.getLong(_columnIndexOfIsDisabledAd).toInt() != 0,
        isAudioAvailable = if (_columnIndexOfIsAudioAvailable == -1 || statement.isNull(_columnIndexOfIsAudioAvailable)) false else statement.getLong(_columnIndexOfIsAudioAvailable).toInt() != 0,
        hasAllCoverBlocks = if (_columnIndexOfHasAllCoverBlocks == -1 || statement.isNull(_columnIndexOfHasAllCoverBlocks)) false else statement.getLong(_columnIndexOfHasAllCoverBlocks).toInt() != 0,
        reactionEntityHash = if (_columnIndexOfReactionEntityHash == -1 || statement.isNull(_columnIndexOfReactionEntityHash)) "" else statement.getText(_columnIndexOfReactionEntityHash),
        url = if (_columnIndexOfUrl == -1 || statement.isNull(_columnIndexOfUrl)) null else statement.getText(_columnIndexOfUrl),
        warningFromEditor = if (_columnIndexOfWarningFromEditor == -1 || statement.isNull(_columnIndexOfWarningFromEditor)) null else statement.getText(_columnIndexOfWarningFromEditor),
        isRemovedByUserRequest = if (_columnIndexOfIsRemovedByUserRequest == -1 || statement.isNull(_columnIndexOfIsRemovedByUserRequest)) false else statement.getLong(_columnIndexOfIsRemovedByUserRequest).toInt() != 0,
        isFrozen = if (_columnIndexOfIsFrozen == -1 || statement.isNull(_columnIndexOfIsFrozen)) false else statement.getLong(_columnIndexOfIsFrozen).toInt() != 0,
        popularCommentId = if (_columnIndexOfPopularCommentId == -1 || statement.isNull(_columnIndexOfPopularCommentId)) null else statement.getLong(_columnIndexOfPopularCommentId),
        popularCommentText = if (_columnIndexOfPopularCommentText == -1 || statement.isNull(_columnIndexOfPopularCommentText)) null else statement.getText(_columnIndexOfPopularCommentText),
        popularCommentAvatarUuid = if (_columnIndexOfPopularCommentAvatarUuid == -1 || statement.isNull(_columnIndexOfPopularCommentAvatarUuid)) null else statement.getText(_columnIndexOfPopularCommentAvatarUuid),
        popularCommentAvatarType = if (_columnIndexOfPopularCommentAvatarType == -1 || statement.isNull(_columnIndexOfPopularCommentAvatarType)) null else statement.getText(_columnIndexOfPopularCommentAvatarType),
        statGroup = if (_columnIndexOfStatGroup == -1 || statement.isNull(_columnIndexOfStatGroup)) null else statement.getText(_columnIndexOfStatGroup),
        source = if (_columnIndexOfSource == -1 || statement.isNull(_columnIndexOfSource)) null else statement.getText(_columnIndexOfSource),
        isExistSummaryContent = if (_columnIndexOfIsExistSummaryContent == -1 || statement.isNull(_columnIndexOfIsExistSummaryContent)) false else statement.getLong(_columnIndexOfIsExistSummaryContent).toInt() != 0,
        summaryContent = if (_columnIndexOfSummaryContent == -1 || statement.isNull(_columnIndexOfSummaryContent)) null else __entityTypeConverter.value.toListString(statement.getText(_columnIndexOfSummaryContent)),
        inAppIsOffline = if (_columnIndexOfInAppIsOffline == -1 || statement.isNull(_columnIndexOfInAppIsOffline)) false else statement.getLong(_columnIndexOfInAppIsOffline).toInt() != 0,
        inAppPosition = if (_columnIndexOfInAppPosition == -1 || statement.isNull(_columnIndexOfInAppPosition)) 0 else statement.getLong(_columnIndexOfInAppPosition).toInt(),
        inAppTagName = if (_columnIndexOfInAppTagName == -1 || statement.isNull(_columnIndexOfInAppTagName)) "" else statement.getText(_columnIndexOfInAppTagName),
        inAppSaveForever = if (_columnIndexOfInAppSaveForever == -1 || statement.isNull(_columnIndexOfInAppSaveForever)) false else statement.getLong(_columnIndexOfInAppSaveForever).toInt() != 0,
        inAppTimelinePosition = if (_columnIndexOfInAppTimelinePosition == -1 || statement.isNull(_columnIndexOfInAppTimelinePosition)) null else statement.getLong(_columnIndexOfInAppTimelinePosition).toInt(),
        entityHash = if (_columnIndexOfEntityHash == -1 || statement.isNull(_columnIndexOfEntityHash)) "" else statement.getText(_columnIndexOfEntityHash),
        authorEntityHash = if (_columnIndexOfAuthorEntityHash == -1 || statement.isNull(_columnIndexOfAuthorEntityHash)) "" else statement.getText(_columnIndexOfAuthorEntityHash),
        subsiteEntityHash = if (_columnIndexOfSubsiteEntityHash == -1 || statement.isNull(_columnIndexOfSubsiteEntityHash)) "" else statement.getText(_columnIndexOfSubsiteEntityHash),
        html = _tmpHtmlHtmlEmb,
        counters = _tmpCountersCountersEmb,
        commentsSeenCount = _tmpCommentsSeenCountCommentsSeenCountEmb,
        etcControls = _tmpEtcControlsEtcControlsEmb,
        commentEditor = _tmpCommentEditorCommentEditorEmb,
        repost = _tmpRepostRepostEmb,
        donation = _tmpDonationDonationEmb,
    )
  }

  /**
   * Parameter n maps to the nth column, from id at 1 to bannedInfo_reason at 101, in the order
   * bindDBSubsite fills them. The cover embed is three levels deep: cover_* for the thumb,
   * cover_extService_* for its DBExtService and cover_extService_data_* for that service's Data.
   * counters_votes_entries is the single column of the votes object inside counters.
   */
  val insertQueryOfDBSubsite: String = "INSERT OR REPLACE INTO `Subsites` (`id`,`url`,`type`,`created`,`name`,`nickname`,`description`,`rules`,`avatarUrl`,`avatarUuid`,`avatarType`,`avatarColor`,`karma`,`isMuted`,`isVerified`,`isPlus`,`isPro`,`badgeId`,`isEnableWriting`,`isBanned`,`isSubscribed`,`isRecommended`,`isFavorited`,`isUnsubscribable`,`isSubscribedToNewPosts`,`isSubsitesTuned`,`activeUntil`,`pushTopic`,`userHash`,`messengerHash`,`messengerHashExpirationTime`,`canChangeAvatar`,`canChangeCover`,`isOnline`,`onlineStatusText`,`isAvailableForMessenger`,`socialAccounts`,`userHashes`,`hashtags`,`isAdult`,`isBlurNsfw`,`hideViewedPostsFromFeeds`,`subsiteSubType`,`coverY`,`isDonationsEnabled`,`isPlusGiftEnabled`,`tgChannelShortname`,`achievementsIds`,`entryId`,`inAppPosition`,`inAppTagName`,`inAppDataType`,`inAppSaveForever`,`isFrozen`,`isRemovedByUserRequest`,`aclGroup`,`rank`,`prevRank`,`isUnverifiedBlogForCompanyWithoutPro`,`commentingPermissions`,`inAppUniqueTag`,`categoryId`,`contacts_socials`,`contacts_siteTitle`,`contacts_siteUrl`,`contacts_email`,`contacts_contacts`,`counters_entries`,`counters_comments`,`counters_favorites`,`counters_subscribers`,`counters_subscriptions`,`counters_achievements`,`counters_votes_entries`,`commentEditor_enabled`,`commentEditor_who`,`commentEditor_text`,`commentEditor_until`,`commentEditor_reason`,`commentEditor_type`,`cover_uuid`,`cover_width`,`cover_height`,`cover_type`,`cover_color`,`cover_previewBase64`,`cover_duration`,`cover_hasAudio`,`cover_bitrate`,`cover_size`,`cover_andropovType`,`cover_extService_name`,`cover_extService_id`,`cover_extService_mp4Url`,`cover_extService_data_name`,`cover_extService_data_oId`,`cover_extService_data_vId`,`cover_extService_data_hash`,`bannedInfo_text`,`bannedInfo_until`,`bannedInfo_reason`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Writes a DBSubsite into a statement prepared from insertQueryOfDBSubsite, filling parameters 1
   * to 101. It does not execute the statement. Nullable booleans such as isPlus keep three states
   * (NULL, 0, 1), and list or enum-like fields pass through EntityTypeConverter before binding.
   */
  fun bindDBSubsite(statement: SQLiteStatement, entity: DBSubsite) {
    // The Int id is widened to Long for binding; readDBSubsite narrows it back with toInt.
    statement.bindLong(1, entity.id.toLong())
    val _tmp1: String? = entity.url
    if (_tmp1 == null) statement.bindNull(2) else statement.bindText(2, _tmp1)
    // type is a non-null Int. Reading it back gives 0 when the column is missing, so 0 cannot be
    // told apart from "not selected".
    statement.bindLong(3, entity.type.toLong())
    val _tmp2: Long? = entity.created
    if (_tmp2 == null) statement.bindNull(4) else statement.bindLong(4, _tmp2)
    val _tmp3: String? = entity.name
    if (_tmp3 == null) statement.bindNull(5) else statement.bindText(5, _tmp3)
    val _tmp4: String? = entity.nickname
    if (_tmp4 == null) statement.bindNull(6) else statement.bindText(6, _tmp4)
    val _tmp5: String? = entity.description
    if (_tmp5 == null) statement.bindNull(7) else statement.bindText(7, _tmp5)
    val _tmp6: String? = entity.rules
    if (_tmp6 == null) statement.bindNull(8) else statement.bindText(8, _tmp6)
    val _tmp7: String? = entity.avatarUrl
    if (_tmp7 == null) statement.bindNull(9) else statement.bindText(9, _tmp7)
    val _tmp8: String? = entity.avatarUuid
    if (_tmp8 == null) statement.bindNull(10) else statement.bindText(10, _tmp8)
    val _tmp9: String? = entity.avatarType
    if (_tmp9 == null) statement.bindNull(11) else statement.bindText(11, _tmp9)
    val _tmp10: String? = entity.avatarColor
    if (_tmp10 == null) statement.bindNull(12) else statement.bindText(12, _tmp10)
    // karma is already a Long and is bound as is. On read, a missing karma gives 0L.
    statement.bindLong(13, entity.karma)
    statement.bindLong(14, if (entity.isMuted) 1L else 0L)
    statement.bindLong(15, if (entity.isVerified) 1L else 0L)
    // isPlus is a nullable Boolean. NULL, 0 and 1 stay distinct on read, so an unknown status does
    // not turn into false here. toSubsitePOJO later collapses null to false.
    val _tmp11: Boolean? = entity.isPlus
    if (_tmp11 == null) statement.bindNull(16) else statement.bindLong(16, if (_tmp11) 1L else 0L)
    val _tmp12: Boolean? = entity.isPro
    if (_tmp12 == null) statement.bindNull(17) else statement.bindLong(17, if (_tmp12) 1L else 0L)
    val _tmp13: String? = entity.badgeId
    if (_tmp13 == null) statement.bindNull(18) else statement.bindText(18, _tmp13)
    statement.bindLong(19, if (entity.isEnableWriting) 1L else 0L)
    statement.bindLong(20, if (entity.isBanned) 1L else 0L)
    // isSubscribed uses the same three-state encoding as isPlus. Both view builders at the end
    // replace a null with false.
    val _tmp14: Boolean? = entity.isSubscribed
    if (_tmp14 == null) statement.bindNull(21) else statement.bindLong(21, if (_tmp14) 1L else 0L)
    statement.bindLong(22, if (entity.isRecommended) 1L else 0L)
    statement.bindLong(23, if (entity.isFavorited) 1L else 0L)
    statement.bindLong(24, if (entity.isUnsubscribable) 1L else 0L)
    val _tmp15: Boolean? = entity.isSubscribedToNewPosts
    if (_tmp15 == null) statement.bindNull(25) else statement.bindLong(25, if (_tmp15) 1L else 0L)
    statement.bindLong(26, if (entity.isSubsitesTuned) 1L else 0L)
    // activeUntil is a non-null Long bound directly; a missing column reads back as 0L.
    statement.bindLong(27, entity.activeUntil)
    val _tmp16: String? = entity.pushTopic
    if (_tmp16 == null) statement.bindNull(28) else statement.bindText(28, _tmp16)
    val _tmp17: String? = entity.userHash
    if (_tmp17 == null) statement.bindNull(29) else statement.bindText(29, _tmp17)
    val _tmp18: String? = entity.messengerHash
    if (_tmp18 == null) statement.bindNull(30) else statement.bindText(30, _tmp18)
    // The expiration time is nullable, so a subsite without a messenger hash keeps NULL here
    // instead of 0.
    val _tmp19: Long? = entity.messengerHashExpirationTime
    if (_tmp19 == null) statement.bindNull(31) else statement.bindLong(31, _tmp19)
    statement.bindLong(32, if (entity.canChangeAvatar) 1L else 0L)
    statement.bindLong(33, if (entity.canChangeCover) 1L else 0L)
    statement.bindLong(34, if (entity.isOnline) 1L else 0L)
    val _tmp20: String? = entity.onlineStatusText
    if (_tmp20 == null) statement.bindNull(35) else statement.bindText(35, _tmp20)
    statement.bindLong(36, if (entity.isAvailableForMessenger) 1L else 0L)
    // socialAccounts is serialized to text by fromSocialAccounts. A null result from the converter
    // binds NULL, and readDBSubsite then returns null without calling toSocialAccounts.
    val _tmp21: String? = __entityTypeConverter.value.fromSocialAccounts(entity.socialAccounts)
    if (_tmp21 == null) statement.bindNull(37) else statement.bindText(37, _tmp21)
    // userHashes and hashtags share fromListString with the entry's summaryContent, so all three
    // use the same text format.
    val _tmp22: String? = __entityTypeConverter.value.fromListString(entity.userHashes)
    if (_tmp22 == null) statement.bindNull(38) else statement.bindText(38, _tmp22)
    val _tmp23: String? = __entityTypeConverter.value.fromListString(entity.hashtags)
    if (_tmp23 == null) statement.bindNull(39) else statement.bindText(39, _tmp23)
    statement.bindLong(40, if (entity.isAdult) 1L else 0L)
    statement.bindLong(41, if (entity.isBlurNsfw) 1L else 0L)
    statement.bindLong(42, if (entity.hideViewedPostsFromFeeds) 1L else 0L)
    // subsiteSubType is written by fromSubsiteType and read by toSubsiteSubType. Changing the
    // converter's text form would affect rows already stored.
    val _tmp24: String? = __entityTypeConverter.value.fromSubsiteType(entity.subsiteSubType)
    if (_tmp24 == null) statement.bindNull(43) else statement.bindText(43, _tmp24)
    // coverY is a non-null Int, widened here and narrowed with toInt on read.
    statement.bindLong(44, entity.coverY.toLong())
    statement.bindLong(45, if (entity.isDonationsEnabled) 1L else 0L)
    statement.bindLong(46, if (entity.isPlusGiftEnabled) 1L else 0L)
    val _tmp25: String? = entity.tgChannelShortname
    if (_tmp25 == null) statement.bindNull(47) else statement.bindText(47, _tmp25)
    // achievementsIds is a list of Longs stored as one text column. On read, a NULL column and a
    // null converter result both become emptyList(), so this field is never null after a read.
    val _tmp26: String? = __entityTypeConverter.value.fromListLong(entity.achievementsIds)
    if (_tmp26 == null) statement.bindNull(48) else statement.bindText(48, _tmp26)
    // entryId is nullable. The view builders at the end widen it with entryId?.toLong(), so null
    // stays null there too.
    val _tmp27: Int? = entity.entryId
    if (_tmp27 == null) statement.bindNull(49) else statement.bindLong(49, _tmp27.toLong())
    statement.bindLong(50, entity.inAppPosition.toLong())
    // inAppTagName is non-null text; a missing column reads back as "".
    statement.bindText(51, entity.inAppTagName)
    statement.bindLong(52, entity.inAppDataType.toLong())
    statement.bindLong(53, if (entity.inAppSaveForever) 1L else 0L)
    // In this table isFrozen and isRemovedByUserRequest are nullable Booleans, unlike the non-null
    // flags of the same names on DBEntry, so NULL survives a round trip.
    val _tmp28: Boolean? = entity.isFrozen
    if (_tmp28 == null) statement.bindNull(54) else statement.bindLong(54, if (_tmp28) 1L else 0L)
    val _tmp29: Boolean? = entity.isRemovedByUserRequest
    if (_tmp29 == null) statement.bindNull(55) else statement.bindLong(55, if (_tmp29) 1L else 0L)
    // aclGroup, rank and prevRank are nullable Ints. NULL reads back as null, not as 0.
    val _tmp30: Int? = entity.aclGroup
    if (_tmp30 == null) statement.bindNull(56) else statement.bindLong(56, _tmp30.toLong())
    val _tmp31: Int? = entity.rank
    if (_tmp31 == null) statement.bindNull(57) else statement.bindLong(57, _tmp31.toLong())
    val _tmp32: Int? = entity.prevRank
    if (_tmp32 == null) statement.bindNull(58) else statement.bindLong(58, _tmp32.toLong())
    statement.bindLong(59, if (entity.isUnverifiedBlogForCompanyWithoutPro) 1L else 0L)
    val _tmp33: String? = entity.commentingPermissions
    if (_tmp33 == null) statement.bindNull(60) else statement.bindText(60, _tmp33)
    // inAppUniqueTag is non-null text, bound directly; reading NULL or a missing column gives "".
    statement.bindText(61, entity.inAppUniqueTag)
    val _tmp34: String? = entity.categoryId
    if (_tmp34 == null) statement.bindNull(62) else statement.bindText(62, _tmp34)
    // contacts embeds five columns. Its socials go through the same fromSocialAccounts as the
    // top-level socialAccounts column, so both are stored in one format.
    val _tmp35: Embeds.SubsiteContact? = entity.contacts
    if (_tmp35 != null) {
      val _tmp36: String? = __entityTypeConverter.value.fromSocialAccounts(_tmp35.socials)
      if (_tmp36 == null) statement.bindNull(63) else statement.bindText(63, _tmp36)
      val _tmp37: String? = _tmp35.siteTitle
      if (_tmp37 == null) statement.bindNull(64) else statement.bindText(64, _tmp37)
      val _tmp38: String? = _tmp35.siteUrl
      if (_tmp38 == null) statement.bindNull(65) else statement.bindText(65, _tmp38)
      val _tmp39: String? = _tmp35.email
      if (_tmp39 == null) statement.bindNull(66) else statement.bindText(66, _tmp39)
      val _tmp40: String? = _tmp35.contacts
      if (_tmp40 == null) statement.bindNull(67) else statement.bindText(67, _tmp40)
    } else {
      // An absent contacts object binds all five columns to NULL, and readDBSubsite reads that
      // back as contacts = null.
      statement.bindNull(63)
      statement.bindNull(64)
      statement.bindNull(65)
      statement.bindNull(66)
      statement.bindNull(67)
    }
    // All six top-level counters are nullable Ints, so a present counters object whose six fields
    // are null and whose votes is null writes seven NULLs and reads back as counters = null.
    val _tmp41: Embeds.SubsiteCounters? = entity.counters
    if (_tmp41 != null) {
      val _tmp42: Int? = _tmp41.entries
      if (_tmp42 == null) statement.bindNull(68) else statement.bindLong(68, _tmp42.toLong())
      val _tmp43: Int? = _tmp41.comments
      if (_tmp43 == null) statement.bindNull(69) else statement.bindLong(69, _tmp43.toLong())
      val _tmp44: Int? = _tmp41.favorites
      if (_tmp44 == null) statement.bindNull(70) else statement.bindLong(70, _tmp44.toLong())
      val _tmp45: Int? = _tmp41.subscribers
      if (_tmp45 == null) statement.bindNull(71) else statement.bindLong(71, _tmp45.toLong())
      val _tmp46: Int? = _tmp41.subscriptions
      if (_tmp46 == null) statement.bindNull(72) else statement.bindLong(72, _tmp46.toLong())
      val _tmp47: Int? = _tmp41.achievements
      if (_tmp47 == null) statement.bindNull(73) else statement.bindLong(73, _tmp47.toLong())
      // votes is nested inside counters and owns only counters_votes_entries. Its entries field is
      // non-null, so a present votes object always leaves a number in column 74.
      val _tmp48: Embeds.SubsiteCountersVotes? = _tmp41.votes
      if (_tmp48 != null) {
        statement.bindLong(74, _tmp48.entries.toLong())
      } else {
        // Column 74 is the only trace of votes. Binding NULL here is how an absent votes object is
        // recorded while the other counters are kept.
        statement.bindNull(74)
      }
    } else {
      // With no counters object, all seven columns are NULL, the votes column at 74 among them, so
      // nothing of a previous binding can remain.
      statement.bindNull(68)
      statement.bindNull(69)
      statement.bindNull(70)
      statement.bindNull(71)
      statement.bindNull(72)
      statement.bindNull(73)
      statement.bindNull(74)
    }
    // Same shape as the entry's comment editor, but stored under the subsite's own column names 75
    // to 80. enabled is non-null, so a present editor always leaves 0 or 1 in column 75.
    val _tmp49: Embeds.SubsiteCommentEditor? = entity.commentEditor
    if (_tmp49 != null) {
      statement.bindLong(75, if (_tmp49.enabled) 1L else 0L)
      val _tmp50: String? = _tmp49.who
      if (_tmp50 == null) statement.bindNull(76) else statement.bindText(76, _tmp50)
      val _tmp51: String? = _tmp49.text
      if (_tmp51 == null) statement.bindNull(77) else statement.bindText(77, _tmp51)
      val _tmp52: String? = _tmp49.until
      if (_tmp52 == null) statement.bindNull(78) else statement.bindText(78, _tmp52)
      val _tmp53: String? = _tmp49.reason
      if (_tmp53 == null) statement.bindNull(79) else statement.bindText(79, _tmp53)
      val _tmp54: String? = _tmp49.type
      if (_tmp54 == null) statement.bindNull(80) else statement.bindText(80, _tmp54)
    } else {
      statement.bindNull(75)
      statement.bindNull(76)
      statement.bindNull(77)
      statement.bindNull(78)
      statement.bindNull(79)
      statement.bindNull(80)
    }
    // cover is a DBThumb with eleven own columns (81 to 91), followed by its extService (92 to 94)
    // and that service's data (95 to 98).
    val _tmp55: Embeds.DBThumb? = entity.cover
    if (_tmp55 != null) {
      val _tmp56: String? = _tmp55.uuid
      if (_tmp56 == null) statement.bindNull(81) else statement.bindText(81, _tmp56)
      val _tmp57: Int? = _tmp55.width
      if (_tmp57 == null) statement.bindNull(82) else statement.bindLong(82, _tmp57.toLong())
      val _tmp58: Int? = _tmp55.height
      if (_tmp58 == null) statement.bindNull(83) else statement.bindLong(83, _tmp58.toLong())
      val _tmp59: String? = _tmp55.type
      if (_tmp59 == null) statement.bindNull(84) else statement.bindText(84, _tmp59)
      val _tmp60: String? = _tmp55.color
      if (_tmp60 == null) statement.bindNull(85) else statement.bindText(85, _tmp60)
      val _tmp61: String? = _tmp55.previewBase64
      if (_tmp61 == null) statement.bindNull(86) else statement.bindText(86, _tmp61)
      // duration is a Double and is bound with bindDouble. readDBSubsite reads it with getDouble,
      // so fractional seconds survive.
      val _tmp62: Double? = _tmp55.duration
      if (_tmp62 == null) statement.bindNull(87) else statement.bindDouble(87, _tmp62)
      val _tmp63: Boolean? = _tmp55.hasAudio
      // A nullable Boolean inside the thumb keeps three states, just like the top-level isPlus.
      if (_tmp63 == null) statement.bindNull(88) else statement.bindLong(88, if (_tmp63) 1L else 0L)
      val _tmp64: Long? = _tmp55.bitrate
      if (_tmp64 == null) statement.bindNull(89) else statement.bindLong(89, _tmp64)
      val _tmp65: Long? = _tmp55.size
      if (_tmp65 == null) statement.bindNull(90) else statement.bindLong(90, _tmp65)
      val _tmp66: String? = _tmp55.andropovType
      if (_tmp66 == null) statement.bindNull(91) else statement.bindText(91, _tmp66)
      // When extService is present, its name, id and mp4Url go to 92 to 94 and its data, if any,
      // to 95 to 98.
      val _tmp67: Embeds.DBExtService? = _tmp55.extService
      if (_tmp67 != null) {
        val _tmp68: String? = _tmp67.name
        if (_tmp68 == null) statement.bindNull(92) else statement.bindText(92, _tmp68)
        val _tmp69: String? = _tmp67.id
        if (_tmp69 == null) statement.bindNull(93) else statement.bindText(93, _tmp69)
        val _tmp70: String? = _tmp67.mp4Url
        if (_tmp70 == null) statement.bindNull(94) else statement.bindText(94, _tmp70)
        val _tmp71: Embeds.DBExtService.Data? = _tmp67.data
        if (_tmp71 != null) {
          val _tmp72: String? = _tmp71.name
          if (_tmp72 == null) statement.bindNull(95) else statement.bindText(95, _tmp72)
          val _tmp73: String? = _tmp71.oId
          if (_tmp73 == null) statement.bindNull(96) else statement.bindText(96, _tmp73)
          val _tmp74: String? = _tmp71.vId
          if (_tmp74 == null) statement.bindNull(97) else statement.bindText(97, _tmp74)
          val _tmp75: String? = _tmp71.hash
          if (_tmp75 == null) statement.bindNull(98) else statement.bindText(98, _tmp75)
        } else {
          // If only the data is absent, 95 to 98 are NULL while 92 to 94 keep the extService's own
          // values.
          statement.bindNull(95)
          statement.bindNull(96)
          statement.bindNull(97)
          statement.bindNull(98)
        }
      } else {
        // If the extService is absent, all seven of its columns are NULL, its data's four
        // included, so the read side builds neither object.
        statement.bindNull(92)
        statement.bindNull(93)
        statement.bindNull(94)
        statement.bindNull(95)
        statement.bindNull(96)
        statement.bindNull(97)
        statement.bindNull(98)
      }
    } else {
      // If the cover is absent, every column from 81 to 98 is NULL, so the cover, its extService
      // and its data all read back as null.
      statement.bindNull(81)
      statement.bindNull(82)
      statement.bindNull(83)
      statement.bindNull(84)
      statement.bindNull(85)
      statement.bindNull(86)
      statement.bindNull(87)
      statement.bindNull(88)
      statement.bindNull(89)
      statement.bindNull(90)
      statement.bindNull(91)
      statement.bindNull(92)
      statement.bindNull(93)
      statement.bindNull(94)
      statement.bindNull(95)
      statement.bindNull(96)
      statement.bindNull(97)
      statement.bindNull(98)
    }
    // bannedInfo takes three nullable columns, 99 to 101. A DBBannedInfo with all three fields
    // null reads back as bannedInfo = null.
    val _tmp76: Embeds.DBBannedInfo? = entity.bannedInfo
    if (_tmp76 != null) {
      val _tmp77: String? = _tmp76.text
      if (_tmp77 == null) statement.bindNull(99) else statement.bindText(99, _tmp77)
      val _tmp78: Long? = _tmp76.until
      if (_tmp78 == null) statement.bindNull(100) else statement.bindLong(100, _tmp78)
      val _tmp79: String? = _tmp76.reason
      if (_tmp79 == null) statement.bindNull(101) else statement.bindText(101, _tmp79)
    } else {
      // Absent bannedInfo writes three NULLs, which closes off the last parameters of the
      // statement.
      statement.bindNull(99)
      statement.bindNull(100)
      statement.bindNull(101)
    }
  }

  /**
   * Rebuilds a DBSubsite from the current row, looking columns up by name so that narrower selects
   * also work. Embedded objects are built innermost first: data before extService before cover,
   * and votes before counters. Missing scalar columns take type-based fallbacks, and the list
   * converters are called only for non-NULL text.
   */
  fun readDBSubsite(statement: SQLiteStatement): DBSubsite {
    // Indices are looked up on each call, so a statement read many times in a row repeats these
    // lookups for every row.
    val _columnIndexOfId: Int = getColumnIndex(statement, "id")
    val _columnIndexOfUrl: Int = getColumnIndex(statement, "url")
    val _columnIndexOfType: Int = getColumnIndex(statement, "type")
    val _columnIndexOfCreated: Int = getColumnIndex(statement, "created")
    val _columnIndexOfName: Int = getColumnIndex(statement, "name")
    val _columnIndexOfNickname: Int = getColumnIndex(statement, "nickname")
    val _columnIndexOfDescription: Int = getColumnIndex(statement, "description")
    val _columnIndexOfRules: Int = getColumnIndex(statement, "rules")
    val _columnIndexOfAvatarUrl: Int = getColumnIndex(statement, "avatarUrl")
    val _columnIndexOfAvatarUuid: Int = getColumnIndex(statement, "avatarUuid")
    val _columnIndexOfAvatarType: Int = getColumnIndex(statement, "avatarType")
    val _columnIndexOfAvatarColor: Int = getColumnIndex(statement, "avatarColor")
    val _columnIndexOfKarma: Int = getColumnIndex(statement, "karma")
    val _columnIndexOfIsMuted: Int = getColumnIndex(statement, "isMuted")
    val _columnIndexOfIsVerified: Int = getColumnIndex(statement, "isVerified")
    val _columnIndexOfIsPlus: Int = getColumnIndex(statement, "isPlus")
    val _columnIndexOfIsPro: Int = getColumnIndex(statement, "isPro")
    val _columnIndexOfBadgeId: Int = getColumnIndex(statement, "badgeId")
    val _columnIndexOfIsEnableWriting: Int = getColumnIndex(statement, "isEnableWriting")
    val _columnIndexOfIsBanned: Int = getColumnIndex(statement, "isBanned")
    val _columnIndexOfIsSubscribed: Int = getColumnIndex(statement, "isSubscribed")
    val _columnIndexOfIsRecommended: Int = getColumnIndex(statement, "isRecommended")
    val _columnIndexOfIsFavorited: Int = getColumnIndex(statement, "isFavorited")
    val _columnIndexOfIsUnsubscribable: Int = getColumnIndex(statement, "isUnsubscribable")
    val _columnIndexOfIsSubscribedToNewPosts: Int = getColumnIndex(statement, "isSubscribedToNewPosts")
    val _columnIndexOfIsSubsitesTuned: Int = getColumnIndex(statement, "isSubsitesTuned")
    val _columnIndexOfActiveUntil: Int = getColumnIndex(statement, "activeUntil")
    val _columnIndexOfPushTopic: Int = getColumnIndex(statement, "pushTopic")
    val _columnIndexOfUserHash: Int = getColumnIndex(statement, "userHash")
    val _columnIndexOfMessengerHash: Int = getColumnIndex(statement, "messengerHash")
    val _columnIndexOfMessengerHashExpirationTime: Int = getColumnIndex(statement, "messengerHashExpirationTime")
    val _columnIndexOfCanChangeAvatar: Int = getColumnIndex(statement, "canChangeAvatar")
    val _columnIndexOfCanChangeCover: Int = getColumnIndex(statement, "canChangeCover")
    val _columnIndexOfIsOnline: Int = getColumnIndex(statement, "isOnline")
    val _columnIndexOfOnlineStatusText: Int = getColumnIndex(statement, "onlineStatusText")
    val _columnIndexOfIsAvailableForMessenger: Int = getColumnIndex(statement, "isAvailableForMessenger")
    val _columnIndexOfSocialAccounts: Int = getColumnIndex(statement, "socialAccounts")
    val _columnIndexOfUserHashes: Int = getColumnIndex(statement, "userHashes")
    val _columnIndexOfHashtags: Int = getColumnIndex(statement, "hashtags")
    val _columnIndexOfIsAdult: Int = getColumnIndex(statement, "isAdult")
    val _columnIndexOfIsBlurNsfw: Int = getColumnIndex(statement, "isBlurNsfw")
    val _columnIndexOfHideViewedPostsFromFeeds: Int = getColumnIndex(statement, "hideViewedPostsFromFeeds")
    val _columnIndexOfSubsiteSubType: Int = getColumnIndex(statement, "subsiteSubType")
    val _columnIndexOfCoverY: Int = getColumnIndex(statement, "coverY")
    val _columnIndexOfIsDonationsEnabled: Int = getColumnIndex(statement, "isDonationsEnabled")
    val _columnIndexOfIsPlusGiftEnabled: Int = getColumnIndex(statement, "isPlusGiftEnabled")
    val _columnIndexOfTgChannelShortname: Int = getColumnIndex(statement, "tgChannelShortname")
    val _columnIndexOfAchievementsIds: Int = getColumnIndex(statement, "achievementsIds")
    val _columnIndexOfEntryId: Int = getColumnIndex(statement, "entryId")
    val _columnIndexOfInAppPosition: Int = getColumnIndex(statement, "inAppPosition")
    val _columnIndexOfInAppTagName: Int = getColumnIndex(statement, "inAppTagName")
    val _columnIndexOfInAppDataType: Int = getColumnIndex(statement, "inAppDataType")
    val _columnIndexOfInAppSaveForever: Int = getColumnIndex(statement, "inAppSaveForever")
    val _columnIndexOfIsFrozen: Int = getColumnIndex(statement, "isFrozen")
    val _columnIndexOfIsRemovedByUserRequest: Int = getColumnIndex(statement, "isRemovedByUserRequest")
    val _columnIndexOfAclGroup: Int = getColumnIndex(statement, "aclGroup")
    val _columnIndexOfRank: Int = getColumnIndex(statement, "rank")
    val _columnIndexOfPrevRank: Int = getColumnIndex(statement, "prevRank")
    val _columnIndexOfIsUnverifiedBlogForCompanyWithoutPro: Int = getColumnIndex(statement, "isUnverifiedBlogForCompanyWithoutPro")
    val _columnIndexOfCommentingPermissions: Int = getColumnIndex(statement, "commentingPermissions")
    val _columnIndexOfInAppUniqueTag: Int = getColumnIndex(statement, "inAppUniqueTag")
    val _columnIndexOfCategoryId: Int = getColumnIndex(statement, "categoryId")
    // The contacts_ and counters_ columns are found under the same prefixed names that
    // bindDBSubsite writes.
    val _columnIndexOfContactsSocials: Int = getColumnIndex(statement, "contacts_socials")
    val _columnIndexOfContactsSiteTitle: Int = getColumnIndex(statement, "contacts_siteTitle")
    val _columnIndexOfContactsSiteUrl: Int = getColumnIndex(statement, "contacts_siteUrl")
    val _columnIndexOfContactsEmail: Int = getColumnIndex(statement, "contacts_email")
    val _columnIndexOfContactsContacts: Int = getColumnIndex(statement, "contacts_contacts")
    val _columnIndexOfCountersEntries: Int = getColumnIndex(statement, "counters_entries")
    val _columnIndexOfCountersComments: Int = getColumnIndex(statement, "counters_comments")
    val _columnIndexOfCountersFavorites: Int = getColumnIndex(statement, "counters_favorites")
    val _columnIndexOfCountersSubscribers: Int = getColumnIndex(statement, "counters_subscribers")
    val _columnIndexOfCountersSubscriptions: Int = getColumnIndex(statement, "counters_subscriptions")
    val _columnIndexOfCountersAchievements: Int = getColumnIndex(statement, "counters_achievements")
    // counters_votes_entries is listed among the counters indices and also tested on its own for
    // the nested votes object.
    val _columnIndexOfCountersVotesEntries: Int = getColumnIndex(statement, "counters_votes_entries")
    val _columnIndexOfCommentEditorEnabled: Int = getColumnIndex(statement, "commentEditor_enabled")
    val _columnIndexOfCommentEditorWho: Int = getColumnIndex(statement, "commentEditor_who")
    val _columnIndexOfCommentEditorText: Int = getColumnIndex(statement, "commentEditor_text")
    val _columnIndexOfCommentEditorUntil: Int = getColumnIndex(statement, "commentEditor_until")
    val _columnIndexOfCommentEditorReason: Int = getColumnIndex(statement, "commentEditor_reason")
    val _columnIndexOfCommentEditorType: Int = getColumnIndex(statement, "commentEditor_type")
    // The eighteen cover_* indices feed three nested objects: the thumb, its extService and that
    // service's data.
    val _columnIndexOfCoverUuid: Int = getColumnIndex(statement, "cover_uuid")
    val _columnIndexOfCoverWidth: Int = getColumnIndex(statement, "cover_width")
    val _columnIndexOfCoverHeight: Int = getColumnIndex(statement, "cover_height")
    val _columnIndexOfCoverType: Int = getColumnIndex(statement, "cover_type")
    val _columnIndexOfCoverColor: Int = getColumnIndex(statement, "cover_color")
    val _columnIndexOfCoverPreviewBase64: Int = getColumnIndex(statement, "cover_previewBase64")
    val _columnIndexOfCoverDuration: Int = getColumnIndex(statement, "cover_duration")
    val _columnIndexOfCoverHasAudio: Int = getColumnIndex(statement, "cover_hasAudio")
    val _columnIndexOfCoverBitrate: Int = getColumnIndex(statement, "cover_bitrate")
    val _columnIndexOfCoverSize: Int = getColumnIndex(statement, "cover_size")
    val _columnIndexOfCoverAndropovType: Int = getColumnIndex(statement, "cover_andropovType")
    val _columnIndexOfCoverExtServiceName: Int = getColumnIndex(statement, "cover_extService_name")
    val _columnIndexOfCoverExtServiceId: Int = getColumnIndex(statement, "cover_extService_id")
    val _columnIndexOfCoverExtServiceMp4Url: Int = getColumnIndex(statement, "cover_extService_mp4Url")
    val _columnIndexOfCoverExtServiceDataName: Int = getColumnIndex(statement, "cover_extService_data_name")
    val _columnIndexOfCoverExtServiceDataOId: Int = getColumnIndex(statement, "cover_extService_data_oId")
    val _columnIndexOfCoverExtServiceDataVId: Int = getColumnIndex(statement, "cover_extService_data_vId")
    val _columnIndexOfCoverExtServiceDataHash: Int = getColumnIndex(statement, "cover_extService_data_hash")
    val _columnIndexOfBannedInfoText: Int = getColumnIndex(statement, "bannedInfo_text")
    val _columnIndexOfBannedInfoUntil: Int = getColumnIndex(statement, "bannedInfo_until")
    val _columnIndexOfBannedInfoReason: Int = getColumnIndex(statement, "bannedInfo_reason")
    // contacts exists if any of its five columns has a value. socials goes through
    // toSocialAccounts only when its column holds text.
    val _tmpContactsContactsEmb: Embeds.SubsiteContact?
    if (statement.hasAny(_columnIndexOfContactsSocials, _columnIndexOfContactsSiteTitle, _columnIndexOfContactsSiteUrl, _columnIndexOfContactsEmail, _columnIndexOfContactsContacts)) {
      _tmpContactsContactsEmb = Embeds.SubsiteContact(
          socials = if (_columnIndexOfContactsSocials == -1 || statement.isNull(_columnIndexOfContactsSocials)) null else __entityTypeConverter.value.toSocialAccounts(statement.getText(_columnIndexOfContactsSocials)),
          siteTitle = if (_columnIndexOfContactsSiteTitle == -1 || statement.isNull(_columnIndexOfContactsSiteTitle)) null else statement.getText(_columnIndexOfContactsSiteTitle),
          siteUrl = if (_columnIndexOfContactsSiteUrl == -1 || statement.isNull(_columnIndexOfContactsSiteUrl)) null else statement.getText(_columnIndexOfContactsSiteUrl),
          email = if (_columnIndexOfContactsEmail == -1 || statement.isNull(_columnIndexOfContactsEmail)) null else statement.getText(_columnIndexOfContactsEmail),
          contacts = if (_columnIndexOfContactsContacts == -1 || statement.isNull(_columnIndexOfContactsContacts)) null else statement.getText(_columnIndexOfContactsContacts),
      )
    } else {
      _tmpContactsContactsEmb = null
    }
    // The outer test includes counters_votes_entries. A row whose only counter value is the votes
    // column therefore still yields a counters object, with its six Int fields null and votes set.
    val _tmpCountersCountersEmb: Embeds.SubsiteCounters?
    if (statement.hasAny(_columnIndexOfCountersEntries, _columnIndexOfCountersComments, _columnIndexOfCountersFavorites, _columnIndexOfCountersSubscribers, _columnIndexOfCountersSubscriptions, _columnIndexOfCountersAchievements, _columnIndexOfCountersVotesEntries)) {
      // votes is built from the single column 74, so it appears exactly when that column is
      // selected and non-NULL. Example: counters_votes_entries = 12 gives
      // SubsiteCountersVotes(entries = 12).
      val _tmpCountersVotesVotesEmb: Embeds.SubsiteCountersVotes?
      if (statement.hasAny(_columnIndexOfCountersVotesEntries)) {
        _tmpCountersVotesVotesEmb = Embeds.SubsiteCountersVotes(
            entries = if (_columnIndexOfCountersVotesEntries == -1 || statement.isNull(_columnIndexOfCountersVotesEntries)) 0 else statement.getLong(_columnIndexOfCountersVotesEntries).toInt(),
        )
      } else {
        _tmpCountersVotesVotesEmb = null
      }
      // The counters object is created after votes, because the constructor takes the finished
      // votes value.
      _tmpCountersCountersEmb = Embeds.SubsiteCounters(
          entries = if (_columnIndexOfCountersEntries == -1 || statement.isNull(_columnIndexOfCountersEntries)) null else statement.getLong(_columnIndexOfCountersEntries).toInt(),
          comments = if (_columnIndexOfCountersComments == -1 || statement.isNull(_columnIndexOfCountersComments)) null else statement.getLong(_columnIndexOfCountersComments).toInt(),
          favorites = if (_columnIndexOfCountersFavorites == -1 || statement.isNull(_columnIndexOfCountersFavorites)) null else statement.getLong(_columnIndexOfCountersFavorites).toInt(),
          subscribers = if (_columnIndexOfCountersSubscribers == -1 || statement.isNull(_columnIndexOfCountersSubscribers)) null else statement.getLong(_columnIndexOfCountersSubscribers).toInt(),
          subscriptions = if (_columnIndexOfCountersSubscriptions == -1 || statement.isNull(_columnIndexOfCountersSubscriptions)) null else statement.getLong(_columnIndexOfCountersSubscriptions).toInt(),
          achievements = if (_columnIndexOfCountersAchievements == -1 || statement.isNull(_columnIndexOfCountersAchievements)) null else statement.getLong(_columnIndexOfCountersAchievements).toInt(),
          votes = _tmpCountersVotesVotesEmb,
      )
    } else {
      _tmpCountersCountersEmb = null
    }
    // The subsite's comment editor uses the same flag and text fallbacks as the entry's: enabled
    // false, the other fields null.
    val _tmpCommentEditorCommentEditorEmb: Embeds.SubsiteCommentEditor?
    if (statement.hasAny(_columnIndexOfCommentEditorEnabled, _columnIndexOfCommentEditorWho, _columnIndexOfCommentEditorText, _columnIndexOfCommentEditorUntil, _columnIndexOfCommentEditorReason, _columnIndexOfCommentEditorType)) {
      _tmpCommentEditorCommentEditorEmb = Embeds.SubsiteCommentEditor(
          enabled = if (_columnIndexOfCommentEditorEnabled == -1 || statement.isNull(_columnIndexOfCommentEditorEnabled)) false else statement.getLong(_columnIndexOfCommentEditorEnabled).toInt() != 0,
          who = if (_columnIndexOfCommentEditorWho == -1 || statement.isNull(_columnIndexOfCommentEditorWho)) null else statement.getText(_columnIndexOfCommentEditorWho),
          text = if (_columnIndexOfCommentEditorText == -1 || statement.isNull(_columnIndexOfCommentEditorText)) null else statement.getText(_columnIndexOfCommentEditorText),
          until = if (_columnIndexOfCommentEditorUntil == -1 || statement.isNull(_columnIndexOfCommentEditorUntil)) null else statement.getText(_columnIndexOfCommentEditorUntil),
          reason = if (_columnIndexOfCommentEditorReason == -1 || statement.isNull(_columnIndexOfCommentEditorReason)) null else statement.getText(_columnIndexOfCommentEditorReason),
          type = if (_columnIndexOfCommentEditorType == -1 || statement.isNull(_columnIndexOfCommentEditorType)) null else statement.getText(_columnIndexOfCommentEditorType),
      )
    } else {
      _tmpCommentEditorCommentEditorEmb = null
    }
    // The cover test spans all eighteen of its columns. Example: only cover_extService_data_hash
    // set gives a cover with null own fields, an extService with null name, id and mp4Url, and
    // data holding only hash.
    val _tmpCoverCoverEmb: Embeds.DBThumb?
    if (statement.hasAny(_columnIndexOfCoverUuid, _columnIndexOfCoverWidth, _columnIndexOfCoverHeight, _columnIndexOfCoverType, _columnIndexOfCoverColor, _columnIndexOfCoverPreviewBase64, _columnIndexOfCoverDuration, _columnIndexOfCoverHasAudio, _columnIndexOfCoverBitrate, _columnIndexOfCoverSize, _columnIndexOfCoverAndropovType, _columnIndexOfCoverExtServiceName, _columnIndexOfCoverExtServiceId, _columnIndexOfCoverExtServiceMp4Url, _columnIndexOfCoverExtServiceDataName, _columnIndexOfCoverExtServiceDataOId, _columnIndexOfCoverExtServiceDataVId, _columnIndexOfCoverExtServiceDataHash)) {
      // The extService test covers its own three columns and the four data columns, so data alone
      // is enough to create the extService that holds it.
      val _tmpCoverExtServiceExtServiceEmb: Embeds.DBExtService?
      if (statement.hasAny(_columnIndexOfCoverExtServiceName, _columnIndexOfCoverExtServiceId, _columnIndexOfCoverExtServiceMp4Url, _columnIndexOfCoverExtServiceDataName, _columnIndexOfCoverExtServiceDataOId, _columnIndexOfCoverExtServiceDataVId, _columnIndexOfCoverExtServiceDataHash)) {
        // data is built only from its four columns. It is decided first because the extService
        // constructor needs it.
        val _tmpCoverExtServiceDataDataEmb: Embeds.DBExtService.Data?
        if (statement.hasAny(_columnIndexOfCoverExtServiceDataName, _columnIndexOfCoverExtServiceDataOId, _columnIndexOfCoverExtServiceDataVId, _columnIndexOfCoverExtServiceDataHash)) {
          _tmpCoverExtServiceDataDataEmb = Embeds.DBExtService.Data(
              name = if (_columnIndexOfCoverExtServiceDataName == -1 || statement.isNull(_columnIndexOfCoverExtServiceDataName)) null else statement.getText(_columnIndexOfCoverExtServiceDataName),
              oId = if (_columnIndexOfCoverExtServiceDataOId == -1 || statement.isNull(_columnIndexOfCoverExtServiceDataOId)) null else statement.getText(_columnIndexOfCoverExtServiceDataOId),
              vId = if (_columnIndexOfCoverExtServiceDataVId == -1 || statement.isNull(_columnIndexOfCoverExtServiceDataVId)) null else statement.getText(_columnIndexOfCoverExtServiceDataVId),
              hash = if (_columnIndexOfCoverExtServiceDataHash == -1 || statement.isNull(_columnIndexOfCoverExtServiceDataHash)) null else statement.getText(_columnIndexOfCoverExtServiceDataHash),
          )
        } else {
          _tmpCoverExtServiceDataDataEmb = null
        }
        _tmpCoverExtServiceExtServiceEmb = Embeds.DBExtService(
            name = if (_columnIndexOfCoverExtServiceName == -1 || statement.isNull(_columnIndexOfCoverExtServiceName)) null else statement.getText(_columnIndexOfCoverExtServiceName),
            id = if (_columnIndexOfCoverExtServiceId == -1 || statement.isNull(_columnIndexOfCoverExtServiceId)) null else statement.getText(_columnIndexOfCoverExtServiceId),
            mp4Url = if (_columnIndexOfCoverExtServiceMp4Url == -1 || statement.isNull(_columnIndexOfCoverExtServiceMp4Url)) null else statement.getText(_columnIndexOfCoverExtServiceMp4Url),
            data = _tmpCoverExtServiceDataDataEmb,
        )
      } else {
        _tmpCoverExtServiceExtServiceEmb = null
      }
      // The thumb's numeric fields stay nullable here. A missing width or height is null, not 0,
      // so callers can tell "unknown size" from zero.
      _tmpCoverCoverEmb = Embeds.DBThumb(
          uuid = if (_columnIndexOfCoverUuid == -1 || statement.isNull(_columnIndexOfCoverUuid)) null else statement.getText(_columnIndexOfCoverUuid),
          width = if (_columnIndexOfCoverWidth == -1 || statement.isNull(_columnIndexOfCoverWidth)) null else statement.getLong(_columnIndexOfCoverWidth).toInt(),
          height = if (_columnIndexOfCoverHeight == -1 || statement.isNull(_columnIndexOfCoverHeight)) null else statement.getLong(_columnIndexOfCoverHeight).toInt(),
          type = if (_columnIndexOfCoverType == -1 || statement.isNull(_columnIndexOfCoverType)) null else statement.getText(_columnIndexOfCoverType),
          color = if (_columnIndexOfCoverColor == -1 || statement.isNull(_columnIndexOfCoverColor)) null else statement.getText(_columnIndexOfCoverColor),
          previewBase64 = if (_columnIndexOfCoverPreviewBase64 == -1 || statement.isNull(_columnIndexOfCoverPreviewBase64)) null else statement.getText(_columnIndexOfCoverPreviewBase64),
          duration = if (_columnIndexOfCoverDuration == -1 || statement.isNull(_columnIndexOfCoverDuration)) null else statement.getDouble(_columnIndexOfCoverDuration),
          hasAudio = if (_columnIndexOfCoverHasAudio == -1 || statement.isNull(_columnIndexOfCoverHasAudio)) null else statement.getLong(_columnIndexOfCoverHasAudio).toInt() != 0,
          bitrate = if (_columnIndexOfCoverBitrate == -1 || statement.isNull(_columnIndexOfCoverBitrate)) null else statement.getLong(_columnIndexOfCoverBitrate),
          size = if (_columnIndexOfCoverSize == -1 || statement.isNull(_columnIndexOfCoverSize)) null else statement.getLong(_columnIndexOfCoverSize),
          andropovType = if (_columnIndexOfCoverAndropovType == -1 || statement.isNull(_columnIndexOfCoverAndropovType)) null else statement.getText(_columnIndexOfCoverAndropovType),
          extService = _tmpCoverExtServiceExtServiceEmb,
      )
    } else {
      _tmpCoverCoverEmb = null
    }
    // bannedInfo.until is read as a Long and its text fields as Strings, each null when its column
    // is missing.
    val _tmpBannedInfoBannedInfoEmb: Embeds.DBBannedInfo?
    if (statement.hasAny(_columnIndexOfBannedInfoText, _columnIndexOfBannedInfoUntil, _columnIndexOfBannedInfoReason)) {
      _tmpBannedInfoBannedInfoEmb = Embeds.DBBannedInfo(
          text = if (_columnIndexOfBannedInfoText == -1 || statement.isNull(_columnIndexOfBannedInfoText)) null else statement.getText(_columnIndexOfBannedInfoText),
          until = if (_columnIndexOfBannedInfoUntil == -1 || statement.isNull(_columnIndexOfBannedInfoUntil)) null else statement.getLong(_columnIndexOfBannedInfoUntil),
          reason = if (_columnIndexOfBannedInfoReason == -1 || statement.isNull(_columnIndexOfBannedInfoReason)) null else statement.getText(_columnIndexOfBannedInfoReason),
      )
    } else {
      _tmpBannedInfoBannedInfoEmb = null
    }
    // karma and activeUntil fall back to 0L. isPlus, isPro, isSubscribed, isFrozen and similar
    // nullable flags fall back to null, while non-null flags fall back to false. achievementsIds
    // uses both a fallback and an elvis operator, so it ends up as an empty list, never null.
    return DBSubsite(
        id = if (_columnIndexOfId == -1 || statement.isNull(_columnIndexOfId)) 0 else statement.getLong(_columnIndexOfId).toInt(),
        url = if (_columnIndexOfUrl == -1 || statement.isNull(_columnIndexOfUrl)) null else statement.getText(_columnIndexOfUrl),
        type = if (_columnIndexOfType == -1 || statement.isNull(_columnIndexOfType)) 0 else statement.getLong(_columnIndexOfType).toInt(),
        created = if (_columnIndexOfCreated == -1 || statement.isNull(_columnIndexOfCreated)) null else statement.getLong(_columnIndexOfCreated),
        name = if (_columnIndexOfName == -1 || statement.isNull(_columnIndexOfName)) null else statement.getText(_columnIndexOfName),
        nickname = if (_columnIndexOfNickname == -1 || statement.isNull(_columnIndexOfNickname)) null else statement.getText(_columnIndexOfNickname),
        description = if (_columnIndexOfDescription == -1 || statement.isNull(_columnIndexOfDescription)) null else statement.getText(_columnIndexOfDescription),
        rules = if (_columnIndexOfRules == -1 || statement.isNull(_columnIndexOfRules)) null else statement.getText(_columnIndexOfRules),
        avatarUrl = if (_columnIndexOfAvatarUrl == -1 || statement.isNull(_columnIndexOfAvatarUrl)) null else statement.getText(_columnIndexOfAvatarUrl),
        avatarUuid = if (_columnIndexOfAvatarUuid == -1 || statement.isNull(_columnIndexOfAvatarUuid)) null else statement.getText(_columnIndexOfAvatarUuid),
        avatarType = if (_columnIndexOfAvatarType == -1 || statement.isNull(_columnIndexOfAvatarType)) null else statement.getText(_columnIndexOfAvatarType),
        avatarColor = if (_columnIndexOfAvatarColor == -1 || statement.isNull(_columnIndexOfAvatarColor)) null else statement.getText(_columnIndexOfAvatarColor),
        karma = if (_columnIndexOfKarma == -1 || statement.isNull(_columnIndexOfKarma)) 0L else statement.getLong(_columnIndexOfKarma),
        isMuted = if (_columnIndexOfIsMuted == -1 || statement.isNull(_columnIndexOfIsMuted)) false else statement.getLong(_columnIndexOfIsMuted).toInt() != 0,
        isVerified = if (_columnIndexOfIsVerified == -1 || statement.isNull(_columnIndexOfIsVerified)) false else statement.getLong(_columnIndexOfIsVerified).toInt() != 0,
        isPlus = if (_columnIndexOfIsPlus == -1 || statement.isNull(_columnIndexOfIsPlus)) null else statement.getLong(_columnIndexOfIsPlus).toInt() != 0,
        isPro = if (_columnIndexOfIsPro == -1 || statement.isNull(_columnIndexOfIsPro)) null else statement.getLong(_columnIndexOfIsPro).toInt() != 0,
        badgeId = if (_columnIndexOfBadgeId == -1 || statement.isNull(_columnIndexOfBadgeId)) null else statement.getText(_columnIndexOfBadgeId),
        isEnableWriting = if (_columnIndexOfIsEnableWriting == -1 || statement.isNull(_columnIndexOfIsEnableWriting)) false else statement.getLong(_columnIndexOfIsEnableWriting).toInt() != 0,
        isBanned = if (_columnIndexOfIsBanned == -1 || statement.isNull(_columnIndexOfIsBanned)) false else statement.getLong(_columnIndexOfIsBanned).toInt() != 0,
        isSubscribed = if (_columnIndexOfIsSubscribed == -1 || statement.isNull(_columnIndexOfIsSubscribed)) null else statement.getLong(_columnIndexOfIsSubscribed).toInt() != 0,
        isRecommended = if (_columnIndexOfIsRecommended == -1 || statement.isNull(_columnIndexOfIsRecommended)) false else statement.getLong(_columnIndexOfIsRecommended).toInt() != 0,
        isFavorited = if (_columnIndexOfIsFavorited == -1 || statement.isNull(_columnIndexOfIsFavorited)) false else statement.getLong(_columnIndexOfIsFavorited).toInt() != 0,
        isUnsubscribable = if (_columnIndexOfIsUnsubscribable == -1 || statement.isNull(_columnIndexOfIsUnsubscribable)) false else statement.getLong(_columnIndexOfIsUnsubscribable).toInt() != 0,
        isSubscribedToNewPosts = if (_columnIndexOfIsSubscribedToNewPosts == -1 || statement.isNull(_columnIndexOfIsSubscribedToNewPosts)) null else statement.getLong(_columnIndexOfIsSubscribedToNewPosts).toInt() != 0,
        isSubsitesTuned = if (_columnIndexOfIsSubsitesTuned == -1 || statement.isNull(_columnIndexOfIsSubsitesTuned)) false else statement.getLong(_columnIndexOfIsSubsitesTuned).toInt() != 0,
        activeUntil = if (_columnIndexOfActiveUntil == -1 || statement.isNull(_columnIndexOfActiveUntil)) 0L else statement.getLong(_columnIndexOfActiveUntil),
        pushTopic = if (_columnIndexOfPushTopic == -1 || statement.isNull(_columnIndexOfPushTopic)) null else statement.getText(_columnIndexOfPushTopic),
        userHash = if (_columnIndexOfUserHash == -1 || statement.isNull(_columnIndexOfUserHash)) null else statement.getText(_columnIndexOfUserHash),
        messengerHash = if (_columnIndexOfMessengerHash == -1 || statement.isNull(_columnIndexOfMessengerHash)) null else statement.getText(_columnIndexOfMessengerHash),
        messengerHashExpirationTime = if (_columnIndexOfMessengerHashExpirationTime == -1 || statement.isNull(_columnIndexOfMessengerHashExpirationTime)) null else statement.getLong(_columnIndexOfMessengerHashExpirationTime),
        canChangeAvatar = if (_columnIndexOfCanChangeAvatar == -1 || statement.isNull(_columnIndexOfCanChangeAvatar)) false else statement.getLong(_columnIndexOfCanChangeAvatar).toInt() != 0,
        canChangeCover = if (_columnIndexOfCanChangeCover == -1 || statement.isNull(_columnIndexOfCanChangeCover)) false else statement.getLong(_columnIndexOfCanChangeCover).toInt() != 0,
        isOnline = if (_columnIndexOfIsOnline == -1 || statement.isNull(_columnIndexOfIsOnline)) false else statement.getLong(_columnIndexOfIsOnline).toInt() != 0,
        onlineStatusText = if (_columnIndexOfOnlineStatusText == -1 || statement.isNull(_columnIndexOfOnlineStatusText)) null else statement.getText(_columnIndexOfOnlineStatusText),
        isAvailableForMessenger = if (_columnIndexOfIsAvailableForMessenger == -1 || statement.isNull(_columnIndexOfIsAvailableForMessenger)) false else statement.getLong(_columnIndexOfIsAvailableForMessenger).toInt() != 0,
        socialAccounts = if (_columnIndexOfSocialAccounts == -1 || statement.isNull(_columnIndexOfSocialAccounts)) null else __entityTypeConverter.value.toSocialAccounts(statement.getText(_columnIndexOfSocialAccounts)),
        userHashes = if (_columnIndexOfUserHashes == -1 || statement.isNull(_columnIndexOfUserHashes)) null else __entityTypeConverter.value.toListString(statement.getText(_columnIndexOfUserHashes)),
        hashtags = if (_columnIndexOfHashtags == -1 || statement.isNull(_columnIndexOfHashtags)) null else __entityTypeConverter.value.toListString(statement.getText(_columnIndexOfHashtags)),
        isAdult = if (_columnIndexOfIsAdult == -1 || statement.isNull(_columnIndexOfIsAdult)) false else statement.getLong(_columnIndexOfIsAdult).toInt() != 0,
        isBlurNsfw = if (_columnIndexOfIsBlurNsfw == -1 || statement.isNull(_columnIndexOfIsBlurNsfw)) false else statement.getLong(_columnIndexOfIsBlurNsfw).toInt() != 0,
        hideViewedPostsFromFeeds = if (_columnIndexOfHideViewedPostsFromFeeds == -1 || statement.isNull(_columnIndexOfHideViewedPostsFromFeeds)) false else statement.getLong(_columnIndexOfHideViewedPostsFromFeeds).toInt() != 0,
        subsiteSubType = if (_columnIndexOfSubsiteSubType == -1 || statement.isNull(_columnIndexOfSubsiteSubType)) null else __entityTypeConverter.value.toSubsiteSubType(statement.getText(_columnIndexOfSubsiteSubType)),
        coverY = if (_columnIndexOfCoverY == -1 || statement.isNull(_columnIndexOfCoverY)) 0 else statement.getLong(_columnIndexOfCoverY).toInt(),
        isDonationsEnabled = if (_columnIndexOfIsDonationsEnabled == -1 || statement.isNull(_columnIndexOfIsDonationsEnabled)) false else statement.getLong(_columnIndexOfIsDonationsEnabled).toInt() != 0,
        isPlusGiftEnabled = if (_columnIndexOfIsPlusGiftEnabled == -1 || statement.isNull(_columnIndexOfIsPlusGiftEnabled)) false else statement.getLong(_columnIndexOfIsPlusGiftEnabled).toInt() != 0,
        tgChannelShortname = if (_columnIndexOfTgChannelShortname == -1 || statement.isNull(_columnIndexOfTgChannelShortname)) null else statement.getText(_columnIndexOfTgChannelShortname),
        achievementsIds = if (_columnIndexOfAchievementsIds == -1 || statement.isNull(_columnIndexOfAchievementsIds)) emptyList() else __entityTypeConverter.value.toListLong(statement.getText(_columnIndexOfAchievementsIds)) ?: emptyList(),
        entryId = if (_columnIndexOfEntryId == -1 || statement.isNull(_columnIndexOfEntryId)) null else statement.getLong(_columnIndexOfEntryId).toInt(),
        inAppPosition = if (_columnIndexOfInAppPosition == -1 || statement.isNull(_columnIndexOfInAppPosition)) 0 else statement.getLong(_columnIndexOfInAppPosition).toInt(),
        inAppTagName = if (_columnIndexOfInAppTagName == -1 || statement.isNull(_columnIndexOfInAppTagName)) "" else statement.getText(_columnIndexOfInAppTagName),
        inAppDataType = if (_columnIndexOfInAppDataType == -1 || statement.isNull(_columnIndexOfInAppDataType)) 0 else statement.getLong(_columnIndexOfInAppDataType).toInt(),
        inAppSaveForever = if (_columnIndexOfInAppSaveForever == -1 || statement.isNull(_columnIndexOfInAppSaveForever)) false else statement.getLong(_columnIndexOfInAppSaveForever).toInt() != 0,
        isFrozen = if (_columnIndexOfIsFrozen == -1 || statement.isNull(_columnIndexOfIsFrozen)) null else statement.getLong(_columnIndexOfIsFrozen).toInt() != 0,
        isRemovedByUserRequest = if (_columnIndexOfIsRemovedByUserRequest == -1 || statement.isNull(_columnIndexOfIsRemovedByUserRequest)) null else statement.getLong(_columnIndexOfIsRemovedByUserRequest).toInt() != 0,
        aclGroup = if (_columnIndexOfAclGroup == -1 || statement.isNull(_columnIndexOfAclGroup)) null else statement.getLong(_columnIndexOfAclGroup).toInt(),
        rank = if (_columnIndexOfRank == -1 || statement.isNull(_columnIndexOfRank)) null else statement.getLong(_columnIndexOfRank).toInt(),
        prevRank = if (_columnIndexOfPrevRank == -1 || statement.isNull(_columnIndexOfPrevRank)) null else statement.getLong(_columnIndexOfPrevRank).toInt(),
        isUnverifiedBlogForCompanyWithoutPro = if (_columnIndexOfIsUnverifiedBlogForCompanyWithoutPro == -1 || statement.isNull(_columnIndexOfIsUnverifiedBlogForCompanyWithoutPro)) false else statement.getLong(_columnIndexOfIsUnverifiedBlogForCompanyWithoutPro).toInt() != 0,
        commentingPermissions = if (_columnIndexOfCommentingPermissions == -1 || statement.isNull(_columnIndexOfCommentingPermissions)) null else statement.getText(_columnIndexOfCommentingPermissions),
        inAppUniqueTag = if (_columnIndexOfInAppUniqueTag == -1 || statement.isNull(_columnIndexOfInAppUniqueTag)) "" else statement.getText(_columnIndexOfInAppUniqueTag),
        categoryId = if (_columnIndexOfCategoryId == -1 || statement.isNull(_columnIndexOfCategoryId)) null else statement.getText(_columnIndexOfCategoryId),
        contacts = _tmpContactsContactsEmb,
        counters = _tmpCountersCountersEmb,
        commentEditor = _tmpCommentEditorCommentEditorEmb,
        cover = _tmpCoverCoverEmb,
        bannedInfo = _tmpBannedInfoBannedInfoEmb,
    )
  }

  /**
   * Parameters 1 to 32 follow this list. etcControls uses etcControls_etcControls* names because
   * its fields already carry that prefix. donate_count and donation_* belong to two separate
   * embeds.
   */
  val insertQueryOfDBComment: String = "INSERT OR REPLACE INTO `Comments` (`position`,`commentId`,`authorId`,`date`,`lastModificationDate`,`isFavorited`,`dateFavorite`,`isEdited`,`entryId`,`attaches`,`level`,`isPinned`,`isIgnored`,`isRemoved`,`isRemovedByModerator`,`isHiddenByBan`,`replyTo`,`text`,`isPeekIgnoredComment`,`hasBranch`,`inAppPosition`,`inAppTagName`,`inAppSaveForever`,`entityHash`,`reactionEntityHash`,`etcControls_etcControlsBanSubsite`,`etcControls_etcControlsPinComment`,`etcControls_etcControlsRemove`,`etcControls_etcControlsRemoveThread`,`donate_count`,`donation_amount`,`donation_isDonated`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Writes a DBComment, filling parameters 1 to 32. Most comment fields are nullable, so most
   * columns may be NULL. The inApp fields and the two hashes are non-null and are always written.
   */
  fun bindDBComment(statement: SQLiteStatement, entity: DBComment) {
    // position is a non-null Int. readDBComment returns 0 when the column is missing.
    statement.bindLong(1, entity.position.toLong())
    // commentId is already a Long and needs no widening, unlike entry ids.
    statement.bindLong(2, entity.commentId)
    val _tmp1: Int? = entity.authorId
    if (_tmp1 == null) statement.bindNull(3) else statement.bindLong(3, _tmp1.toLong())
    val _tmp2: Long? = entity.date
    if (_tmp2 == null) statement.bindNull(4) else statement.bindLong(4, _tmp2)
    val _tmp3: Long? = entity.lastModificationDate
    if (_tmp3 == null) statement.bindNull(5) else statement.bindLong(5, _tmp3)
    // Like the other nullable flags on comments, isFavorited keeps NULL separate from false
    // through a round trip.
    val _tmp4: Boolean? = entity.isFavorited
    if (_tmp4 == null) statement.bindNull(6) else statement.bindLong(6, if (_tmp4) 1L else 0L)
    val _tmp5: Long? = entity.dateFavorite
    if (_tmp5 == null) statement.bindNull(7) else statement.bindLong(7, _tmp5)
    val _tmp6: Boolean? = entity.isEdited
    if (_tmp6 == null) statement.bindNull(8) else statement.bindLong(8, if (_tmp6) 1L else 0L)
    val _tmp7: Int? = entity.entryId
    if (_tmp7 == null) statement.bindNull(9) else statement.bindLong(9, _tmp7.toLong())
    // attaches is stored as plain text without any converter, so whatever string the entity holds
    // is written and read back unchanged.
    val _tmp8: String? = entity.attaches
    if (_tmp8 == null) statement.bindNull(10) else statement.bindText(10, _tmp8)
    // level is a nullable Int, so a comment with no level keeps NULL rather than 0.
    val _tmp9: Int? = entity.level
    if (_tmp9 == null) statement.bindNull(11) else statement.bindLong(11, _tmp9.toLong())
    val _tmp10: Boolean? = entity.isPinned
    if (_tmp10 == null) statement.bindNull(12) else statement.bindLong(12, if (_tmp10) 1L else 0L)
    val _tmp11: Boolean? = entity.isIgnored
    if (_tmp11 == null) statement.bindNull(13) else statement.bindLong(13, if (_tmp11) 1L else 0L)
    val _tmp12: Boolean? = entity.isRemoved
    if (_tmp12 == null) statement.bindNull(14) else statement.bindLong(14, if (_tmp12) 1L else 0L)
    val _tmp13: Boolean? = entity.isRemovedByModerator
    if (_tmp13 == null) statement.bindNull(15) else statement.bindLong(15, if (_tmp13) 1L else 0L)
    val _tmp14: Boolean? = entity.isHiddenByBan
    if (_tmp14 == null) statement.bindNull(16) else statement.bindLong(16, if (_tmp14) 1L else 0L)
    // replyTo is a nullable Long. NULL marks a comment that answers no other comment, as distinct
    // from an id of 0.
    val _tmp15: Long? = entity.replyTo
    if (_tmp15 == null) statement.bindNull(17) else statement.bindLong(17, _tmp15)
    val _tmp16: String? = entity.text
    if (_tmp16 == null) statement.bindNull(18) else statement.bindText(18, _tmp16)
    val _tmp17: Boolean? = entity.isPeekIgnoredComment
    if (_tmp17 == null) statement.bindNull(19) else statement.bindLong(19, if (_tmp17) 1L else 0L)
    val _tmp18: Boolean? = entity.hasBranch
    if (_tmp18 == null) statement.bindNull(20) else statement.bindLong(20, if (_tmp18) 1L else 0L)
    // inAppPosition, inAppTagName and inAppSaveForever are non-null, so they are bound without
    // null checks.
    statement.bindLong(21, entity.inAppPosition.toLong())
    statement.bindText(22, entity.inAppTagName)
    statement.bindLong(23, if (entity.inAppSaveForever) 1L else 0L)
    // Both hashes are non-null text; readDBComment substitutes "" if either column is NULL or
    // absent.
    statement.bindText(24, entity.entityHash)
    statement.bindText(25, entity.reactionEntityHash)
    // etcControls has four non-null flags, so a present object always writes four 0 or 1 values
    // and is rebuilt on read.
    val _tmp19: Embeds.CommentEtcControls? = entity.etcControls
    if (_tmp19 != null) {
      statement.bindLong(26, if (_tmp19.etcControlsBanSubsite) 1L else 0L)
      statement.bindLong(27, if (_tmp19.etcControlsPinComment) 1L else 0L)
      statement.bindLong(28, if (_tmp19.etcControlsRemove) 1L else 0L)
      statement.bindLong(29, if (_tmp19.etcControlsRemoveThread) 1L else 0L)
    } else {
      statement.bindNull(26)
      statement.bindNull(27)
      statement.bindNull(28)
      statement.bindNull(29)
    }
    // donate has only one column. A present Donate writes its count even when that count is 0, and
    // an absent one writes NULL.
    val _tmp20: Embeds.Donate? = entity.donate
    if (_tmp20 != null) {
      statement.bindLong(30, _tmp20.count.toLong())
    } else {
      statement.bindNull(30)
    }
    // donation is a different embed from donate, stored in columns 31 and 32 with the same rules
    // as on entries.
    val _tmp21: Embeds.Donation? = entity.donation
    if (_tmp21 != null) {
      statement.bindLong(31, _tmp21.amount.toLong())
      statement.bindLong(32, if (_tmp21.isDonated) 1L else 0L)
    } else {
      statement.bindNull(31)
      statement.bindNull(32)
    }
  }

  /**
   * Rebuilds a DBComment from the current row. Columns are found by name, and each nullable field
   * returns null when its column is missing or NULL. The three embeds are decided by hasAny on
   * their own column groups.
   */
  fun readDBComment(statement: SQLiteStatement): DBComment {
    // Missing columns give -1 here, and the fallbacks below turn -1 into 0, null, false or "" per
    // field.
    val _columnIndexOfPosition: Int = getColumnIndex(statement, "position")
    val _columnIndexOfCommentId: Int = getColumnIndex(statement, "commentId")
    val _columnIndexOfAuthorId: Int = getColumnIndex(statement, "authorId")
    val _columnIndexOfDate: Int = getColumnIndex(statement, "date")
    val _columnIndexOfLastModificationDate: Int = getColumnIndex(statement, "lastModificationDate")
    val _columnIndexOfIsFavorited: Int = getColumnIndex(statement, "isFavorited")
    val _columnIndexOfDateFavorite: Int = getColumnIndex(statement, "dateFavorite")
    val _columnIndexOfIsEdited: Int = getColumnIndex(statement, "isEdited")
    val _columnIndexOfEntryId: Int = getColumnIndex(statement, "entryId")
    val _columnIndexOfAttaches: Int = getColumnIndex(statement, "attaches")
    val _columnIndexOfLevel: Int = getColumnIndex(statement, "level")
    val _columnIndexOfIsPinned: Int = getColumnIndex(statement, "isPinned")
    val _columnIndexOfIsIgnored: Int = getColumnIndex(statement, "isIgnored")
    val _columnIndexOfIsRemoved: Int = getColumnIndex(statement, "isRemoved")
    val _columnIndexOfIsRemovedByModerator: Int = getColumnIndex(statement, "isRemovedByModerator")
    val _columnIndexOfIsHiddenByBan: Int = getColumnIndex(statement, "isHiddenByBan")
    val _columnIndexOfReplyTo: Int = getColumnIndex(statement, "replyTo")
    val _columnIndexOfText: Int = getColumnIndex(statement, "text")
    val _columnIndexOfIsPeekIgnoredComment: Int = getColumnIndex(statement, "isPeekIgnoredComment")
    val _columnIndexOfHasBranch: Int = getColumnIndex(statement, "hasBranch")
    val _columnIndexOfInAppPosition: Int = getColumnIndex(statement, "inAppPosition")
    val _columnIndexOfInAppTagName: Int = getColumnIndex(statement, "inAppTagName")
    val _columnIndexOfInAppSaveForever: Int = getColumnIndex(statement, "inAppSaveForever")
    val _columnIndexOfEntityHash: Int = getColumnIndex(statement, "entityHash")
    val _columnIndexOfReactionEntityHash: Int = getColumnIndex(statement, "reactionEntityHash")
    val _columnIndexOfEtcControlsEtcControlsBanSubsite: Int = getColumnIndex(statement, "etcControls_etcControlsBanSubsite")
    val _columnIndexOfEtcControlsEtcControlsPinComment: Int = getColumnIndex(statement, "etcControls_etcControlsPinComment")
    val _columnIndexOfEtcControlsEtcControlsRemove: Int = getColumnIndex(statement, "etcControls_etcControlsRemove")
    val _columnIndexOfEtcControlsEtcControlsRemoveThread: Int = getColumnIndex(statement, "etcControls_etcControlsRemoveThread")
    val _columnIndexOfDonateCount: Int = getColumnIndex(statement, "donate_count")
    val _columnIndexOfDonationAmount: Int = getColumnIndex(statement, "donation_amount")
    val _columnIndexOfDonationIsDonated: Int = getColumnIndex(statement, "donation_isDonated")
    // Four all-NULL columns give etcControls = null. Four zeros give an object with all flags
    // false.
    val _tmpEtcControlsEtcControlsEmb: Embeds.CommentEtcControls?
    if (statement.hasAny(_columnIndexOfEtcControlsEtcControlsBanSubsite, _columnIndexOfEtcControlsEtcControlsPinComment, _columnIndexOfEtcControlsEtcControlsRemove, _columnIndexOfEtcControlsEtcControlsRemoveThread)) {
      _tmpEtcControlsEtcControlsEmb = Embeds.CommentEtcControls(
          etcControlsBanSubsite = if (_columnIndexOfEtcControlsEtcControlsBanSubsite == -1 || statement.isNull(_columnIndexOfEtcControlsEtcControlsBanSubsite)) false else statement.getLong(_columnIndexOfEtcControlsEtcControlsBanSubsite).toInt() != 0,
          etcControlsPinComment = if (_columnIndexOfEtcControlsEtcControlsPinComment == -1 || statement.isNull(_columnIndexOfEtcControlsEtcControlsPinComment)) false else statement.getLong(_columnIndexOfEtcControlsEtcControlsPinComment).toInt() != 0,
          etcControlsRemove = if (_columnIndexOfEtcControlsEtcControlsRemove == -1 || statement.isNull(_columnIndexOfEtcControlsEtcControlsRemove)) false else statement.getLong(_columnIndexOfEtcControlsEtcControlsRemove).toInt() != 0,
          etcControlsRemoveThread = if (_columnIndexOfEtcControlsEtcControlsRemoveThread == -1 || statement.isNull(_columnIndexOfEtcControlsEtcControlsRemoveThread)) false else statement.getLong(_columnIndexOfEtcControlsEtcControlsRemoveThread).toInt() != 0,
      )
    } else {
      _tmpEtcControlsEtcControlsEmb = null
    }
    // Donate is created whenever donate_count is non-NULL. A stored 0 gives Donate(count = 0), not
    // null, because 0 is a value and not NULL.
    val _tmpDonateDonateEmb: Embeds.Donate?
    if (statement.hasAny(_columnIndexOfDonateCount)) {
      _tmpDonateDonateEmb = Embeds.Donate(
          count = if (_columnIndexOfDonateCount == -1 || statement.isNull(_columnIndexOfDonateCount)) 0 else statement.getLong(_columnIndexOfDonateCount).toInt(),
      )
    } else {
      _tmpDonateDonateEmb = null
    }
    // Same rule as on entries: either donation column alone is enough, and the missing one becomes
    // 0 or false.
    val _tmpDonationDonationEmb: Embeds.Donation?
    if (statement.hasAny(_columnIndexOfDonationAmount, _columnIndexOfDonationIsDonated)) {
      _tmpDonationDonationEmb = Embeds.Donation(
          amount = if (_columnIndexOfDonationAmount == -1 || statement.isNull(_columnIndexOfDonationAmount)) 0 else statement.getLong(_columnIndexOfDonationAmount).toInt(),
          isDonated = if (_columnIndexOfDonationIsDonated == -1 || statement.isNull(_columnIndexOfDonationIsDonated)) false else statement.getLong(_columnIndexOfDonationIsDonated).toInt() != 0,
      )
    } else {
      _tmpDonationDonationEmb = null
    }
    // Unlike DBEntry, most comment flags are nullable here, so a NULL isPinned or isRemoved comes
    // back as null rather than false. commentId falls back to 0L.
    return DBComment(
        position = if (_columnIndexOfPosition == -1 || statement.isNull(_columnIndexOfPosition)) 0 else statement.getLong(_columnIndexOfPosition).toInt(),
        commentId = if (_columnIndexOfCommentId == -1 || statement.isNull(_columnIndexOfCommentId)) 0L else statement.getLong(_columnIndexOfCommentId),
        authorId = if (_columnIndexOfAuthorId == -1 || statement.isNull(_columnIndexOfAuthorId)) null else statement.getLong(_columnIndexOfAuthorId).toInt(),
        date = if (_columnIndexOfDate == -1 || statement.isNull(_columnIndexOfDate)) null else statement.getLong(_columnIndexOfDate),
        lastModificationDate = if (_columnIndexOfLastModificationDate == -1 || statement.isNull(_columnIndexOfLastModificationDate)) null else statement.getLong(_columnIndexOfLastModificationDate),
        isFavorited = if (_columnIndexOfIsFavorited == -1 || statement.isNull(_columnIndexOfIsFavorited)) null else statement.getLong(_columnIndexOfIsFavorited).toInt() != 0,
        dateFavorite = if (_columnIndexOfDateFavorite == -1 || statement.isNull(_columnIndexOfDateFavorite)) null else statement.getLong(_columnIndexOfDateFavorite),
        isEdited = if (_columnIndexOfIsEdited == -1 || statement.isNull(_columnIndexOfIsEdited)) null else statement.getLong(_columnIndexOfIsEdited).toInt() != 0,
        entryId = if (_columnIndexOfEntryId == -1 || statement.isNull(_columnIndexOfEntryId)) null else statement.getLong(_columnIndexOfEntryId).toInt(),
        attaches = if (_columnIndexOfAttaches == -1 || statement.isNull(_columnIndexOfAttaches)) null else statement.getText(_columnIndexOfAttaches),
        level = if (_columnIndexOfLevel == -1 || statement.isNull(_columnIndexOfLevel)) null else statement.getLong(_columnIndexOfLevel).toInt(),
        isPinned = if (_columnIndexOfIsPinned == -1 || statement.isNull(_columnIndexOfIsPinned)) null else statement.getLong(_columnIndexOfIsPinned).toInt() != 0,
        isIgnored = if (_columnIndexOfIsIgnored == -1 || statement.isNull(_columnIndexOfIsIgnored)) null else statement.getLong(_columnIndexOfIsIgnored).toInt() != 0,
        isRemoved = if (_columnIndexOfIsRemoved == -1 || statement.isNull(_columnIndexOfIsRemoved)) null else statement.getLong(_columnIndexOfIsRemoved).toInt() != 0,
        isRemovedByModerator = if (_columnIndexOfIsRemovedByModerator == -1 || statement.isNull(_columnIndexOfIsRemovedByModerator)) null else statement.getLong(_columnIndexOfIsRemovedByModerator).toInt() != 0,
        isHiddenByBan = if (_columnIndexOfIsHiddenByBan == -1 || statement.isNull(_columnIndexOfIsHiddenByBan)) null else statement.getLong(_columnIndexOfIsHiddenByBan).toInt() != 0,
        replyTo = if (_columnIndexOfReplyTo == -1 || statement.isNull(_columnIndexOfReplyTo)) null else statement.getLong(_columnIndexOfReplyTo),
        text = if (_columnIndexOfText == -1 || statement.isNull(_columnIndexOfText)) null else statement.getText(_columnIndexOfText),
        isPeekIgnoredComment = if (_columnIndexOfIsPeekIgnoredComment == -1 || statement.isNull(_columnIndexOfIsPeekIgnoredComment)) null else statement.getLong(_columnIndexOfIsPeekIgnoredComment).toInt() != 0,
        hasBranch = if (_columnIndexOfHasBranch == -1 || statement.isNull(_columnIndexOfHasBranch)) null else statement.getLong(_columnIndexOfHasBranch).toInt() != 0,
        inAppPosition = if (_columnIndexOfInAppPosition == -1 || statement.isNull(_columnIndexOfInAppPosition)) 0 else statement.getLong(_columnIndexOfInAppPosition).toInt(),
        inAppTagName = if (_columnIndexOfInAppTagName == -1 || statement.isNull(_columnIndexOfInAppTagName)) "" else statement.getText(_columnIndexOfInAppTagName),
        inAppSaveForever = if (_columnIndexOfInAppSaveForever == -1 || statement.isNull(_columnIndexOfInAppSaveForever)) false else statement.getLong(_columnIndexOfInAppSaveForever).toInt() != 0,
        entityHash = if (_columnIndexOfEntityHash == -1 || statement.isNull(_columnIndexOfEntityHash)) "" else statement.getText(_columnIndexOfEntityHash),
        reactionEntityHash = if (_columnIndexOfReactionEntityHash == -1 || statement.isNull(_columnIndexOfReactionEntityHash)) "" else statement.getText(_columnIndexOfReactionEntityHash),
        etcControls = _tmpEtcControlsEtcControlsEmb,
        donate = _tmpDonateDonateEmb,
        donation = _tmpDonationDonationEmb,
    )
  }

  /**
   * Parameters 1 to 147 follow this list. The block stores each content kind in its own prefixed
   * group (audio_, video_, link_, number_, header_, button_, incut_, quote_, quiz_, social_,
   * person_, embed_, universal_box_), and the thumb and extService groups are repeated inside
   * several of them.
   */
  val insertQueryOfDBBlock: String = "INSERT OR REPLACE INTO `Blocks` (`entryId`,`entryTag`,`entryIdTagName`,`id`,`type`,`anchor`,`hidden`,`title`,`contentType`,`listItems`,`code`,`media`,`inAppSaveForever`,`audio_uuid`,`audio_title`,`audio_mp3url`,`audio_duration`,`audio_listensCount`,`audio_thumb_uuid`,`audio_thumb_width`,`audio_thumb_height`,`audio_thumb_type`,`audio_thumb_color`,`audio_thumb_previewBase64`,`audio_thumb_duration`,`audio_thumb_hasAudio`,`audio_thumb_bitrate`,`audio_thumb_size`,`audio_thumb_andropovType`,`audio_thumb_extService_name`,`audio_thumb_extService_id`,`audio_thumb_extService_mp4Url`,`audio_thumb_extService_data_name`,`audio_thumb_extService_data_oId`,`audio_thumb_extService_data_vId`,`audio_thumb_extService_data_hash`,`video_time`,`video_andropovType`,`video_thumb_uuid`,`video_thumb_width`,`video_thumb_height`,`video_thumb_type`,`video_thumb_color`,`video_thumb_previewBase64`,`video_thumb_duration`,`video_thumb_hasAudio`,`video_thumb_bitrate`,`video_thumb_size`,`video_thumb_andropovType`,`video_thumb_extService_name`,`video_thumb_extService_id`,`video_thumb_extService_mp4Url`,`video_thumb_extService_data_name`,`video_thumb_extService_data_oId`,`video_thumb_extService_data_vId`,`video_thumb_extService_data_hash`,`video_extService_name`,`video_extService_id`,`video_extService_mp4Url`,`video_extService_data_name`,`video_extService_data_oId`,`video_extService_data_vId`,`video_extService_data_hash`,`link_url`,`link_title`,`link_description`,`link_domain`,`link_thumb_uuid`,`link_thumb_width`,`link_thumb_height`,`link_thumb_type`,`link_thumb_color`,`link_thumb_previewBase64`,`link_thumb_duration`,`link_thumb_hasAudio`,`link_thumb_bitrate`,`link_thumb_size`,`link_thumb_andropovType`,`link_thumb_extService_name`,`link_thumb_extService_id`,`link_thumb_extService_mp4Url`,`link_thumb_extService_data_name`,`link_thumb_extService_data_oId`,`link_thumb_extService_data_vId`,`link_thumb_extService_data_hash`,`number_number`,`number_title`,`header_text`,`header_style`,`button_text`,`button_url`,`button_textColor`,`button_backgroundColor`,`incut_text`,`incut_textSize`,`incut_type`,`quote_text`,`quote_textSize`,`quote_type`,`quote_subline1`,`quiz_hash`,`quiz_tmpHash`,`quiz_title`,`quiz_itemsJson`,`quiz_isPublic`,`quiz_dateCreated`,`quiz_randomVotedUsersJson`,`quiz_winnerJson`,`quiz_userVotedJson`,`quiz_isResultsLoaded`,`social_text`,`social_url`,`social_avatar`,`social_name`,`social_username`,`social_time`,`social_profileLink`,`social_verified`,`social_likesCount`,`social_commentsCount`,`social_viewsCount`,`social_media`,`social_quotedPostAuthorName`,`social_quotedPostUrl`,`person_title`,`person_description`,`person_thumb_uuid`,`person_thumb_width`,`person_thumb_height`,`person_thumb_type`,`person_thumb_color`,`person_thumb_previewBase64`,`person_thumb_duration`,`person_thumb_hasAudio`,`person_thumb_bitrate`,`person_thumb_size`,`person_thumb_andropovType`,`person_thumb_extService_name`,`person_thumb_extService_id`,`person_thumb_extService_mp4Url`,`person_thumb_extService_data_name`,`person_thumb_extService_data_oId`,`person_thumb_extService_data_vId`,`person_thumb_extService_data_hash`,`embed_embedEntry`,`universal_box_type`,`universal_box_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Writes a DBBlock into a statement prepared from insertQueryOfDBBlock. Each embedded group is
   * bound either from its object or as a full run of NULLs, so every one of the 147 parameters
   * gets a value on each call.
   */
  fun bindDBBlock(statement: SQLiteStatement, entity: DBBlock) {
    // entryId, entryTag and entryIdTagName are non-null and always written. On read, the two text
    // fields fall back to "".
    statement.bindLong(1, entity.entryId.toLong())
    statement.bindText(2, entity.entryTag)
    statement.bindText(3, entity.entryIdTagName)
    statement.bindLong(4, entity.id.toLong())
    // The block type is stored as the enum constant's name. readDBBlock parses it back with
    // valueOf, so renaming a constant makes rows that hold the old name fail to load.
    val _tmp1: String? = entity.type.name
    if (_tmp1 == null) statement.bindNull(5) else statement.bindText(5, _tmp1)
    // anchor is non-null text; a NULL or missing column reads back as "".
    statement.bindText(6, entity.anchor)
    statement.bindLong(7, if (entity.hidden) 1L else 0L)
    val _tmp2: String? = entity.title
    if (_tmp2 == null) statement.bindNull(8) else statement.bindText(8, _tmp2)
    val _tmp3: String? = entity.contentType
    if (_tmp3 == null) statement.bindNull(9) else statement.bindText(9, _tmp3)
    // listItems shares fromListString with entries and subsites, so every list-of-text column uses
    // one format.
    val _tmp4: String? = __entityTypeConverter.value.fromListString(entity.listItems)
    if (_tmp4 == null) statement.bindNull(10) else statement.bindText(10, _tmp4)
    val _tmp5: String? = entity.code
    if (_tmp5 == null) statement.bindNull(11) else statement.bindText(11, _tmp5)
    // media goes through fromMedia and comes back through toMedia. A null converter result is
    // stored as NULL.
    val _tmp6: String? = __entityTypeConverter.value.fromMedia(entity.media)
    if (_tmp6 == null) statement.bindNull(12) else statement.bindText(12, _tmp6)
    statement.bindLong(13, if (entity.inAppSaveForever) 1L else 0L)
    // audio holds its own five columns (14 to 18), then its image thumb (19 to 29), the thumb's
    // extService (30 to 32) and that service's data (33 to 36).
    val _tmp7: Embeds.DBBlockAudio? = entity.audio
    if (_tmp7 != null) {
      val _tmp8: String? = _tmp7.uuid
      if (_tmp8 == null) statement.bindNull(14) else statement.bindText(14, _tmp8)
      val _tmp9: String? = _tmp7.title
      if (_tmp9 == null) statement.bindNull(15) else statement.bindText(15, _tmp9)
      val _tmp10: String? = _tmp7.mp3url
      if (_tmp10 == null) statement.bindNull(16) else statement.bindText(16, _tmp10)
      val _tmp11: Double? = _tmp7.duration
      // The audio duration is a Double, kept separate from the thumb's own duration at 25.
      if (_tmp11 == null) statement.bindNull(17) else statement.bindDouble(17, _tmp11)
      val _tmp12: Int? = _tmp7.listensCount
      if (_tmp12 == null) statement.bindNull(18) else statement.bindLong(18, _tmp12.toLong())
      // The audio's image field is stored under the audio_thumb_ prefix, and readDBBlock looks it
      // up under that same prefix.
      val _tmp13: Embeds.DBThumb? = _tmp7.image
      if (_tmp13 != null) {
        val _tmp14: String? = _tmp13.uuid
        if (_tmp14 == null) statement.bindNull(19) else statement.bindText(19, _tmp14)
        val _tmp15: Int? = _tmp13.width
        if (_tmp15 == null) statement.bindNull(20) else statement.bindLong(20, _tmp15.toLong())
        val _tmp16: Int? = _tmp13.height
        if (_tmp16 == null) statement.bindNull(21) else statement.bindLong(21, _tmp16.toLong())
        val _tmp17: String? = _tmp13.type
        if (_tmp17 == null) statement.bindNull(22) else statement.bindText(22, _tmp17)
        val _tmp18: String? = _tmp13.color
        if (_tmp18 == null) statement.bindNull(23) else statement.bindText(23, _tmp18)
        val _tmp19: String? = _tmp13.previewBase64
        if (_tmp19 == null) statement.bindNull(24) else statement.bindText(24, _tmp19)
        val _tmp20: Double? = _tmp13.duration
        if (_tmp20 == null) statement.bindNull(25) else statement.bindDouble(25, _tmp20)
        val _tmp21: Boolean? = _tmp13.hasAudio
        if (_tmp21 == null) statement.bindNull(26) else statement.bindLong(26, if (_tmp21) 1L else 0L)
        val _tmp22: Long? = _tmp13.bitrate
        if (_tmp22 == null) statement.bindNull(27) else statement.bindLong(27, _tmp22)
        val _tmp23: Long? = _tmp13.size
        if (_tmp23 == null) statement.bindNull(28) else statement.bindLong(28, _tmp23)
        val _tmp24: String? = _tmp13.andropovType
        if (_tmp24 == null) statement.bindNull(29) else statement.bindText(29, _tmp24)
        // Inside the image, extService name, id and mp4Url go to 30 to 32, and its data to 33 to
        // 36.
        val _tmp25: Embeds.DBExtService? = _tmp13.extService
        if (_tmp25 != null) {
          val _tmp26: String? = _tmp25.name
          if (_tmp26 == null) statement.bindNull(30) else statement.bindText(30, _tmp26)
          val _tmp27: String? = _tmp25.id
          if (_tmp27 == null) statement.bindNull(31) else statement.bindText(31, _tmp27)
          val _tmp28: String? = _tmp25.mp4Url
          if (_tmp28 == null) statement.bindNull(32) else statement.bindText(32, _tmp28)
          val _tmp29: Embeds.DBExtService.Data? = _tmp25.data
          if (_tmp29 != null) {
            val _tmp30: String? = _tmp29.name
            if (_tmp30 == null) statement.bindNull(33) else statement.bindText(33, _tmp30)
            val _tmp31: String? = _tmp29.oId
            if (_tmp31 == null) statement.bindNull(34) else statement.bindText(34, _tmp31)
            val _tmp32: String? = _tmp29.vId
            if (_tmp32 == null) statement.bindNull(35) else statement.bindText(35, _tmp32)
            val _tmp33: String? = _tmp29.hash
            if (_tmp33 == null) statement.bindNull(36) else statement.bindText(36, _tmp33)
          } else {
            // Missing data only clears 33 to 36. The extService columns bound just above keep
            // their values.
            statement.bindNull(33)
            statement.bindNull(34)
            statement.bindNull(35)
            statement.bindNull(36)
          }
        } else {
          // A missing extService clears its three columns and the four data columns below it.
          statement.bindNull(30)
          statement.bindNull(31)
          statement.bindNull(32)
          statement.bindNull(33)
          statement.bindNull(34)
          statement.bindNull(35)
          statement.bindNull(36)
        }
      } else {
        // A missing image clears all eighteen columns from 19 to 36, so neither the thumb nor its
        // nested parts can be rebuilt from stale values.
        statement.bindNull(19)
        statement.bindNull(20)
        statement.bindNull(21)
        statement.bindNull(22)
        statement.bindNull(23)
        statement.bindNull(24)
        statement.bindNull(25)
        statement.bindNull(26)
        statement.bindNull(27)
        statement.bindNull(28)
        statement.bindNull(29)
        statement.bindNull(30)
        statement.bindNull(31)
        statement.bindNull(32)
        statement.bindNull(33)
        statement.bindNull(34)
        statement.bindNull(35)
        statement.bindNull(36)
      }
    } else {
      // With no audio, every column from 14 to 36 is NULL, and readDBBlock returns audio = null.
      statement.bindNull(14)
      statement.bindNull(15)
      statement.bindNull(16)
      statement.bindNull(17)
      statement.bindNull(18)
      statement.bindNull(19)
      statement.bindNull(20)
      statement.bindNull(21)
      statement.bindNull(22)
      statement.bindNull(23)
      statement.bindNull(24)
      statement.bindNull(25)
      statement.bindNull(26)
      statement.bindNull(27)
      statement.bindNull(28)
      statement.bindNull(29)
      statement.bindNull(30)
      statement.bindNull(31)
      statement.bindNull(32)
      statement.bindNull(33)
      statement.bindNull(34)
      statement.bindNull(35)
      statement.bindNull(36)
    }
    // video holds time and andropovType (37, 38), a thumb (39 to 49), the thumb's extService (50
    // to 52) and data (53 to 56), then the video's own extService (57 to 59) and data (60 to 63).
    val _tmp34: Embeds.DBBlockVideo? = entity.video
    if (_tmp34 != null) {
      val _tmp35: Int? = _tmp34.time
      // time is a nullable Int, widened for binding; NULL keeps "unknown time" distinct from 0.
      if (_tmp35 == null) statement.bindNull(37) else statement.bindLong(37, _tmp35.toLong())
      val _tmp36: String? = _tmp34.andropovType
      if (_tmp36 == null) statement.bindNull(38) else statement.bindText(38, _tmp36)
      val _tmp37: Embeds.DBThumb? = _tmp34.thumb
      if (_tmp37 != null) {
        val _tmp38: String? = _tmp37.uuid
        if (_tmp38 == null) statement.bindNull(39) else statement.bindText(39, _tmp38)
        val _tmp39: Int? = _tmp37.width
        if (_tmp39 == null) statement.bindNull(40) else statement.bindLong(40, _tmp39.toLong())
        val _tmp40: Int? = _tmp37.height
        if (_tmp40 == null) statement.bindNull(41) else statement.bindLong(41, _tmp40.toLong())
        val _tmp41: String? = _tmp37.type
        if (_tmp41 == null) statement.bindNull(42) else statement.bindText(42, _tmp41)
        val _tmp42: String? = _tmp37.color
        if (_tmp42 == null) statement.bindNull(43) else statement.bindText(43, _tmp42)
        val _tmp43: String? = _tmp37.previewBase64
        if (_tmp43 == null) statement.bindNull(44) else statement.bindText(44, _tmp43)
        val _tmp44: Double? = _tmp37.duration
        if (_tmp44 == null) statement.bindNull(45) else statement.bindDouble(45, _tmp44)
        val _tmp45: Boolean? = _tmp37.hasAudio
        if (_tmp45 == null) statement.bindNull(46) else statement.bindLong(46, if (_tmp45) 1L else 0L)
        val _tmp46: Long? = _tmp37.bitrate
        if (_tmp46 == null) statement.bindNull(47) else statement.bindLong(47, _tmp46)
        val _tmp47: Long? = _tmp37.size
        if (_tmp47 == null) statement.bindNull(48) else statement.bindLong(48, _tmp47)
        val _tmp48: String? = _tmp37.andropovType
        if (_tmp48 == null) statement.bindNull(49) else statement.bindText(49, _tmp48)
        val _tmp49: Embeds.DBExtService? = _tmp37.extService
        if (_tmp49 != null) {
          val _tmp50: String? = _tmp49.name
          if (_tmp50 == null) statement.bindNull(50) else statement.bindText(50, _tmp50)
          val _tmp51: String? = _tmp49.id
          if (_tmp51 == null) statement.bindNull(51) else statement.bindText(51, _tmp51)
          val _tmp52: String? = _tmp49.mp4Url
          if (_tmp52 == null) statement.bindNull(52) else statement.bindText(52, _tmp52)
          val _tmp53: Embeds.DBExtService.Data? = _tmp49.data
          if (_tmp53 != null) {
            val _tmp54: String? = _tmp53.name
            if (_tmp54 == null) statement.bindNull(53) else statement.bindText(53, _tmp54)
            val _tmp55: String? = _tmp53.oId
            if (_tmp55 == null) statement.bindNull(54) else statement.bindText(54, _tmp55)
            val _tmp56: String? = _tmp53.vId
            if (_tmp56 == null) statement.bindNull(55) else statement.bindText(55, _tmp56)
            val _tmp57: String? = _tmp53.hash
            if (_tmp57 == null) statement.bindNull(56) else statement.bindText(56, _tmp57)
          } else {
            statement.bindNull(53)
            statement.bindNull(54)
            statement.bindNull(55)
            statement.bindNull(56)
          }
        } else {
          statement.bindNull(50)
          statement.bindNull(51)
          statement.bindNull(52)
          statement.bindNull(53)
          statement.bindNull(54)
          statement.bindNull(55)
          statement.bindNull(56)
        }
      } else {
        statement.bindNull(39)
        statement.bindNull(40)
        statement.bindNull(41)
        statement.bindNull(42)
        statement.bindNull(43)
        statement.bindNull(44)
        statement.bindNull(45)
        statement.bindNull(46)
        statement.bindNull(47)
        statement.bindNull(48)
        statement.bindNull(49)
        statement.bindNull(50)
        statement.bindNull(51)
        statement.bindNull(52)
        statement.bindNull(53)
        statement.bindNull(54)
        statement.bindNull(55)
        statement.bindNull(56)
      }
      // The video's own extService is stored apart from the thumb's. The two DBExtService values
      // can differ, and each is rebuilt from its own prefix.
      val _tmp58: Embeds.DBExtService? = _tmp34.extService
      if (_tmp58 != null) {
        val _tmp59: String? = _tmp58.name
        if (_tmp59 == null) statement.bindNull(57) else statement.bindText(57, _tmp59)
        val _tmp60: String? = _tmp58.id
        if (_tmp60 == null) statement.bindNull(58) else statement.bindText(58, _tmp60)
        val _tmp61: String? = _tmp58.mp4Url
        if (_tmp61 == null) statement.bindNull(59) else statement.bindText(59, _tmp61)
        val _tmp62: Embeds.DBExtService.Data? = _tmp58.data
        if (_tmp62 != null) {
          val _tmp63: String? = _tmp62.name
          if (_tmp63 == null) statement.bindNull(60) else statement.bindText(60, _tmp63)
          val _tmp64: String? = _tmp62.oId
          if (_tmp64 == null) statement.bindNull(61) else statement.bindText(61, _tmp64)
          val _tmp65: String? = _tmp62.vId
          if (_tmp65 == null) statement.bindNull(62) else statement.bindText(62, _tmp65)
          val _tmp66: String? = _tmp62.hash
          if (_tmp66 == null) statement.bindNull(63) else statement.bindText(63, _tmp66)
        } else {
          // Missing data of the video's extService clears only 60 to 63.
          statement.bindNull(60)
          statement.bindNull(61)
          statement.bindNull(62)
          statement.bindNull(63)
        }
      } else {
        // A missing video extService clears 57 to 63 but leaves the thumb columns bound above
        // untouched.
        statement.bindNull(57)
        statement.bindNull(58)
        statement.bindNull(59)
        statement.bindNull(60)
        statement.bindNull(61)
        statement.bindNull(62)
        statement.bindNull(63)
      }
    } else {
      // With no video, every column from 37 to 63 is NULL, the thumb's nested groups and the
      // video's extService included.
      statement.bindNull(37)
      statement.bindNull(38)
      statement.bindNull(39)
      statement.bindNull(40)
      statement.bindNull(41)
      statement.bindNull(42)
      statement.bindNull(43)
      statement.bindNull(44)
      statement.bindNull(45)
      statement.bindNull(46)
      statement.bindNull(47)
      statement.bindNull(48)
      statement.bindNull(49)
      statement.bindNull(50)
      statement.bindNull(51)
      statement.bindNull(52)
      statement.bindNull(53)
      statement.bindNull(54)
      statement.bindNull(55)
      statement.bindNull(56)
      statement.bindNull(57)
      statement.bindNull(58)
      statement.bindNull(59)
      statement.bindNull(60)
      statement.bindNull(61)
      statement.bindNull(62)
      statement.bindNull(63)
    }
    // link holds url, title, description and domain (64 to 67), then a thumb (68 to 78), its
    // extService (79 to 81) and data (82 to 85).
    val _tmp67: Embeds.DBBlockLink? = entity.link
    if (_tmp67 != null) {
      val _tmp68: String? = _tmp67.url
      if (_tmp68 == null) statement.bindNull(64) else statement.bindText(64, _tmp68)
      val _tmp69: String? = _tmp67.title
      if (_tmp69 == null) statement.bindNull(65) else statement.bindText(65, _tmp69)
      val _tmp70: String? = _tmp67.description
      if (_tmp70 == null) statement.bindNull(66) else statement.bindText(66, _tmp70)
      val _tmp71: String? = _tmp67.domain
      if (_tmp71 == null) statement.bindNull(67) else statement.bindText(67, _tmp71)
      val _tmp72: Embeds.DBThumb? = _tmp67.thumb
      if (_tmp72 != null) {
        val _tmp73: String? = _tmp72.uuid
        if (_tmp73 == null) statement.bindNull(68) else statement.bindText(68, _tmp73)
        val _tmp74: Int? = _tmp72.width
        if (_tmp74 == null) statement.bindNull(69) else statement.bindLong(69, _tmp74.toLong())
        val _tmp75: Int? = _tmp72.height
        if (_tmp75 == null) statement.bindNull(70) else statement.bindLong(70, _tmp75.toLong())
        val _tmp76: String? = _tmp72.type
        if (_tmp76 == null) statement.bindNull(71) else statement.bindText(71, _tmp76)
        val _tmp77: String? = _tmp72.color
        if (_tmp77 == null) statement.bindNull(72) else statement.bindText(72, _tmp77)
        val _tmp78: String? = _tmp72.previewBase64
        if (_tmp78 == null) statement.bindNull(73) else statement.bindText(73, _tmp78)
        val _tmp79: Double? = _tmp72.duration
        if (_tmp79 == null) statement.bindNull(74) else statement.bindDouble(74, _tmp79)
        val _tmp80: Boolean? = _tmp72.hasAudio
        if (_tmp80 == null) statement.bindNull(75) else statement.bindLong(75, if (_tmp80) 1L else 0L)
        val _tmp81: Long? = _tmp72.bitrate
        if (_tmp81 == null) statement.bindNull(76) else statement.bindLong(76, _tmp81)
        val _tmp82: Long? = _tmp72.size
        if (_tmp82 == null) statement.bindNull(77) else statement.bindLong(77, _tmp82)
        val _tmp83: String? = _tmp72.andropovType
        if (_tmp83 == null) statement.bindNull(78) else statement.bindText(78, _tmp83)
        val _tmp84: Embeds.DBExtService? = _tmp72.extService
        if (_tmp84 != null) {
          val _tmp85: String? = _tmp84.name
          if (_tmp85 == null) statement.bindNull(79) else statement.bindText(79, _tmp85)
          val _tmp86: String? = _tmp84.id
          if (_tmp86 == null) statement.bindNull(80) else statement.bindText(80, _tmp86)
          val _tmp87: String? = _tmp84.mp4Url
          if (_tmp87 == null) statement.bindNull(81) else statement.bindText(81, _tmp87)
          val _tmp88: Embeds.DBExtService.Data? = _tmp84.data
          if (_tmp88 != null) {
            val _tmp89: String? = _tmp88.name
            if (_tmp89 == null) statement.bindNull(82) else statement.bindText(82, _tmp89)
            val _tmp90: String? = _tmp88.oId
            if (_tmp90 == null) statement.bindNull(83) else statement.bindText(83, _tmp90)
            val _tmp91: String? = _tmp88.vId
            if (_tmp91 == null) statement.bindNull(84) else statement.bindText(84, _tmp91)
            val _tmp92: String? = _tmp88.hash
            if (_tmp92 == null) statement.bindNull(85) else statement.bindText(85, _tmp92)
          } else {
            statement.bindNull(82)
            statement.bindNull(83)
            statement.bindNull(84)
            statement.bindNull(85)
          }
        } else {
          statement.bindNull(79)
          statement.bindNull(80)
          statement.bindNull(81)
          statement.bindNull(82)
          statement.bindNull(83)
          statement.bindNull(84)
          statement.bindNull(85)
        }
      } else {
        // A missing link thumb clears 68 to 85 while the link's own four columns keep their
        // values.
        statement.bindNull(68)
        statement.bindNull(69)
        statement.bindNull(70)
        statement.bindNull(71)
        statement.bindNull(72)
        statement.bindNull(73)
        statement.bindNull(74)
        statement.bindNull(75)
        statement.bindNull(76)
        statement.bindNull(77)
        statement.bindNull(78)
        statement.bindNull(79)
        statement.bindNull(80)
        statement.bindNull(81)
        statement.bindNull(82)
        statement.bindNull(83)
        statement.bindNull(84)
        statement.bindNull(85)
      }
    } else {
      // With no link, every column from 64 to 85 is NULL.
      statement.bindNull(64)
      statement.bindNull(65)
      statement.bindNull(66)
      statement.bindNull(67)
      statement.bindNull(68)
      statement.bindNull(69)
      statement.bindNull(70)
      statement.bindNull(71)
      statement.bindNull(72)
      statement.bindNull(73)
      statement.bindNull(74)
      statement.bindNull(75)
      statement.bindNull(76)
      statement.bindNull(77)
      statement.bindNull(78)
      statement.bindNull(79)
      statement.bindNull(80)
      statement.bindNull(81)
      statement.bindNull(82)
      statement.bindNull(83)
      statement.bindNull(84)
      statement.bindNull(85)
    }
    // number and title are non-null text in DBBlockNumber. A present number always writes two
    // strings, and readDBBlock falls back to "" for either one.
    val _tmp93: Embeds.DBBlockNumber? = entity.number
    if (_tmp93 != null) {
      statement.bindText(86, _tmp93.number)
      statement.bindText(87, _tmp93.title)
    } else {
      statement.bindNull(86)
      statement.bindNull(87)
    }
    // header follows the same pattern with non-null text and style. Example: Header("Intro", "h2")
    // binds "Intro" to 88 and "h2" to 89.
    val _tmp94: Embeds.DBBlockHeader? = entity.header
    if (_tmp94 != null) {
      statement.bindText(88, _tmp94.text)
      statement.bindText(89, _tmp94.style)
    } else {
      statement.bindNull(88)
      statement.bindNull(89)
    }
    // All four button fields are nullable, so a button whose fields are all null is stored as four
    // NULLs and reads back as button = null.
    val _tmp95: Embeds.DBBlockButton? = entity.button
    if (_tmp95 != null) {
      val _tmp96: String? = _tmp95.text
      if (_tmp96 == null) statement.bindNull(90) else statement.bindText(90, _tmp96)
      val _tmp97: String? = _tmp95.url
      if (_tmp97 == null) statement.bindNull(91) else statement.bindText(91, _tmp97)
      val _tmp98: String? = _tmp95.textColor
      if (_tmp98 == null) statement.bindNull(92) else statement.bindText(92, _tmp98)
      val _tmp99: String? = _tmp95.backgroundColor
      if (_tmp99 == null) statement.bindNull(93) else statement.bindText(93, _tmp99)
    } else {
      statement.bindNull(90)
      statement.bindNull(91)
      statement.bindNull(92)
      statement.bindNull(93)
    }
    // incut has three nullable text columns. Its textSize is stored as text, not as a number.
    val _tmp100: Embeds.DBBlockIncut? = entity.incut
    if (_tmp100 != null) {
      val _tmp101: String? = _tmp100.text
      if (_tmp101 == null) statement.bindNull(94) else statement.bindText(94, _tmp101)
      val _tmp102: String? = _tmp100.textSize
      if (_tmp102 == null) statement.bindNull(95) else statement.bindText(95, _tmp102)
      val _tmp103: String? = _tmp100.type
      if (_tmp103 == null) statement.bindNull(96) else statement.bindText(96, _tmp103)
    } else {
      statement.bindNull(94)
      statement.bindNull(95)
      statement.bindNull(96)
    }
    // quote adds subline1 at 100 to the same text, textSize and type trio that incut uses.
    val _tmp104: Embeds.DBBlockQuote? = entity.quote
    if (_tmp104 != null) {
      val _tmp105: String? = _tmp104.text
      if (_tmp105 == null) statement.bindNull(97) else statement.bindText(97, _tmp105)
      val _tmp106: String? = _tmp104.textSize
      if (_tmp106 == null) statement.bindNull(98) else statement.bindText(98, _tmp106)
      val _tmp107: String? = _tmp104.type
      if (_tmp107 == null) statement.bindNull(99) else statement.bindText(99, _tmp107)
      val _tmp108: String? = _tmp104.subline1
      if (_tmp108 == null) statement.bindNull(100) else statement.bindText(100, _tmp108)
    } else {
      statement.bindNull(97)
      statement.bindNull(98)
      statement.bindNull(99)
      statement.bindNull(100)
    }
    // quiz stores its structured parts (items, voted users, winner, user vote) as JSON text
    // without a converter. isResultsLoaded is non-null, so a present quiz always leaves 0 or 1 at
    // 110.
    val _tmp109: Embeds.DBBlockQuiz? = entity.quiz
    if (_tmp109 != null) {
      val _tmp110: String? = _tmp109.hash
      if (_tmp110 == null) statement.bindNull(101) else statement.bindText(101, _tmp110)
      val _tmp111: String? = _tmp109.tmpHash
      if (_tmp111 == null) statement.bindNull(102) else statement.bindText(102, _tmp111)
      val _tmp112: String? = _tmp109.title
      if (_tmp112 == null) statement.bindNull(103) else statement.bindText(103, _tmp112)
      val _tmp113: String? = _tmp109.itemsJson
      if (_tmp113 == null) statement.bindNull(104) else statement.bindText(104, _tmp113)
      val _tmp114: Boolean? = _tmp109.isPublic
      // isPublic is a nullable Boolean with three states; dateCreated at 106 is a nullable Long.
      if (_tmp114 == null) statement.bindNull(105) else statement.bindLong(105, if (_tmp114) 1L else 0L)
      val _tmp115: Long? = _tmp109.dateCreated
      if (_tmp115 == null) statement.bindNull(106) else statement.bindLong(106, _tmp115)
      val _tmp116: String? = _tmp109.randomVotedUsersJson
      if (_tmp116 == null) statement.bindNull(107) else statement.bindText(107, _tmp116)
      val _tmp117: String? = _tmp109.winnerJson
      if (_tmp117 == null) statement.bindNull(108) else statement.bindText(108, _tmp117)
      val _tmp118: String? = _tmp109.userVotedJson
      if (_tmp118 == null) statement.bindNull(109) else statement.bindText(109, _tmp118)
      statement.bindLong(110, if (_tmp109.isResultsLoaded) 1L else 0L)
    } else {
      statement.bindNull(101)
      statement.bindNull(102)
      statement.bindNull(103)
      statement.bindNull(104)
      statement.bindNull(105)
      statement.bindNull(106)
      statement.bindNull(107)
      statement.bindNull(108)
      statement.bindNull(109)
      statement.bindNull(110)
    }
    // social takes columns 111 to 124. likesCount (Long) and commentsCount (Int) are non-null, so
    // a present social block always writes numbers there, while viewsCount is stored as text.
    val _tmp119: Embeds.DBBlockSocial? = entity.social
    if (_tmp119 != null) {
      val _tmp120: String? = _tmp119.text
      if (_tmp120 == null) statement.bindNull(111) else statement.bindText(111, _tmp120)
      val _tmp121: String? = _tmp119.url
      if (_tmp121 == null) statement.bindNull(112) else statement.bindText(112, _tmp121)
      val _tmp122: String? = _tmp119.avatar
      if (_tmp122 == null) statement.bindNull(113) else statement.bindText(113, _tmp122)
      val _tmp123: String? = _tmp119.name
      if (_tmp123 == null) statement.bindNull(114) else statement.bindText(114, _tmp123)
      val _tmp124: String? = _tmp119.username
      if (_tmp124 == null) statement.bindNull(115) else statement.bindText(115, _tmp124)
      val _tmp125: Long? = _tmp119.time
      if (_tmp125 == null) statement.bindNull(116) else statement.bindLong(116, _tmp125)
      val _tmp126: String? = _tmp119.profileLink
      if (_tmp126 == null) statement.bindNull(117) else statement.bindText(117, _tmp126)
      val _tmp127: Boolean? = _tmp119.verified
      if (_tmp127 == null) statement.bindNull(118) else statement.bindLong(118, if (_tmp127) 1L else 0L)
      // likesCount is already a Long; commentsCount on the next line is an Int widened to Long.
      statement.bindLong(119, _tmp119.likesCount)
      statement.bindLong(120, _tmp119.commentsCount.toLong())
      val _tmp128: String? = _tmp119.viewsCount
      if (_tmp128 == null) statement.bindNull(121) else statement.bindText(121, _tmp128)
      val _tmp129: String? = _tmp119.media
      if (_tmp129 == null) statement.bindNull(122) else statement.bindText(122, _tmp129)
      val _tmp130: String? = _tmp119.quotedPostAuthorName
      if (_tmp130 == null) statement.bindNull(123) else statement.bindText(123, _tmp130)
      val _tmp131: String? = _tmp119.quotedPostUrl
      if (_tmp131 == null) statement.bindNull(124) else statement.bindText(124, _tmp131)
    } else {
      statement.bindNull(111)
      statement.bindNull(112)
      statement.bindNull(113)
      statement.bindNull(114)
      statement.bindNull(115)
      statement.bindNull(116)
      statement.bindNull(117)
      statement.bindNull(118)
      statement.bindNull(119)
      statement.bindNull(120)
      statement.bindNull(121)
      statement.bindNull(122)
      statement.bindNull(123)
      statement.bindNull(124)
    }
    // person holds title and description (125, 126), a thumb (127 to 137), its extService (138 to
    // 140) and data (141 to 144).
    val _tmp132: Embeds.DBBlockPerson? = entity.person
    if (_tmp132 != null) {
      val _tmp133: String? = _tmp132.title
      if (_tmp133 == null) statement.bindNull(125) else statement.bindText(125, _tmp133)
      val _tmp134: String? = _tmp132.description
      if (_tmp134 == null) statement.bindNull(126) else statement.bindText(126, _tmp134)
      val _tmp135: Embeds.DBThumb? = _tmp132.thumb
      if (_tmp135 != null) {
        val _tmp136: String? = _tmp135.uuid
        if (_tmp136 == null) statement.bindNull(127) else statement.bindText(127, _tmp136)
        val _tmp137: Int? = _tmp135.width
        if (_tmp137 == null) statement.bindNull(128) else statement.bindLong(128, _tmp137.toLong())
        val _tmp138: Int? = _tmp135.height
        if (_tmp138 == null) statement.bindNull(129) else statement.bindLong(129, _tmp138.toLong())
        val _tmp139: String? = _tmp135.type
        if (_tmp139 == null) statement.bindNull(130) else statement.bindText(130, _tmp139)
        val _tmp140: String? = _tmp135.color
        if (_tmp140 == null) statement.bindNull(131) else statement.bindText(131, _tmp140)
        val _tmp141: String? = _tmp135.previewBase64
        if (_tmp141 == null) statement.bindNull(132) else statement.bindText(132, _tmp141)
        val _tmp142: Double? = _tmp135.duration
        if (_tmp142 == null) statement.bindNull(133) else statement.bindDouble(133, _tmp142)
        val _tmp143: Boolean? = _tmp135.hasAudio
        if (_tmp143 == null) statement.bindNull(134) else statement.bindLong(134, if (_tmp143) 1L else 0L)
        val _tmp144: Long? = _tmp135.bitrate
        if (_tmp144 == null) statement.bindNull(135) else statement.bindLong(135, _tmp144)
        val _tmp145: Long? = _tmp135.size
        if (_tmp145 == null) statement.bindNull(136) else statement.bindLong(136, _tmp145)
        val _tmp146: String? = _tmp135.andropovType
        if (_tmp146 == null) statement.bindNull(137) else statement.bindText(137, _tmp146)
        val _tmp147: Embeds.DBExtService? = _tmp135.extService
        if (_tmp147 != null) {
          val _tmp148: String? = _tmp147.name
          if (_tmp148 == null) statement.bindNull(138) else statement.bindText(138, _tmp148)
          val _tmp149: String? = _tmp147.id
          if (_tmp149 == null) statement.bindNull(139) else statement.bindText(139, _tmp149)
          val _tmp150: String? = _tmp147.mp4Url
          if (_tmp150 == null) statement.bindNull(140) else statement.bindText(140, _tmp150)
          val _tmp151: Embeds.DBExtService.Data? = _tmp147.data
          if (_tmp151 != null) {
            val _tmp152: String? = _tmp151.name
            if (_tmp152 == null) statement.bindNull(141) else statement.bindText(141, _tmp152)
            val _tmp153: String? = _tmp151.oId
            if (_tmp153 == null) statement.bindNull(142) else statement.bindText(142, _tmp153)
            val _tmp154: String? = _tmp151.vId
            if (_tmp154 == null) statement.bindNull(143) else statement.bindText(143, _tmp154)
            val _tmp155: String? = _tmp151.hash
            if (_tmp155 == null) statement.bindNull(144) else statement.bindText(144, _tmp155)
          } else {
            statement.bindNull(141)
            statement.bindNull(142)
            statement.bindNull(143)
            statement.bindNull(144)
          }
        } else {
          statement.bindNull(138)
          statement.bindNull(139)
          statement.bindNull(140)
          statement.bindNull(141)
          statement.bindNull(142)
          statement.bindNull(143)
          statement.bindNull(144)
        }
      } else {
        statement.bindNull(127)
        statement.bindNull(128)
        statement.bindNull(129)
        statement.bindNull(130)
        statement.bindNull(131)
        statement.bindNull(132)
        statement.bindNull(133)
        statement.bindNull(134)
        statement.bindNull(135)
        statement.bindNull(136)
        statement.bindNull(137)
        statement.bindNull(138)
        statement.bindNull(139)
        statement.bindNull(140)
        statement.bindNull(141)
        statement.bindNull(142)
        statement.bindNull(143)
        statement.bindNull(144)
      }
    } else {
      // With no person, every column from 125 to 144 is NULL.
      statement.bindNull(125)
      statement.bindNull(126)
      statement.bindNull(127)
      statement.bindNull(128)
      statement.bindNull(129)
      statement.bindNull(130)
      statement.bindNull(131)
      statement.bindNull(132)
      statement.bindNull(133)
      statement.bindNull(134)
      statement.bindNull(135)
      statement.bindNull(136)
      statement.bindNull(137)
      statement.bindNull(138)
      statement.bindNull(139)
      statement.bindNull(140)
      statement.bindNull(141)
      statement.bindNull(142)
      statement.bindNull(143)
      statement.bindNull(144)
    }
    // embed's only field is serialized by EmbedEntryPojoConverter. If the converter returns null,
    // the column is NULL, and readDBBlock then gives embed = null for that row.
    val _tmp156: Embeds.DBBlockEmbed? = entity.embed
    if (_tmp156 != null) {
      val _tmp157: String? = __embedEntryPojoConverter.value.fromEmbedEntryPojo(_tmp156.embedEntry)
      if (_tmp157 == null) statement.bindNull(145) else statement.bindText(145, _tmp157)
    } else {
      statement.bindNull(145)
    }
    // type and url are non-null, so a present universal box always writes two strings to 146 and
    // 147.
    val _tmp158: Embeds.DBBlockUniversal? = entity.universalBox
    if (_tmp158 != null) {
      statement.bindText(146, _tmp158.type)
      statement.bindText(147, _tmp158.url)
    } else {
      statement.bindNull(146)
      statement.bindNull(147)
    }
  }

  /**
   * Rebuilds a DBBlock from the current row. It looks up all 147 column names, then builds each
   * embedded group from the innermost object outward, and decides each group with hasAny over
   * exactly the columns that group owns, nested ones included.
   */
  fun readDBBlock(statement: SQLiteStatement): DBBlock {
    // The three entry columns come first, as in the insert list. A query that omits them yields
    // entryId 0 and empty tag strings.
    val _columnIndexOfEntryId: Int = getColumnIndex(statement, "entryId")
    val _columnIndexOfEntryTag: Int = getColumnIndex(statement, "entryTag")
    val _columnIndexOfEntryIdTagName: Int = getColumnIndex(statement, "entryIdTagName")
    val _columnIndexOfId: Int = getColumnIndex(statement, "id")
    // The type column holds an enum constant name, parsed at the end.
    val _columnIndexOfType: Int = getColumnIndex(statement, "type")
    val _columnIndexOfAnchor: Int = getColumnIndex(statement, "anchor")
    val _columnIndexOfHidden: Int = getColumnIndex(statement, "hidden")
    val _columnIndexOfTitle: Int = getColumnIndex(statement, "title")
    val _columnIndexOfContentType: Int = getColumnIndex(statement, "contentType")
    val _columnIndexOfListItems: Int = getColumnIndex(statement, "listItems")
    val _columnIndexOfCode: Int = getColumnIndex(statement, "code")
    val _columnIndexOfMedia: Int = getColumnIndex(statement, "media")
    val _columnIndexOfInAppSaveForever: Int = getColumnIndex(statement, "inAppSaveForever")
    // The audio group indices run from audio_uuid to audio_thumb_extService_data_hash,
    // twenty-three in all. All of them feed the audio test below.
    val _columnIndexOfAudioUuid: Int = getColumnIndex(statement, "audio_uuid")
    val _columnIndexOfAudioTitle: Int = getColumnIndex(statement, "audio_title")
    val _columnIndexOfAudioMp3url: Int = getColumnIndex(statement, "audio_mp3url")
    val _columnIndexOfAudioDuration: Int = getColumnIndex(statement, "audio_duration")
    val _columnIndexOfAudioListensCount: Int = getColumnIndex(statement, "audio_listensCount")
    val _columnIndexOfAudioThumbUuid: Int = getColumnIndex(statement, "audio_thumb_uuid")
    val _columnIndexOfAudioThumbWidth: Int = getColumnIndex(statement, "audio_thumb_width")
    val _columnIndexOfAudioThumbHeight: Int = getColumnIndex(statement, "audio_thumb_height")
    val _columnIndexOfAudioThumbType: Int = getColumnIndex(statement, "audio_thumb_type")
    val _columnIndexOfAudioThumbColor: Int = getColumnIndex(statement, "audio_thumb_color")
    val _columnIndexOfAudioThumbPreviewBase64: Int = getColumnIndex(statement, "audio_thumb_previewBase64")
    val _columnIndexOfAudioThumbDuration: Int = getColumnIndex(statement, "audio_thumb_duration")
    val _columnIndexOfAudioThumbHasAudio: Int = getColumnIndex(statement, "audio_thumb_hasAudio")
    val _columnIndexOfAudioThumbBitrate: Int = getColumnIndex(statement, "audio_thumb_bitrate")
    val _columnIndexOfAudioThumbSize: Int = getColumnIndex(statement, "audio_thumb_size")
    val _columnIndexOfAudioThumbAndropovType: Int = getColumnIndex(statement, "audio_thumb_andropovType")
    val _columnIndexOfAudioThumbExtServiceName: Int = getColumnIndex(statement, "audio_thumb_extService_name")
    val _columnIndexOfAudioThumbExtServiceId: Int = getColumnIndex(statement, "audio_thumb_extService_id")
    val _columnIndexOfAudioThumbExtServiceMp4Url: Int = getColumnIndex(statement, "audio_thumb_extService_mp4Url")
    val _columnIndexOfAudioThumbExtServiceDataName: Int = getColumnIndex(statement, "audio_thumb_extService_data_name")
    val _columnIndexOfAudioThumbExtServiceDataOId: Int = getColumnIndex(statement, "audio_thumb_extService_data_oId")
    val _columnIndexOfAudioThumbExtServiceDataVId: Int = getColumnIndex(statement, "audio_thumb_extService_data_vId")
    val _columnIndexOfAudioThumbExtServiceDataHash: Int = getColumnIndex(statement, "audio_thumb_extService_data_hash")
    // Video indices include both the thumb's extService and the video's own extService, under
    // different prefixes.
    val _columnIndexOfVideoTime: Int = getColumnIndex(statement, "video_time")
    val _columnIndexOfVideoAndropovType: Int = getColumnIndex(statement, "video_andropovType")
    val _columnIndexOfVideoThumbUuid: Int = getColumnIndex(statement, "video_thumb_uuid")
    val _columnIndexOfVideoThumbWidth: Int = getColumnIndex(statement, "video_thumb_width")
    val _columnIndexOfVideoThumbHeight: Int = getColumnIndex(statement, "video_thumb_height")
    val _columnIndexOfVideoThumbType: Int = getColumnIndex(statement, "video_thumb_type")
    val _columnIndexOfVideoThumbColor: Int = getColumnIndex(statement, "video_thumb_color")
    val _columnIndexOfVideoThumbPreviewBase64: Int = getColumnIndex(statement, "video_thumb_previewBase64")
    val _columnIndexOfVideoThumbDuration: Int = getColumnIndex(statement, "video_thumb_duration")
    val _columnIndexOfVideoThumbHasAudio: Int = getColumnIndex(statement, "video_thumb_hasAudio")
    val _columnIndexOfVideoThumbBitrate: Int = getColumnIndex(statement, "video_thumb_bitrate")
    val _columnIndexOfVideoThumbSize: Int = getColumnIndex(statement, "video_thumb_size")
    val _columnIndexOfVideoThumbAndropovType: Int = getColumnIndex(statement, "video_thumb_andropovType")
    val _columnIndexOfVideoThumbExtServiceName: Int = getColumnIndex(statement, "video_thumb_extService_name")
    val _columnIndexOfVideoThumbExtServiceId: Int = getColumnIndex(statement, "video_thumb_extService_id")
    val _columnIndexOfVideoThumbExtServiceMp4Url: Int = getColumnIndex(statement, "video_thumb_extService_mp4Url")
    val _columnIndexOfVideoThumbExtServiceDataName: Int = getColumnIndex(statement, "video_thumb_extService_data_name")
    val _columnIndexOfVideoThumbExtServiceDataOId: Int = getColumnIndex(statement, "video_thumb_extService_data_oId")
    val _columnIndexOfVideoThumbExtServiceDataVId: Int = getColumnIndex(statement, "video_thumb_extService_data_vId")
    val _columnIndexOfVideoThumbExtServiceDataHash: Int = getColumnIndex(statement, "video_thumb_extService_data_hash")
    val _columnIndexOfVideoExtServiceName: Int = getColumnIndex(statement, "video_extService_name")
    val _columnIndexOfVideoExtServiceId: Int = getColumnIndex(statement, "video_extService_id")
    val _columnIndexOfVideoExtServiceMp4Url: Int = getColumnIndex(statement, "video_extService_mp4Url")
    val _columnIndexOfVideoExtServiceDataName: Int = getColumnIndex(statement, "video_extService_data_name")
    val _columnIndexOfVideoExtServiceDataOId: Int = getColumnIndex(statement, "video_extService_data_oId")
    val _columnIndexOfVideoExtServiceDataVId: Int = getColumnIndex(statement, "video_extService_data_vId")
    val _columnIndexOfVideoExtServiceDataHash: Int = getColumnIndex(statement, "video_extService_data_hash")
    val _columnIndexOfLinkUrl: Int = getColumnIndex(statement, "link_url")
    val _columnIndexOfLinkTitle: Int = getColumnIndex(statement, "link_title")
    val _columnIndexOfLinkDescription: Int = getColumnIndex(statement, "link_description")
    val _columnIndexOfLinkDomain: Int = getColumnIndex(statement, "link_domain")
    val _columnIndexOfLinkThumbUuid: Int = getColumnIndex(statement, "link_thumb_uuid")
    val _columnIndexOfLinkThumbWidth: Int = getColumnIndex(statement, "link_thumb_width")
    val _columnIndexOfLinkThumbHeight: Int = getColumnIndex(statement, "link_thumb_height")
    val _columnIndexOfLinkThumbType: Int = getColumnIndex(statement, "link_thumb_type")
    val _columnIndexOfLinkThumbColor: Int = getColumnIndex(statement, "link_thumb_color")
    val _columnIndexOfLinkThumbPreviewBase64: Int = getColumnIndex(statement, "link_thumb_previewBase64")
    val _columnIndexOfLinkThumbDuration: Int = getColumnIndex(statement, "link_thumb_duration")
    val _columnIndexOfLinkThumbHasAudio: Int = getColumnIndex(statement, "link_thumb_hasAudio")
    val _columnIndexOfLinkThumbBitrate: Int = getColumnIndex(statement, "link_thumb_bitrate")
    val _columnIndexOfLinkThumbSize: Int = getColumnIndex(statement, "link_thumb_size")
    val _columnIndexOfLinkThumbAndropovType: Int = getColumnIndex(statement, "link_thumb_andropovType")
    val _columnIndexOfLinkThumbExtServiceName: Int = getColumnIndex(statement, "link_thumb_extService_name")
    val _columnIndexOfLinkThumbExtServiceId: Int = getColumnIndex(statement, "link_thumb_extService_id")
    val _columnIndexOfLinkThumbExtServiceMp4Url: Int = getColumnIndex(statement, "link_thumb_extService_mp4Url")
    val _columnIndexOfLinkThumbExtServiceDataName: Int = getColumnIndex(statement, "link_thumb_extService_data_name")
    val _columnIndexOfLinkThumbExtServiceDataOId: Int = getColumnIndex(statement, "link_thumb_extService_data_oId")
    val _columnIndexOfLinkThumbExtServiceDataVId: Int = getColumnIndex(statement, "link_thumb_extService_data_vId")
    val _columnIndexOfLinkThumbExtServiceDataHash: Int = getColumnIndex(statement, "link_thumb_extService_data_hash")
    // The number_ through universal_box_ indices each belong to one single-level embed.
    val _columnIndexOfNumberNumber: Int = getColumnIndex(statement, "number_number")
    val _columnIndexOfNumberTitle: Int = getColumnIndex(statement, "number_title")
    val _columnIndexOfHeaderText: Int = getColumnIndex(statement, "header_text")
    val _columnIndexOfHeaderStyle: Int = getColumnIndex(statement, "header_style")
    val _columnIndexOfButtonText: Int = getColumnIndex(statement, "button_text")
    val _columnIndexOfButtonUrl: Int = getColumnIndex(statement, "button_url")
    val _columnIndexOfButtonTextColor: Int = getColumnIndex(statement, "button_textColor")
    val _columnIndexOfButtonBackgroundColor: Int = getColumnIndex(statement, "button_backgroundColor")
    val _columnIndexOfIncutText: Int = getColumnIndex(statement, "incut_text")
    val _columnIndexOfIncutTextSize: Int = getColumnIndex(statement, "incut_textSize")
    val _columnIndexOfIncutType: Int = getColumnIndex(statement, "incut_type")
    val _columnIndexOfQuoteText: Int = getColumnIndex(statement, "quote_text")
    val _columnIndexOfQuoteTextSize: Int = getColumnIndex(statement, "quote_textSize")
    val _columnIndexOfQuoteType: Int = getColumnIndex(statement, "quote_type")
    val _columnIndexOfQuoteSubline1: Int = getColumnIndex(statement, "quote_subline1")
    val _columnIndexOfQuizHash: Int = getColumnIndex(statement, "quiz_hash")
    val _columnIndexOfQuizTmpHash: Int = getColumnIndex(statement, "quiz_tmpHash")
    val _columnIndexOfQuizTitle: Int = getColumnIndex(statement, "quiz_title")
    val _columnIndexOfQuizItemsJson: Int = getColumnIndex(statement, "quiz_itemsJson")
    val _columnIndexOfQuizIsPublic: Int = getColumnIndex(statement, "quiz_isPublic")
    val _columnIndexOfQuizDateCreated: Int = getColumnIndex(statement, "quiz_dateCreated")
    val _columnIndexOfQuizRandomVotedUsersJson: Int = getColumnIndex(statement, "quiz_randomVotedUsersJson")
    val _columnIndexOfQuizWinnerJson: Int = getColumnIndex(statement, "quiz_winnerJson")
    val _columnIndexOfQuizUserVotedJson: Int = getColumnIndex(statement, "quiz_userVotedJson")
    val _columnIndexOfQuizIsResultsLoaded: Int = getColumnIndex(statement, "quiz_isResultsLoaded")
    val _columnIndexOfSocialText: Int = getColumnIndex(statement, "social_text")
    val _columnIndexOfSocialUrl: Int = getColumnIndex(statement, "social_url")
    val _columnIndexOfSocialAvatar: Int = getColumnIndex(statement, "social_avatar")
    val _columnIndexOfSocialName: Int = getColumnIndex(statement, "social_name")
    val _columnIndexOfSocialUsername: Int = getColumnIndex(statement, "social_username")
    val _columnIndexOfSocialTime: Int = getColumnIndex(statement, "social_time")
    val _columnIndexOfSocialProfileLink: Int = getColumnIndex(statement, "social_profileLink")
    val _columnIndexOfSocialVerified: Int = getColumnIndex(statement, "social_verified")
    val _columnIndexOfSocialLikesCount: Int = getColumnIndex(statement, "social_likesCount")
    val _columnIndexOfSocialCommentsCount: Int = getColumnIndex(statement, "social_commentsCount")
    val _columnIndexOfSocialViewsCount: Int = getColumnIndex(statement, "social_viewsCount")
    val _columnIndexOfSocialMedia: Int = getColumnIndex(statement, "social_media")
    val _columnIndexOfSocialQuotedPostAuthorName: Int = getColumnIndex(statement, "social_quotedPostAuthorName")
    val _columnIndexOfSocialQuotedPostUrl: Int = getColumnIndex(statement, "social_quotedPostUrl")
    val _columnIndexOfPersonTitle: Int = getColumnIndex(statement, "person_title")
    val _columnIndexOfPersonDescription: Int = getColumnIndex(statement, "person_description")
    val _columnIndexOfPersonThumbUuid: Int = getColumnIndex(statement, "person_thumb_uuid")
    val _columnIndexOfPersonThumbWidth: Int = getColumnIndex(statement, "person_thumb_width")
    val _columnIndexOfPersonThumbHeight: Int = getColumnIndex(statement, "person_thumb_height")
    val _columnIndexOfPersonThumbType: Int = getColumnIndex(statement, "person_thumb_type")
    val _columnIndexOfPersonThumbColor: Int = getColumnIndex(statement, "person_thumb_color")
    val _columnIndexOfPersonThumbPreviewBase64: Int = getColumnIndex(statement, "person_thumb_previewBase64")
    val _columnIndexOfPersonThumbDuration: Int = getColumnIndex(statement, "person_thumb_duration")
    val _columnIndexOfPersonThumbHasAudio: Int = getColumnIndex(statement, "person_thumb_hasAudio")
    val _columnIndexOfPersonThumbBitrate: Int = getColumnIndex(statement, "person_thumb_bitrate")
    val _columnIndexOfPersonThumbSize: Int = getColumnIndex(statement, "person_thumb_size")
    val _columnIndexOfPersonThumbAndropovType: Int = getColumnIndex(statement, "person_thumb_andropovType")
    val _columnIndexOfPersonThumbExtServiceName: Int = getColumnIndex(statement, "person_thumb_extService_name")
    val _columnIndexOfPersonThumbExtServiceId: Int = getColumnIndex(statement, "person_thumb_extService_id")
    val _columnIndexOfPersonThumbExtServiceMp4Url: Int = getColumnIndex(statement, "person_thumb_extService_mp4Url")
    val _columnIndexOfPersonThumbExtServiceDataName: Int = getColumnIndex(statement, "person_thumb_extService_data_name")
    val _columnIndexOfPersonThumbExtServiceDataOId: Int = getColumnIndex(statement, "person_thumb_extService_data_oId")
    val _columnIndexOfPersonThumbExtServiceDataVId: Int = getColumnIndex(statement, "person_thumb_extService_data_vId")
    val _columnIndexOfPersonThumbExtServiceDataHash: Int = getColumnIndex(statement, "person_thumb_extService_data_hash")
    // embed_embedEntry is the only column of the embed group.
    val _columnIndexOfEmbedEmbedEntry: Int = getColumnIndex(statement, "embed_embedEntry")
    val _columnIndexOfUniversalBoxType: Int = getColumnIndex(statement, "universal_box_type")
    val _columnIndexOfUniversalBoxUrl: Int = getColumnIndex(statement, "universal_box_url")
    // The audio test covers its five own columns and all eighteen image columns. A thumb uuid
    // alone is therefore enough to produce an audio object, with null uuid, title, mp3url,
    // duration and listensCount.
    val _tmpAudioAudioEmb: Embeds.DBBlockAudio?
    if (statement.hasAny(_columnIndexOfAudioUuid, _columnIndexOfAudioTitle, _columnIndexOfAudioMp3url, _columnIndexOfAudioDuration, _columnIndexOfAudioListensCount, _columnIndexOfAudioThumbUuid, _columnIndexOfAudioThumbWidth, _columnIndexOfAudioThumbHeight, _columnIndexOfAudioThumbType, _columnIndexOfAudioThumbColor, _columnIndexOfAudioThumbPreviewBase64, _columnIndexOfAudioThumbDuration, _columnIndexOfAudioThumbHasAudio, _columnIndexOfAudioThumbBitrate, _columnIndexOfAudioThumbSize, _columnIndexOfAudioThumbAndropovType, _columnIndexOfAudioThumbExtServiceName, _columnIndexOfAudioThumbExtServiceId, _columnIndexOfAudioThumbExtServiceMp4Url, _columnIndexOfAudioThumbExtServiceDataName, _columnIndexOfAudioThumbExtServiceDataOId, _columnIndexOfAudioThumbExtServiceDataVId, _columnIndexOfAudioThumbExtServiceDataHash)) {
      // The image test covers the thumb's eleven columns and its seven nested extService columns.
      val _tmpAudioThumbImageEmb: Embeds.DBThumb?
      if (statement.hasAny(_columnIndexOfAudioThumbUuid, _columnIndexOfAudioThumbWidth, _columnIndexOfAudioThumbHeight, _columnIndexOfAudioThumbType, _columnIndexOfAudioThumbColor, _columnIndexOfAudioThumbPreviewBase64, _columnIndexOfAudioThumbDuration, _columnIndexOfAudioThumbHasAudio, _columnIndexOfAudioThumbBitrate, _columnIndexOfAudioThumbSize, _columnIndexOfAudioThumbAndropovType, _columnIndexOfAudioThumbExtServiceName, _columnIndexOfAudioThumbExtServiceId, _columnIndexOfAudioThumbExtServiceMp4Url, _columnIndexOfAudioThumbExtServiceDataName, _columnIndexOfAudioThumbExtServiceDataOId, _columnIndexOfAudioThumbExtServiceDataVId, _columnIndexOfAudioThumbExtServiceDataHash)) {
        // extService is tested before the thumb is built, because the thumb constructor takes the
        // finished extService.
        val _tmpAudioThumbExtServiceExtServiceEmb: Embeds.DBExtService?
        if (statement.hasAny(_columnIndexOfAudioThumbExtServiceName, _columnIndexOfAudioThumbExtServiceId, _columnIndexOfAudioThumbExtServiceMp4Url, _columnIndexOfAudioThumbExtServiceDataName, _columnIndexOfAudioThumbExtServiceDataOId, _columnIndexOfAudioThumbExtServiceDataVId, _columnIndexOfAudioThumbExtServiceDataHash)) {
          // data is the innermost object and is decided from its four columns alone.
          val _tmpAudioThumbExtServiceDataDataEmb: Embeds.DBExtService.Data?
          if (statement.hasAny(_columnIndexOfAudioThumbExtServiceDataName, _columnIndexOfAudioThumbExtServiceDataOId, _columnIndexOfAudioThumbExtServiceDataVId, _columnIndexOfAudioThumbExtServiceDataHash)) {
            _tmpAudioThumbExtServiceDataDataEmb = Embeds.DBExtService.Data(
                name = if (_columnIndexOfAudioThumbExtServiceDataName == -1 || statement.isNull(_columnIndexOfAudioThumbExtServiceDataName)) null else statement.getText(_columnIndexOfAudioThumbExtServiceDataName),
                oId = if (_columnIndexOfAudioThumbExtServiceDataOId == -1 || statement.isNull(_columnIndexOfAudioThumbExtServiceDataOId)) null else statement.getText(_columnIndexOfAudioThumbExtServiceDataOId),
                vId = if (_columnIndexOfAudioThumbExtServiceDataVId == -1 || statement.isNull(_columnIndexOfAudioThumbExtServiceDataVId)) null else statement.getText(_columnIndexOfAudioThumbExtServiceDataVId),
                hash = if (_columnIndexOfAudioThumbExtServiceDataHash == -1 || statement.isNull(_columnIndexOfAudioThumbExtServiceDataHash)) null else statement.getText(_columnIndexOfAudioThumbExtServiceDataHash),
            )
          } else {
            _tmpAudioThumbExtServiceDataDataEmb = null
          }
          _tmpAudioThumbExtServiceExtServiceEmb = Embeds.DBExtService(
              name = if (_columnIndexOfAudioThumbExtServiceName == -1 || statement.isNull(_columnIndexOfAudioThumbExtServiceName)) null else statement.getText(_columnIndexOfAudioThumbExtServiceName),
              id = if (_columnIndexOfAudioThumbExtServiceId == -1 || statement.isNull(_columnIndexOfAudioThumbExtServiceId)) null else statement.getText(_columnIndexOfAudioThumbExtServiceId),
              mp4Url = if (_columnIndexOfAudioThumbExtServiceMp4Url == -1 || statement.isNull(_columnIndexOfAudioThumbExtServiceMp4Url)) null else statement.getText(_columnIndexOfAudioThumbExtServiceMp4Url),
              data = _tmpAudioThumbExtServiceDataDataEmb,
          )
        } else {
          _tmpAudioThumbExtServiceExtServiceEmb = null
        }
        // Numeric thumb fields are nullable: width and height as Int, bitrate and size as Long,
        // duration as Double. Missing ones are null, not 0.
        _tmpAudioThumbImageEmb = Embeds.DBThumb(
            uuid = if (_columnIndexOfAudioThumbUuid == -1 || statement.isNull(_columnIndexOfAudioThumbUuid)) null else statement.getText(_columnIndexOfAudioThumbUuid),
            width = if (_columnIndexOfAudioThumbWidth == -1 || statement.isNull(_columnIndexOfAudioThumbWidth)) null else statement.getLong(_columnIndexOfAudioThumbWidth).toInt(),
            height = if (_columnIndexOfAudioThumbHeight == -1 || statement.isNull(_columnIndexOfAudioThumbHeight)) null else statement.getLong(_columnIndexOfAudioThumbHeight).toInt(),
            type = if (_columnIndexOfAudioThumbType == -1 || statement.isNull(_columnIndexOfAudioThumbType)) null else statement.getText(_columnIndexOfAudioThumbType),
            color = if (_columnIndexOfAudioThumbColor == -1 || statement.isNull(_columnIndexOfAudioThumbColor)) null else statement.getText(_columnIndexOfAudioThumbColor),
            previewBase64 = if (_columnIndexOfAudioThumbPreviewBase64 == -1 || statement.isNull(_columnIndexOfAudioThumbPreviewBase64)) null else statement.getText(_columnIndexOfAudioThumbPreviewBase64),
            duration = if (_columnIndexOfAudioThumbDuration == -1 || statement.isNull(_columnIndexOfAudioThumbDuration)) null else statement.getDouble(_columnIndexOfAudioThumbDuration),
            hasAudio = if (_columnIndexOfAudioThumbHasAudio == -1 || statement.isNull(_columnIndexOfAudioThumbHasAudio)) null else statement.getLong(_columnIndexOfAudioThumbHasAudio).toInt() != 0,
            bitrate = if (_columnIndexOfAudioThumbBitrate == -1 || statement.isNull(_columnIndexOfAudioThumbBitrate)) null else statement.getLong(_columnIndexOfAudioThumbBitrate),
            size = if (_columnIndexOfAudioThumbSize == -1 || statement.isNull(_columnIndexOfAudioThumbSize)) null else statement.getLong(_columnIndexOfAudioThumbSize),
            andropovType = if (_columnIndexOfAudioThumbAndropovType == -1 || statement.isNull(_columnIndexOfAudioThumbAndropovType)) null else statement.getText(_columnIndexOfAudioThumbAndropovType),
            extService = _tmpAudioThumbExtServiceExtServiceEmb,
        )
      } else {
        _tmpAudioThumbImageEmb = null
      }
      // The audio object receives the image built above. duration is read with getDouble to match
      // bindDouble on write.
      _tmpAudioAudioEmb = Embeds.DBBlockAudio(
          uuid = if (_columnIndexOfAudioUuid == -1 || statement.isNull(_columnIndexOfAudioUuid)) null else statement.getText(_columnIndexOfAudioUuid),
          title = if (_columnIndexOfAudioTitle == -1 || statement.isNull(_columnIndexOfAudioTitle)) null else statement.getText(_columnIndexOfAudioTitle),
          mp3url = if (_columnIndexOfAudioMp3url == -1 || statement.isNull(_columnIndexOfAudioMp3url)) null else statement.getText(_columnIndexOfAudioMp3url),
          duration = if (_columnIndexOfAudioDuration == -1 || statement.isNull(_columnIndexOfAudioDuration)) null else statement.getDouble(_columnIndexOfAudioDuration),
          listensCount = if (_columnIndexOfAudioListensCount == -1 || statement.isNull(_columnIndexOfAudioListensCount)) null else statement.getLong(_columnIndexOfAudioListensCount).toInt(),
          image = _tmpAudioThumbImageEmb,
      )
    } else {
      _tmpAudioAudioEmb = null
    }
    // The video test spans twenty-seven columns: two own, eighteen for the thumb and seven for the
    // video's extService. A value in any of them creates the video.
    val _tmpVideoVideoEmb: Embeds.DBBlockVideo?
    if (statement.hasAny(_columnIndexOfVideoTime, _columnIndexOfVideoAndropovType, _columnIndexOfVideoThumbUuid, _columnIndexOfVideoThumbWidth, _columnIndexOfVideoThumbHeight, _columnIndexOfVideoThumbType, _columnIndexOfVideoThumbColor, _columnIndexOfVideoThumbPreviewBase64, _columnIndexOfVideoThumbDuration, _columnIndexOfVideoThumbHasAudio, _columnIndexOfVideoThumbBitrate, _columnIndexOfVideoThumbSize, _columnIndexOfVideoThumbAndropovType, _columnIndexOfVideoThumbExtServiceName, _columnIndexOfVideoThumbExtServiceId, _columnIndexOfVideoThumbExtServiceMp4Url, _columnIndexOfVideoThumbExtServiceDataName, _columnIndexOfVideoThumbExtServiceDataOId, _columnIndexOfVideoThumbExtServiceDataVId, _columnIndexOfVideoThumbExtServiceDataHash, _columnIndexOfVideoExtServiceName, _columnIndexOfVideoExtServiceId, _columnIndexOfVideoExtServiceMp4Url, _columnIndexOfVideoExtServiceDataName, _columnIndexOfVideoExtServiceDataOId, _columnIndexOfVideoExtServiceDataVId, _columnIndexOfVideoExtServiceDataHash)) {
      // The thumb's test leaves out the video's own extService columns, so that extService alone
      // yields a video with thumb = null.
      val _tmpVideoThumbThumbEmb: Embeds.DBThumb?
      if (statement.hasAny(_columnIndexOfVideoThumbUuid, _columnIndexOfVideoThumbWidth, _columnIndexOfVideoThumbHeight, _columnIndexOfVideoThumbType, _columnIndexOfVideoThumbColor, _columnIndexOfVideoThumbPreviewBase64, _columnIndexOfVideoThumbDuration, _columnIndexOfVideoThumbHasAudio, _columnIndexOfVideoThumbBitrate, _columnIndexOfVideoThumbSize, _columnIndexOfVideoThumbAndropovType, _columnIndexOfVideoThumbExtServiceName, _columnIndexOfVideoThumbExtServiceId, _columnIndexOfVideoThumbExtServiceMp4Url, _columnIndexOfVideoThumbExtServiceDataName, _columnIndexOfVideoThumbExtServiceDataOId, _columnIndexOfVideoThumbExtServiceDataVId, _columnIndexOfVideoThumbExtServiceDataHash)) {
        val _tmpVideoThumbExtServiceExtServiceEmb: Embeds.DBExtService?
        if (statement.hasAny(_columnIndexOfVideoThumbExtServiceName, _columnIndexOfVideoThumbExtServiceId, _columnIndexOfVideoThumbExtServiceMp4Url, _columnIndexOfVideoThumbExtServiceDataName, _columnIndexOfVideoThumbExtServiceDataOId, _columnIndexOfVideoThumbExtServiceDataVId, _columnIndexOfVideoThumbExtServiceDataHash)) {
          val _tmpVideoThumbExtServiceDataDataEmb: Embeds.DBExtService.Data?
          if (statement.hasAny(_columnIndexOfVideoThumbExtServiceDataName, _columnIndexOfVideoThumbExtServiceDataOId, _columnIndexOfVideoThumbExtServiceDataVId, _columnIndexOfVideoThumbExtServiceDataHash)) {
            _tmpVideoThumbExtServiceDataDataEmb = Embeds.DBExtService.Data(
                name = if (_columnIndexOfVideoThumbExtServiceDataName == -1 || statement.isNull(_columnIndexOfVideoThumbExtServiceDataName)) null else statement.getText(_columnIndexOfVideoThumbExtServiceDataName),
                oId = if (_columnIndexOfVideoThumbExtServiceDataOId == -1 || statement.isNull(_columnIndexOfVideoThumbExtServiceDataOId)) null else statement.getText(_columnIndexOfVideoThumbExtServiceDataOId),
                vId = if (_columnIndexOfVideoThumbExtServiceDataVId == -1 || statement.isNull(_columnIndexOfVideoThumbExtServiceDataVId)) null else statement.getText(_columnIndexOfVideoThumbExtServiceDataVId),
                hash = if (_columnIndexOfVideoThumbExtServiceDataHash == -1 || statement.isNull(_columnIndexOfVideoThumbExtServiceDataHash)) null else statement.getText(_columnIndexOfVideoThumbExtServiceDataHash),
            )
          } else {
            _tmpVideoThumbExtServiceDataDataEmb = null
          }
          _tmpVideoThumbExtServiceExtServiceEmb = Embeds.DBExtService(
              name = if (_columnIndexOfVideoThumbExtServiceName == -1 || statement.isNull(_columnIndexOfVideoThumbExtServiceName)) null else statement.getText(_columnIndexOfVideoThumbExtServiceName),
              id = if (_columnIndexOfVideoThumbExtServiceId == -1 || statement.isNull(_columnIndexOfVideoThumbExtServiceId)) null else statement.getText(_columnIndexOfVideoThumbExtServiceId),
              mp4Url = if (_columnIndexOfVideoThumbExtServiceMp4Url == -1 || statement.isNull(_columnIndexOfVideoThumbExtServiceMp4Url)) null else statement.getText(_columnIndexOfVideoThumbExtServiceMp4Url),
              data = _tmpVideoThumbExtServiceDataDataEmb,
          )
        } else {
          _tmpVideoThumbExtServiceExtServiceEmb = null
        }
        _tmpVideoThumbThumbEmb = Embeds.DBThumb(
            uuid = if (_columnIndexOfVideoThumbUuid == -1 || statement.isNull(_columnIndexOfVideoThumbUuid)) null else statement.getText(_columnIndexOfVideoThumbUuid),
            width = if (_columnIndexOfVideoThumbWidth == -1 || statement.isNull(_columnIndexOfVideoThumbWidth)) null else statement.getLong(_columnIndexOfVideoThumbWidth).toInt(),
            height = if (_columnIndexOfVideoThumbHeight == -1 || statement.isNull(_columnIndexOfVideoThumbHeight)) null else statement.getLong(_columnIndexOfVideoThumbHeight).toInt(),
            type = if (_columnIndexOfVideoThumbType == -1 || statement.isNull(_columnIndexOfVideoThumbType)) null else statement.getText(_columnIndexOfVideoThumbType),
            color = if (_columnIndexOfVideoThumbColor == -1 || statement.isNull(_columnIndexOfVideoThumbColor)) null else statement.getText(_columnIndexOfVideoThumbColor),
            previewBase64 = if (_columnIndexOfVideoThumbPreviewBase64 == -1 || statement.isNull(_columnIndexOfVideoThumbPreviewBase64)) null else statement.getText(_columnIndexOfVideoThumbPreviewBase64),
            duration = if (_columnIndexOfVideoThumbDuration == -1 || statement.isNull(_columnIndexOfVideoThumbDuration)) null else statement.getDouble(_columnIndexOfVideoThumbDuration),
            hasAudio = if (_columnIndexOfVideoThumbHasAudio == -1 || statement.isNull(_columnIndexOfVideoThumbHasAudio)) null else statement.getLong(_columnIndexOfVideoThumbHasAudio).toInt() != 0,
            bitrate = if (_columnIndexOfVideoThumbBitrate == -1 || statement.isNull(_columnIndexOfVideoThumbBitrate)) null else statement.getLong(_columnIndexOfVideoThumbBitrate),
            size = if (_columnIndexOfVideoThumbSize == -1 || statement.isNull(_columnIndexOfVideoThumbSize)) null else statement.getLong(_columnIndexOfVideoThumbSize),
            andropovType = if (_columnIndexOfVideoThumbAndropovType == -1 || statement.isNull(_columnIndexOfVideoThumbAndropovType)) null else statement.getText(_columnIndexOfVideoThumbAndropovType),
            extService = _tmpVideoThumbExtServiceExtServiceEmb,
        )
      } else {
        _tmpVideoThumbThumbEmb = null
      }
      // The video's own extService is decided independently of the thumb's, from the
      // video_extService_* columns only.
      val _tmpVideoExtServiceExtServiceEmb: Embeds.DBExtService?
      if (statement.hasAny(_columnIndexOfVideoExtServiceName, _columnIndexOfVideoExtServiceId, _columnIndexOfVideoExtServiceMp4Url, _columnIndexOfVideoExtServiceDataName, _columnIndexOfVideoExtServiceDataOId, _columnIndexOfVideoExtServiceDataVId, _columnIndexOfVideoExtServiceDataHash)) {
        val _tmpVideoExtServiceDataDataEmb: Embeds.DBExtService.Data?
        if (statement.hasAny(_columnIndexOfVideoExtServiceDataName, _columnIndexOfVideoExtServiceDataOId, _columnIndexOfVideoExtServiceDataVId, _columnIndexOfVideoExtServiceDataHash)) {
          _tmpVideoExtServiceDataDataEmb = Embeds.DBExtService.Data(
              name = if (_columnIndexOfVideoExtServiceDataName == -1 || statement.isNull(_columnIndexOfVideoExtServiceDataName)) null else statement.getText(_columnIndexOfVideoExtServiceDataName),
              oId = if (_columnIndexOfVideoExtServiceDataOId == -1 || statement.isNull(_columnIndexOfVideoExtServiceDataOId)) null else statement.getText(_columnIndexOfVideoExtServiceDataOId),
              vId = if (_columnIndexOfVideoExtServiceDataVId == -1 || statement.isNull(_columnIndexOfVideoExtServiceDataVId)) null else statement.getText(_columnIndexOfVideoExtServiceDataVId),
              hash = if (_columnIndexOfVideoExtServiceDataHash == -1 || statement.isNull(_columnIndexOfVideoExtServiceDataHash)) null else statement.getText(_columnIndexOfVideoExtServiceDataHash),
          )
        } else {
          _tmpVideoExtServiceDataDataEmb = null
        }
        _tmpVideoExtServiceExtServiceEmb = Embeds.DBExtService(
            name = if (_columnIndexOfVideoExtServiceName == -1 || statement.isNull(_columnIndexOfVideoExtServiceName)) null else statement.getText(_columnIndexOfVideoExtServiceName),
            id = if (_columnIndexOfVideoExtServiceId == -1 || statement.isNull(_columnIndexOfVideoExtServiceId)) null else statement.getText(_columnIndexOfVideoExtServiceId),
            mp4Url = if (_columnIndexOfVideoExtServiceMp4Url == -1 || statement.isNull(_columnIndexOfVideoExtServiceMp4Url)) null else statement.getText(_columnIndexOfVideoExtServiceMp4Url),
            data = _tmpVideoExtServiceDataDataEmb,
        )
      } else {
        _tmpVideoExtServiceExtServiceEmb = null
      }
      // time falls back to null. A video whose only stored value is a thumb field gets time = null
      // and andropovType = null.
      _tmpVideoVideoEmb = Embeds.DBBlockVideo(
          time = if (_columnIndexOfVideoTime == -1 || statement.isNull(_columnIndexOfVideoTime)) null else statement.getLong(_columnIndexOfVideoTime).toInt(),
          andropovType = if (_columnIndexOfVideoAndropovType == -1 || statement.isNull(_columnIndexOfVideoAndropovType)) null else statement.getText(_columnIndexOfVideoAndropovType),
          thumb = _tmpVideoThumbThumbEmb,
          extService = _tmpVideoExtServiceExtServiceEmb,
      )
    } else {
      _tmpVideoVideoEmb = null
    }
    // The link test covers its four own columns and its thumb's eighteen.
    val _tmpLinkLinkEmb: Embeds.DBBlockLink?
    if (statement.hasAny(_columnIndexOfLinkUrl, _columnIndexOfLinkTitle, _columnIndexOfLinkDescription, _columnIndexOfLinkDomain, _columnIndexOfLinkThumbUuid, _columnIndexOfLinkThumbWidth, _columnIndexOfLinkThumbHeight, _columnIndexOfLinkThumbType, _columnIndexOfLinkThumbColor, _columnIndexOfLinkThumbPreviewBase64, _columnIndexOfLinkThumbDuration, _columnIndexOfLinkThumbHasAudio, _columnIndexOfLinkThumbBitrate, _columnIndexOfLinkThumbSize, _columnIndexOfLinkThumbAndropovType, _columnIndexOfLinkThumbExtServiceName, _columnIndexOfLinkThumbExtServiceId, _columnIndexOfLinkThumbExtServiceMp4Url, _columnIndexOfLinkThumbExtServiceDataName, _columnIndexOfLinkThumbExtServiceDataOId, _columnIndexOfLinkThumbExtServiceDataVId, _columnIndexOfLinkThumbExtServiceDataHash)) {
      val _tmpLinkThumbThumbEmb: Embeds.DBThumb?
      if (statement.hasAny(_columnIndexOfLinkThumbUuid, _columnIndexOfLinkThumbWidth, _columnIndexOfLinkThumbHeight, _columnIndexOfLinkThumbType, _columnIndexOfLinkThumbColor, _columnIndexOfLinkThumbPreviewBase64, _columnIndexOfLinkThumbDuration, _columnIndexOfLinkThumbHasAudio, _columnIndexOfLinkThumbBitrate, _columnIndexOfLinkThumbSize, _columnIndexOfLinkThumbAndropovType, _columnIndexOfLinkThumbExtServiceName, _columnIndexOfLinkThumbExtServiceId, _columnIndexOfLinkThumbExtServiceMp4Url, _columnIndexOfLinkThumbExtServiceDataName, _columnIndexOfLinkThumbExtServiceDataOId, _columnIndexOfLinkThumbExtServiceDataVId, _columnIndexOfLinkThumbExtServiceDataHash)) {
        val _tmpLinkThumbExtServiceExtServiceEmb: Embeds.DBExtService?
        if (statement.hasAny(_columnIndexOfLinkThumbExtServiceName, _columnIndexOfLinkThumbExtServiceId, _columnIndexOfLinkThumbExtServiceMp4Url, _columnIndexOfLinkThumbExtServiceDataName, _columnIndexOfLinkThumbExtServiceDataOId, _columnIndexOfLinkThumbExtServiceDataVId, _columnIndexOfLinkThumbExtServiceDataHash)) {
          val _tmpLinkThumbExtServiceDataDataEmb: Embeds.DBExtService.Data?
          if (statement.hasAny(_columnIndexOfLinkThumbExtServiceDataName, _columnIndexOfLinkThumbExtServiceDataOId, _columnIndexOfLinkThumbExtServiceDataVId, _columnIndexOfLinkThumbExtServiceDataHash)) {
            _tmpLinkThumbExtServiceDataDataEmb = Embeds.DBExtService.Data(
                name = if (_columnIndexOfLinkThumbExtServiceDataName == -1 || statement.isNull(_columnIndexOfLinkThumbExtServiceDataName)) null else statement.getText(_columnIndexOfLinkThumbExtServiceDataName),
                oId = if (_columnIndexOfLinkThumbExtServiceDataOId == -1 || statement.isNull(_columnIndexOfLinkThumbExtServiceDataOId)) null else statement.getText(_columnIndexOfLinkThumbExtServiceDataOId),
                vId = if (_columnIndexOfLinkThumbExtServiceDataVId == -1 || statement.isNull(_columnIndexOfLinkThumbExtServiceDataVId)) null else statement.getText(_columnIndexOfLinkThumbExtServiceDataVId),
                hash = if (_columnIndexOfLinkThumbExtServiceDataHash == -1 || statement.isNull(_columnIndexOfLinkThumbExtServiceDataHash)) null else statement.getText(_columnIndexOfLinkThumbExtServiceDataHash),
            )
          } else {
            _tmpLinkThumbExtServiceDataDataEmb = null
          }
          _tmpLinkThumbExtServiceExtServiceEmb = Embeds.DBExtService(
              name = if (_columnIndexOfLinkThumbExtServiceName == -1 || statement.isNull(_columnIndexOfLinkThumbExtServiceName)) null else statement.getText(_columnIndexOfLinkThumbExtServiceName),
              id = if (_columnIndexOfLinkThumbExtServiceId == -1 || statement.isNull(_columnIndexOfLinkThumbExtServiceId)) null else statement.getText(_columnIndexOfLinkThumbExtServiceId),
              mp4Url = if (_columnIndexOfLinkThumbExtServiceMp4Url == -1 || statement.isNull(_columnIndexOfLinkThumbExtServiceMp4Url)) null else statement.getText(_columnIndexOfLinkThumbExtServiceMp4Url),
              data = _tmpLinkThumbExtServiceDataDataEmb,
          )
        } else {
          _tmpLinkThumbExtServiceExtServiceEmb = null
        }
        _tmpLinkThumbThumbEmb = Embeds.DBThumb(
            uuid = if (_columnIndexOfLinkThumbUuid == -1 || statement.isNull(_columnIndexOfLinkThumbUuid)) null else statement.getText(_columnIndexOfLinkThumbUuid),
            width = if (_columnIndexOfLinkThumbWidth == -1 || statement.isNull(_columnIndexOfLinkThumbWidth)) null else statement.getLong(_columnIndexOfLinkThumbWidth).toInt(),
            height = if (_columnIndexOfLinkThumbHeight == -1 || statement.isNull(_columnIndexOfLinkThumbHeight)) null else statement.getLong(_columnIndexOfLinkThumbHeight).toInt(),
            type = if (_columnIndexOfLinkThumbType == -1 || statement.isNull(_columnIndexOfLinkThumbType)) null else statement.getText(_columnIndexOfLinkThumbType),
            color = if (_columnIndexOfLinkThumbColor == -1 || statement.isNull(_columnIndexOfLinkThumbColor)) null else statement.getText(_columnIndexOfLinkThumbColor),
            previewBase64 = if (_columnIndexOfLinkThumbPreviewBase64 == -1 || statement.isNull(_columnIndexOfLinkThumbPreviewBase64)) null else statement.getText(_columnIndexOfLinkThumbPreviewBase64),
            duration = if (_columnIndexOfLinkThumbDuration == -1 || statement.isNull(_columnIndexOfLinkThumbDuration)) null else statement.getDouble(_columnIndexOfLinkThumbDuration),
            hasAudio = if (_columnIndexOfLinkThumbHasAudio == -1 || statement.isNull(_columnIndexOfLinkThumbHasAudio)) null else statement.getLong(_columnIndexOfLinkThumbHasAudio).toInt() != 0,
            bitrate = if (_columnIndexOfLinkThumbBitrate == -1 || statement.isNull(_columnIndexOfLinkThumbBitrate)) null else statement.getLong(_columnIndexOfLinkThumbBitrate),
            size = if (_columnIndexOfLinkThumbSize == -1 || statement.isNull(_columnIndexOfLinkThumbSize)) null else statement.getLong(_columnIndexOfLinkThumbSize),
            andropovType = if (_columnIndexOfLinkThumbAndropovType == -1 || statement.isNull(_columnIndexOfLinkThumbAndropovType)) null else statement.getText(_columnIndexOfLinkThumbAndropovType),
            extService = _tmpLinkThumbExtServiceExtServiceEmb,
        )
      } else {
        _tmpLinkThumbThumbEmb = null
      }
      _tmpLinkLinkEmb = Embeds.DBBlockLink(
          url = if (_columnIndexOfLinkUrl == -1 || statement.isNull(_columnIndexOfLinkUrl)) null else statement.getText(_columnIndexOfLinkUrl),
          title = if (_columnIndexOfLinkTitle == -1 || statement.isNull(_columnIndexOfLinkTitle)) null else statement.getText(_columnIndexOfLinkTitle),
          description = if (_columnIndexOfLinkDescription == -1 || statement.isNull(_columnIndexOfLinkDescription)) null else statement.getText(_columnIndexOfLinkDescription),
          domain = if (_columnIndexOfLinkDomain == -1 || statement.isNull(_columnIndexOfLinkDomain)) null else statement.getText(_columnIndexOfLinkDomain),
          thumb = _tmpLinkThumbThumbEmb,
      )
    } else {
      _tmpLinkLinkEmb = null
    }
    // Once either number column has a value, the other falls back to "". Example: number_number
    // "3" with number_title NULL gives DBBlockNumber("3", "").
    val _tmpNumberNumberEmb: Embeds.DBBlockNumber?
    if (statement.hasAny(_columnIndexOfNumberNumber, _columnIndexOfNumberTitle)) {
      _tmpNumberNumberEmb = Embeds.DBBlockNumber(
          number = if (_columnIndexOfNumberNumber == -1 || statement.isNull(_columnIndexOfNumberNumber)) "" else statement.getText(_columnIndexOfNumberNumber),
          title = if (_columnIndexOfNumberTitle == -1 || statement.isNull(_columnIndexOfNumberTitle)) "" else statement.getText(_columnIndexOfNumberTitle),
      )
    } else {
      _tmpNumberNumberEmb = null
    }
    // header uses the same "" fallbacks, because its two fields are non-null strings.
    val _tmpHeaderHeaderEmb: Embeds.DBBlockHeader?
    if (statement.hasAny(_columnIndexOfHeaderText, _columnIndexOfHeaderStyle)) {
      _tmpHeaderHeaderEmb = Embeds.DBBlockHeader(
          text = if (_columnIndexOfHeaderText == -1 || statement.isNull(_columnIndexOfHeaderText)) "" else statement.getText(_columnIndexOfHeaderText),
          style = if (_columnIndexOfHeaderStyle == -1 || statement.isNull(_columnIndexOfHeaderStyle)) "" else statement.getText(_columnIndexOfHeaderStyle),
      )
    } else {
      _tmpHeaderHeaderEmb = null
    }
    // Button fields fall back to null, since all four are nullable.
    val _tmpButtonButtonEmb: Embeds.DBBlockButton?
    if (statement.hasAny(_columnIndexOfButtonText, _columnIndexOfButtonUrl, _columnIndexOfButtonTextColor, _columnIndexOfButtonBackgroundColor)) {
      _tmpButtonButtonEmb = Embeds.DBBlockButton(
          text = if (_columnIndexOfButtonText == -1 || statement.isNull(_columnIndexOfButtonText)) null else statement.getText(_columnIndexOfButtonText),
          url = if (_columnIndexOfButtonUrl == -1 || statement.isNull(_columnIndexOfButtonUrl)) null else statement.getText(_columnIndexOfButtonUrl),
          textColor = if (_columnIndexOfButtonTextColor == -1 || statement.isNull(_columnIndexOfButtonTextColor)) null else statement.getText(_columnIndexOfButtonTextColor),
          backgroundColor = if (_columnIndexOfButtonBackgroundColor == -1 || statement.isNull(_columnIndexOfButtonBackgroundColor)) null else statement.getText(_columnIndexOfButtonBackgroundColor),
      )
    } else {
      _tmpButtonButtonEmb = null
    }
    // Incut fields fall back to null.
    val _tmpIncutIncutEmb: Embeds.DBBlockIncut?
    if (statement.hasAny(_columnIndexOfIncutText, _columnIndexOfIncutTextSize, _columnIndexOfIncutType)) {
      _tmpIncutIncutEmb = Embeds.DBBlockIncut(
          text = if (_columnIndexOfIncutText == -1 || statement.isNull(_columnIndexOfIncutText)) null else statement.getText(_columnIndexOfIncutText),
          textSize = if (_columnIndexOfIncutTextSize == -1 || statement.isNull(_columnIndexOfIncutTextSize)) null else statement.getText(_columnIndexOfIncutTextSize),
          type = if (_columnIndexOfIncutType == -1 || statement.isNull(_columnIndexOfIncutType)) null else statement.getText(_columnIndexOfIncutType),
      )
    } else {
      _tmpIncutIncutEmb = null
    }
    // Quote fields fall back to null, subline1 included.
    val _tmpQuoteQuoteEmb: Embeds.DBBlockQuote?
    if (statement.hasAny(_columnIndexOfQuoteText, _columnIndexOfQuoteTextSize, _columnIndexOfQuoteType, _columnIndexOfQuoteSubline1)) {
      _tmpQuoteQuoteEmb = Embeds.DBBlockQuote(
          text = if (_columnIndexOfQuoteText == -1 || statement.isNull(_columnIndexOfQuoteText)) null else statement.getText(_columnIndexOfQuoteText),
          textSize = if (_columnIndexOfQuoteTextSize == -1 || statement.isNull(_columnIndexOfQuoteTextSize)) null else statement.getText(_columnIndexOfQuoteTextSize),
          type = if (_columnIndexOfQuoteType == -1 || statement.isNull(_columnIndexOfQuoteType)) null else statement.getText(_columnIndexOfQuoteType),
          subline1 = if (_columnIndexOfQuoteSubline1 == -1 || statement.isNull(_columnIndexOfQuoteSubline1)) null else statement.getText(_columnIndexOfQuoteSubline1),
      )
    } else {
      _tmpQuoteQuoteEmb = null
    }
    // isResultsLoaded falls back to false and isPublic to null, following their nullability. A row
    // with only quiz_title set gives a quiz with isResultsLoaded false.
    val _tmpQuizQuizEmb: Embeds.DBBlockQuiz?
    if (statement.hasAny(_columnIndexOfQuizHash, _columnIndexOfQuizTmpHash, _columnIndexOfQuizTitle, _columnIndexOfQuizItemsJson, _columnIndexOfQuizIsPublic, _columnIndexOfQuizDateCreated, _columnIndexOfQuizRandomVotedUsersJson, _columnIndexOfQuizWinnerJson, _columnIndexOfQuizUserVotedJson, _columnIndexOfQuizIsResultsLoaded)) {
      _tmpQuizQuizEmb = Embeds.DBBlockQuiz(
          hash = if (_columnIndexOfQuizHash == -1 || statement.isNull(_columnIndexOfQuizHash)) null else statement.getText(_columnIndexOfQuizHash),
          tmpHash = if (_columnIndexOfQuizTmpHash == -1 || statement.isNull(_columnIndexOfQuizTmpHash)) null else statement.getText(_columnIndexOfQuizTmpHash),
          title = if (_columnIndexOfQuizTitle == -1 || statement.isNull(_columnIndexOfQuizTitle)) null else statement.getText(_columnIndexOfQuizTitle),
          itemsJson = if (_columnIndexOfQuizItemsJson == -1 || statement.isNull(_columnIndexOfQuizItemsJson)) null else statement.getText(_columnIndexOfQuizItemsJson),
          isPublic = if (_columnIndexOfQuizIsPublic == -1 || statement.isNull(_columnIndexOfQuizIsPublic)) null else statement.getLong(_columnIndexOfQuizIsPublic).toInt() != 0,
          dateCreated = if (_columnIndexOfQuizDateCreated == -1 || statement.isNull(_columnIndexOfQuizDateCreated)) null else statement.getLong(_columnIndexOfQuizDateCreated),
          randomVotedUsersJson = if (_columnIndexOfQuizRandomVotedUsersJson == -1 || statement.isNull(_columnIndexOfQuizRandomVotedUsersJson)) null else statement.getText(_columnIndexOfQuizRandomVotedUsersJson),
          winnerJson = if (_columnIndexOfQuizWinnerJson == -1 || statement.isNull(_columnIndexOfQuizWinnerJson)) null else statement.getText(_columnIndexOfQuizWinnerJson),
          userVotedJson = if (_columnIndexOfQuizUserVotedJson == -1 || statement.isNull(_columnIndexOfQuizUserVotedJson)) null else statement.getText(_columnIndexOfQuizUserVotedJson),
          isResultsLoaded = if (_columnIndexOfQuizIsResultsLoaded == -1 || statement.isNull(_columnIndexOfQuizIsResultsLoaded)) false else statement.getLong(_columnIndexOfQuizIsResultsLoaded).toInt() != 0,
      )
    } else {
      _tmpQuizQuizEmb = null
    }
    // likesCount falls back to 0L and commentsCount to 0, while the other social fields fall back
    // to null.
    val _tmpSocialSocialEmb: Embeds.DBBlockSocial?
    if (statement.hasAny(_columnIndexOfSocialText, _columnIndexOfSocialUrl, _columnIndexOfSocialAvatar, _columnIndexOfSocialName, _columnIndexOfSocialUsername, _columnIndexOfSocialTime, _columnIndexOfSocialProfileLink, _columnIndexOfSocialVerified, _columnIndexOfSocialLikesCount, _columnIndexOfSocialCommentsCount, _columnIndexOfSocialViewsCount, _columnIndexOfSocialMedia, _columnIndexOfSocialQuotedPostAuthorName, _columnIndexOfSocialQuotedPostUrl)) {
      _tmpSocialSocialEmb = Embeds.DBBlockSocial(
          text = if (_columnIndexOfSocialText == -1 || statement.isNull(_columnIndexOfSocialText)) null else statement.getText(_columnIndexOfSocialText),
          url = if (_columnIndexOfSocialUrl == -1 || statement.isNull(_columnIndexOfSocialUrl)) null else statement.getText(_columnIndexOfSocialUrl),
          avatar = if (_columnIndexOfSocialAvatar == -1 || statement.isNull(_columnIndexOfSocialAvatar)) null else statement.getText(_columnIndexOfSocialAvatar),
          name = if (_columnIndexOfSocialName == -1 || statement.isNull(_columnIndexOfSocialName)) null else statement.getText(_columnIndexOfSocialName),
          username = if (_columnIndexOfSocialUsername == -1 || statement.isNull(_columnIndexOfSocialUsername)) null else statement.getText(_columnIndexOfSocialUsername),
          time = if (_columnIndexOfSocialTime == -1 || statement.isNull(_columnIndexOfSocialTime)) null else statement.getLong(_columnIndexOfSocialTime),
          profileLink = if (_columnIndexOfSocialProfileLink == -1 || statement.isNull(_columnIndexOfSocialProfileLink)) null else statement.getText(_columnIndexOfSocialProfileLink),
          verified = if (_columnIndexOfSocialVerified == -1 || statement.isNull(_columnIndexOfSocialVerified)) null else statement.getLong(_columnIndexOfSocialVerified).toInt() != 0,
          likesCount = if (_columnIndexOfSocialLikesCount == -1 || statement.isNull(_columnIndexOfSocialLikesCount)) 0L else statement.getLong(_columnIndexOfSocialLikesCount),
          commentsCount = if (_columnIndexOfSocialCommentsCount == -1 || statement.isNull(_columnIndexOfSocialCommentsCount)) 0 else statement.getLong(_columnIndexOfSocialCommentsCount).toInt(),
          viewsCount = if (_columnIndexOfSocialViewsCount == -1 || statement.isNull(_columnIndexOfSocialViewsCount)) null else statement.getText(_columnIndexOfSocialViewsCount),
          media = if (_columnIndexOfSocialMedia == -1 || statement.isNull(_columnIndexOfSocialMedia)) null else statement.getText(_columnIndexOfSocialMedia),
          quotedPostAuthorName = if (_columnIndexOfSocialQuotedPostAuthorName == -1 || statement.isNull(_columnIndexOfSocialQuotedPostAuthorName)) null else statement.getText(_columnIndexOfSocialQuotedPostAuthorName),
          quotedPostUrl = if (_columnIndexOfSocialQuotedPostUrl == -1 || statement.isNull(_columnIndexOfSocialQuotedPostUrl)) null else statement.getText(_columnIndexOfSocialQuotedPostUrl),
      )
    } else {
      _tmpSocialSocialEmb = null
    }
    // The person test covers title, description and the whole thumb group, so a thumb value alone
    // is enough to produce a person with a null title.
    val _tmpPersonPersonEmb: Embeds.DBBlockPerson?
    if (statement.hasAny(_columnIndexOfPersonTitle, _columnIndexOfPersonDescription, _columnIndexOfPersonThumbUuid, _columnIndexOfPersonThumbWidth, _columnIndexOfPersonThumbHeight, _columnIndexOfPersonThumbType, _columnIndexOfPersonThumbColor, _columnIndexOfPersonThumbPreviewBase64, _columnIndexOfPersonThumbDuration, _columnIndexOfPersonThumbHasAudio, _columnIndexOfPersonThumbBitrate, _columnIndexOfPersonThumbSize, _columnIndexOfPersonThumbAndropovType, _columnIndexOfPersonThumbExtServiceName, _columnIndexOfPersonThumbExtServiceId, _columnIndexOfPersonThumbExtServiceMp4Url, _columnIndexOfPersonThumbExtServiceDataName, _columnIndexOfPersonThumbExtServiceDataOId, _columnIndexOfPersonThumbExtServiceDataVId, _columnIndexOfPersonThumbExtServiceDataHash)) {
      val _tmpPersonThumbThumbEmb: Embeds.DBThumb?
      if (statement.hasAny(_columnIndexOfPersonThumbUuid, _columnIndexOfPersonThumbWidth, _columnIndexOfPersonThumbHeight, _columnIndexOfPersonThumbType, _columnIndexOfPersonThumbColor, _columnIndexOfPersonThumbPreviewBase64, _columnIndexOfPersonThumbDuration, _columnIndexOfPersonThumbHasAudio, _columnIndexOfPersonThumbBitrate, _columnIndexOfPersonThumbSize, _columnIndexOfPersonThumbAndropovType, _columnIndexOfPersonThumbExtServiceName, _columnIndexOfPersonThumbExtServiceId, _columnIndexOfPersonThumbExtServiceMp4Url, _columnIndexOfPersonThumbExtServiceDataName, _columnIndexOfPersonThumbExtServiceDataOId, _columnIndexOfPersonThumbExtServiceDataVId, _columnIndexOfPersonThumbExtServiceDataHash)) {
        val _tmpPersonThumbExtServiceExtServiceEmb: Embeds.DBExtService?
        if (statement.hasAny(_columnIndexOfPersonThumbExtServiceName, _columnIndexOfPersonThumbExtServiceId, _columnIndexOfPersonThumbExtServiceMp4Url, _columnIndexOfPersonThumbExtServiceDataName, _columnIndexOfPersonThumbExtServiceDataOId, _columnIndexOfPersonThumbExtServiceDataVId, _columnIndexOfPersonThumbExtServiceDataHash)) {
          val _tmpPersonThumbExtServiceDataDataEmb: Embeds.DBExtService.Data?
          if (statement.hasAny(_columnIndexOfPersonThumbExtServiceDataName, _columnIndexOfPersonThumbExtServiceDataOId, _columnIndexOfPersonThumbExtServiceDataVId, _columnIndexOfPersonThumbExtServiceDataHash)) {
            _tmpPersonThumbExtServiceDataDataEmb = Embeds.DBExtService.Data(
                name = if (_columnIndexOfPersonThumbExtServiceDataName == -1 || statement.isNull(_columnIndexOfPersonThumbExtServiceDataName)) null else statement.getText(_columnIndexOfPersonThumbExtServiceDataName),
                oId = if (_columnIndexOfPersonThumbExtServiceDataOId == -1 || statement.isNull(_columnIndexOfPersonThumbExtServiceDataOId)) null else statement.getText(_columnIndexOfPersonThumbExtServiceDataOId),
                vId = if (_columnIndexOfPersonThumbExtServiceDataVId == -1 || statement.isNull(_columnIndexOfPersonThumbExtServiceDataVId)) null else statement.getText(_columnIndexOfPersonThumbExtServiceDataVId),
                hash = if (_columnIndexOfPersonThumbExtServiceDataHash == -1 || statement.isNull(_columnIndexOfPersonThumbExtServiceDataHash)) null else statement.getText(_columnIndexOfPersonThumbExtServiceDataHash),
            )
          } else {
            _tmpPersonThumbExtServiceDataDataEmb = null
          }
          _tmpPersonThumbExtServiceExtServiceEmb = Embeds.DBExtService(
              name = if (_columnIndexOfPersonThumbExtServiceName == -1 || statement.isNull(_columnIndexOfPersonThumbExtServiceName)) null else statement.getText(_columnIndexOfPersonThumbExtServiceName),
              id = if (_columnIndexOfPersonThumbExtServiceId == -1 || statement.isNull(_columnIndexOfPersonThumbExtServiceId)) null else statement.getText(_columnIndexOfPersonThumbExtServiceId),
              mp4Url = if (_columnIndexOfPersonThumbExtServiceMp4Url == -1 || statement.isNull(_columnIndexOfPersonThumbExtServiceMp4Url)) null else statement.getText(_columnIndexOfPersonThumbExtServiceMp4Url),
              data = _tmpPersonThumbExtServiceDataDataEmb,
          )
        } else {
          _tmpPersonThumbExtServiceExtServiceEmb = null
        }
        _tmpPersonThumbThumbEmb = Embeds.DBThumb(
            uuid = if (_columnIndexOfPersonThumbUuid == -1 || statement.isNull(_columnIndexOfPersonThumbUuid)) null else statement.getText(_columnIndexOfPersonThumbUuid),
            width = if (_columnIndexOfPersonThumbWidth == -1 || statement.isNull(_columnIndexOfPersonThumbWidth)) null else statement.getLong(_columnIndexOfPersonThumbWidth).toInt(),
            height = if (_columnIndexOfPersonThumbHeight == -1 || statement.isNull(_columnIndexOfPersonThumbHeight)) null else statement.getLong(_columnIndexOfPersonThumbHeight).toInt(),
            type = if (_columnIndexOfPersonThumbType == -1 || statement.isNull(_columnIndexOfPersonThumbType)) null else statement.getText(_columnIndexOfPersonThumbType),
            color = if (_columnIndexOfPersonThumbColor == -1 || statement.isNull(_columnIndexOfPersonThumbColor)) null else statement.getText(_columnIndexOfPersonThumbColor),
            previewBase64 = if (_columnIndexOfPersonThumbPreviewBase64 == -1 || statement.isNull(_columnIndexOfPersonThumbPreviewBase64)) null else statement.getText(_columnIndexOfPersonThumbPreviewBase64),
            duration = if (_columnIndexOfPersonThumbDuration == -1 || statement.isNull(_columnIndexOfPersonThumbDuration)) null else statement.getDouble(_columnIndexOfPersonThumbDuration),
            hasAudio = if (_columnIndexOfPersonThumbHasAudio == -1 || statement.isNull(_columnIndexOfPersonThumbHasAudio)) null else statement.getLong(_columnIndexOfPersonThumbHasAudio).toInt() != 0,
            bitrate = if (_columnIndexOfPersonThumbBitrate == -1 || statement.isNull(_columnIndexOfPersonThumbBitrate)) null else statement.getLong(_columnIndexOfPersonThumbBitrate),
            size = if (_columnIndexOfPersonThumbSize == -1 || statement.isNull(_columnIndexOfPersonThumbSize)) null else statement.getLong(_columnIndexOfPersonThumbSize),
            andropovType = if (_columnIndexOfPersonThumbAndropovType == -1 || statement.isNull(_columnIndexOfPersonThumbAndropovType)) null else statement.getText(_columnIndexOfPersonThumbAndropovType),
            extService = _tmpPersonThumbExtServiceExtServiceEmb,
        )
      } else {
        _tmpPersonThumbThumbEmb = null
      }
      _tmpPersonPersonEmb = Embeds.DBBlockPerson(
          title = if (_columnIndexOfPersonTitle == -1 || statement.isNull(_columnIndexOfPersonTitle)) null else statement.getText(_columnIndexOfPersonTitle),
          description = if (_columnIndexOfPersonDescription == -1 || statement.isNull(_columnIndexOfPersonDescription)) null else statement.getText(_columnIndexOfPersonDescription),
          thumb = _tmpPersonThumbThumbEmb,
      )
    } else {
      _tmpPersonPersonEmb = null
    }
    // embed is considered only when its single column holds text; a NULL column skips the
    // converter entirely.
    val _tmpEmbedEmbedEmb: Embeds.DBBlockEmbed?
    if (statement.hasAny(_columnIndexOfEmbedEmbedEntry)) {
      // run with return@run null handles a converter that yields null for stored text. In that
      // case the whole embed becomes null instead of a DBBlockEmbed with a missing entry.
      _tmpEmbedEmbedEmb = run {
        // embedEntry is computed in the argument position. If it is null, the elvis operator
        // leaves the run block before the constructor is called.
        Embeds.DBBlockEmbed(
            embedEntry = (if (_columnIndexOfEmbedEmbedEntry == -1 || statement.isNull(_columnIndexOfEmbedEmbedEntry)) null else __embedEntryPojoConverter.value.toEmbedEntryPojo(statement.getText(_columnIndexOfEmbedEmbedEntry))) ?: return@run null,
        )
      }
    } else {
      _tmpEmbedEmbedEmb = null
    }
    // universalBox falls back to "" for whichever of type and url is missing, because both are
    // non-null strings.
    val _tmpUniversalBoxUniversalBoxEmb: Embeds.DBBlockUniversal?
    if (statement.hasAny(_columnIndexOfUniversalBoxType, _columnIndexOfUniversalBoxUrl)) {
      _tmpUniversalBoxUniversalBoxEmb = Embeds.DBBlockUniversal(
          type = if (_columnIndexOfUniversalBoxType == -1 || statement.isNull(_columnIndexOfUniversalBoxType)) "" else statement.getText(_columnIndexOfUniversalBoxType),
          url = if (_columnIndexOfUniversalBoxUrl == -1 || statement.isNull(_columnIndexOfUniversalBoxUrl)) "" else statement.getText(_columnIndexOfUniversalBoxUrl),
      )
    } else {
      _tmpUniversalBoxUniversalBoxEmb = null
    }
    // A missing or NULL type gives DBBlock.Type.UNSUPPORTED. Text that names no constant makes
    // valueOf throw IllegalArgumentException, which escapes from this method. listItems and media
    // reach their converters only when their columns hold text.
    return DBBlock(
        entryId = if (_columnIndexOfEntryId == -1 || statement.isNull(_columnIndexOfEntryId)) 0 else statement.getLong(_columnIndexOfEntryId).toInt(),
        entryTag = if (_columnIndexOfEntryTag == -1 || statement.isNull(_columnIndexOfEntryTag)) "" else statement.getText(_columnIndexOfEntryTag),
        entryIdTagName = if (_columnIndexOfEntryIdTagName == -1 || statement.isNull(_columnIndexOfEntryIdTagName)) "" else statement.getText(_columnIndexOfEntryIdTagName),
        id = if (_columnIndexOfId == -1 || statement.isNull(_columnIndexOfId)) 0 else statement.getLong(_columnIndexOfId).toInt(),
        type = if (_columnIndexOfType == -1 || statement.isNull(_columnIndexOfType)) DBBlock.Type.UNSUPPORTED else DBBlock.Type.valueOf(statement.getText(_columnIndexOfType)),
        anchor = if (_columnIndexOfAnchor == -1 || statement.isNull(_columnIndexOfAnchor)) "" else statement.getText(_columnIndexOfAnchor),
        hidden = if (_columnIndexOfHidden == -1 || statement.isNull(_columnIndexOfHidden)) false else statement.getLong(_columnIndexOfHidden).toInt() != 0,
        title = if (_columnIndexOfTitle == -1 || statement.isNull(_columnIndexOfTitle)) null else statement.getText(_columnIndexOfTitle),
        contentType = if (_columnIndexOfContentType == -1 || statement.isNull(_columnIndexOfContentType)) null else statement.getText(_columnIndexOfContentType),
        listItems = if (_columnIndexOfListItems == -1 || statement.isNull(_columnIndexOfListItems)) null else __entityTypeConverter.value.toListString(statement.getText(_columnIndexOfListItems)),
        code = if (_columnIndexOfCode == -1 || statement.isNull(_columnIndexOfCode)) null else statement.getText(_columnIndexOfCode),
        media = if (_columnIndexOfMedia == -1 || statement.isNull(_columnIndexOfMedia)) null else __entityTypeConverter.value.toMedia(statement.getText(_columnIndexOfMedia)),
        inAppSaveForever = if (_columnIndexOfInAppSaveForever == -1 || statement.isNull(_columnIndexOfInAppSaveForever)) false else statement.getLong(_columnIndexOfInAppSaveForever).toInt() != 0,
        audio = _tmpAudioAudioEmb,
        video = _tmpVideoVideoEmb,
        link = _tmpLinkLinkEmb,
        number = _tmpNumberNumberEmb,
        header = _tmpHeaderHeaderEmb,
        button = _tmpButtonButtonEmb,
        incut = _tmpIncutIncutEmb,
        quote = _tmpQuoteQuoteEmb,
        quiz = _tmpQuizQuizEmb,
        social = _tmpSocialSocialEmb,
        person = _tmpPersonPersonEmb,
        embed = _tmpEmbedEmbedEmb,
        universalBox = _tmpUniversalBoxUniversalBoxEmb,
    )
  }

  /**
   * Parameters 1 to 111 follow this list. mId is text and comes first. thumb, video, movie, link
   * and social reuse the same embedded types as blocks, but with their own column positions.
   */
  val insertQueryOfDBAttach: String = "INSERT OR REPLACE INTO `Attaches` (`mId`,`entryId`,`commentId`,`id`,`type`,`inAppTagName`,`inAppSaveForever`,`entityHash`,`thumb_uuid`,`thumb_width`,`thumb_height`,`thumb_type`,`thumb_color`,`thumb_previewBase64`,`thumb_duration`,`thumb_hasAudio`,`thumb_bitrate`,`thumb_size`,`thumb_andropovType`,`thumb_extService_name`,`thumb_extService_id`,`thumb_extService_mp4Url`,`thumb_extService_data_name`,`thumb_extService_data_oId`,`thumb_extService_data_vId`,`thumb_extService_data_hash`,`video_time`,`video_andropovType`,`video_thumb_uuid`,`video_thumb_width`,`video_thumb_height`,`video_thumb_type`,`video_thumb_color`,`video_thumb_previewBase64`,`video_thumb_duration`,`video_thumb_hasAudio`,`video_thumb_bitrate`,`video_thumb_size`,`video_thumb_andropovType`,`video_thumb_extService_name`,`video_thumb_extService_id`,`video_thumb_extService_mp4Url`,`video_thumb_extService_data_name`,`video_thumb_extService_data_oId`,`video_thumb_extService_data_vId`,`video_thumb_extService_data_hash`,`video_extService_name`,`video_extService_id`,`video_extService_mp4Url`,`video_extService_data_name`,`video_extService_data_oId`,`video_extService_data_vId`,`video_extService_data_hash`,`movie_bitrate`,`movie_duration`,`movie_hasAudio`,`movie_andropovType`,`movie_thumb_uuid`,`movie_thumb_width`,`movie_thumb_height`,`movie_thumb_type`,`movie_thumb_color`,`movie_thumb_previewBase64`,`movie_thumb_duration`,`movie_thumb_hasAudio`,`movie_thumb_bitrate`,`movie_thumb_size`,`movie_thumb_andropovType`,`movie_thumb_extService_name`,`movie_thumb_extService_id`,`movie_thumb_extService_mp4Url`,`movie_thumb_extService_data_name`,`movie_thumb_extService_data_oId`,`movie_thumb_extService_data_vId`,`movie_thumb_extService_data_hash`,`link_url`,`link_title`,`link_description`,`link_domain`,`link_thumb_uuid`,`link_thumb_width`,`link_thumb_height`,`link_thumb_type`,`link_thumb_color`,`link_thumb_previewBase64`,`link_thumb_duration`,`link_thumb_hasAudio`,`link_thumb_bitrate`,`link_thumb_size`,`link_thumb_andropovType`,`link_thumb_extService_name`,`link_thumb_extService_id`,`link_thumb_extService_mp4Url`,`link_thumb_extService_data_name`,`link_thumb_extService_data_oId`,`link_thumb_extService_data_vId`,`link_thumb_extService_data_hash`,`social_text`,`social_url`,`social_avatar`,`social_name`,`social_username`,`social_time`,`social_profileLink`,`social_verified`,`social_likesCount`,`social_commentsCount`,`social_viewsCount`,`social_media`,`social_quotedPostAuthorName`,`social_quotedPostUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Writes a DBAttach, filling parameters 1 to 111. The base fields take 1 to 8, and each embedded
   * group is either bound from its object or cleared to NULL as a whole.
   */
  fun bindDBAttach(statement: SQLiteStatement, entity: DBAttach) {
    // mId is a non-null String bound directly; readDBAttach falls back to "" for it.
    statement.bindText(1, entity.mId)
    statement.bindLong(2, entity.entryId.toLong())
    // commentId and id are Longs bound without widening; entryId on the line before is an Int
    // widened to Long.
    statement.bindLong(3, entity.commentId)
    statement.bindLong(4, entity.id)
    // type is nullable text here, not an enum, so it is stored and read back exactly as given.
    val _tmp1: String? = entity.type
    if (_tmp1 == null) statement.bindNull(5) else statement.bindText(5, _tmp1)
    statement.bindText(6, entity.inAppTagName)
    statement.bindLong(7, if (entity.inAppSaveForever) 1L else 0L)
    statement.bindText(8, entity.entityHash)
    // thumb holds its eleven own columns (9 to 19), its extService (20 to 22) and that service's
    // data (23 to 26).
    val _tmp2: Embeds.DBThumb? = entity.thumb
    if (_tmp2 != null) {
      val _tmp3: String? = _tmp2.uuid
      if (_tmp3 == null) statement.bindNull(9) else statement.bindText(9, _tmp3)
      val _tmp4: Int? = _tmp2.width
      if (_tmp4 == null) statement.bindNull(10) else statement.bindLong(10, _tmp4.toLong())
      val _tmp5: Int? = _tmp2.height
      if (_tmp5 == null) statement.bindNull(11) else statement.bindLong(11, _tmp5.toLong())
      val _tmp6: String? = _tmp2.type
      if (_tmp6 == null) statement.bindNull(12) else statement.bindText(12, _tmp6)
      val _tmp7: String? = _tmp2.color
      if (_tmp7 == null) statement.bindNull(13) else statement.bindText(13, _tmp7)
      val _tmp8: String? = _tmp2.previewBase64
      if (_tmp8 == null) statement.bindNull(14) else statement.bindText(14, _tmp8)
      val _tmp9: Double? = _tmp2.duration
      if (_tmp9 == null) statement.bindNull(15) else statement.bindDouble(15, _tmp9)
      val _tmp10: Boolean? = _tmp2.hasAudio
      if (_tmp10 == null) statement.bindNull(16) else statement.bindLong(16, if (_tmp10) 1L else 0L)
      val _tmp11: Long? = _tmp2.bitrate
      if (_tmp11 == null) statement.bindNull(17) else statement.bindLong(17, _tmp11)
      val _tmp12: Long? = _tmp2.size
      if (_tmp12 == null) statement.bindNull(18) else statement.bindLong(18, _tmp12)
      val _tmp13: String? = _tmp2.andropovType
      if (_tmp13 == null) statement.bindNull(19) else statement.bindText(19, _tmp13)
      val _tmp14: Embeds.DBExtService? = _tmp2.extService
      if (_tmp14 != null) {
        val _tmp15: String? = _tmp14.name
        if (_tmp15 == null) statement.bindNull(20) else statement.bindText(20, _tmp15)
        val _tmp16: String? = _tmp14.id
        if (_tmp16 == null) statement.bindNull(21) else statement.bindText(21, _tmp16)
        val _tmp17: String? = _tmp14.mp4Url
        if (_tmp17 == null) statement.bindNull(22) else statement.bindText(22, _tmp17)
        val _tmp18: Embeds.DBExtService.Data? = _tmp14.data
        if (_tmp18 != null) {
          val _tmp19: String? = _tmp18.name
          if (_tmp19 == null) statement.bindNull(23) else statement.bindText(23, _tmp19)
          val _tmp20: String? = _tmp18.oId
          if (_tmp20 == null) statement.bindNull(24) else statement.bindText(24, _tmp20)
          val _tmp21: String? = _tmp18.vId
          if (_tmp21 == null) statement.bindNull(25) else statement.bindText(25, _tmp21)
          val _tmp22: String? = _tmp18.hash
          if (_tmp22 == null) statement.bindNull(26) else statement.bindText(26, _tmp22)
        } else {
          statement.bindNull(23)
          statement.bindNull(24)
          statement.bindNull(25)
          statement.bindNull(26)
        }
      } else {
        statement.bindNull(20)
        statement.bindNull(21)
        statement.bindNull(22)
        statement.bindNull(23)
        statement.bindNull(24)
        statement.bindNull(25)
        statement.bindNull(26)
      }
    } else {
      // A missing thumb clears 9 to 26, so readDBAttach builds no thumb, extService or data.
      statement.bindNull(9)
      statement.bindNull(10)
      statement.bindNull(11)
      statement.bindNull(12)
      statement.bindNull(13)
      statement.bindNull(14)
      statement.bindNull(15)
      statement.bindNull(16)
      statement.bindNull(17)
      statement.bindNull(18)
      statement.bindNull(19)
      statement.bindNull(20)
      statement.bindNull(21)
      statement.bindNull(22)
      statement.bindNull(23)
      statement.bindNull(24)
      statement.bindNull(25)
      statement.bindNull(26)
    }
    // video uses 27 to 53: time and andropovType (27, 28), its thumb (29 to 39), the thumb's
    // extService (40 to 42) and data (43 to 46), then its own extService (47 to 49) and data (50
    // to 53).
    val _tmp23: Embeds.DBBlockVideo? = entity.video
    if (_tmp23 != null) {
      val _tmp24: Int? = _tmp23.time
      if (_tmp24 == null) statement.bindNull(27) else statement.bindLong(27, _tmp24.toLong())
      val _tmp25: String? = _tmp23.andropovType
      if (_tmp25 == null) statement.bindNull(28) else statement.bindText(28, _tmp25)
      val _tmp26: Embeds.DBThumb? = _tmp23.thumb
      if (_tmp26 != null) {
        val _tmp27: String? = _tmp26.uuid
        if (_tmp27 == null) statement.bindNull(29) else statement.bindText(29, _tmp27)
        val _tmp28: Int? = _tmp26.width
        if (_tmp28 == null) statement.bindNull(30) else statement.bindLong(30, _tmp28.toLong())
        val _tmp29: Int? = _tmp26.height
        if (_tmp29 == null) statement.bindNull(31) else statement.bindLong(31, _tmp29.toLong())
        val _tmp30: String? = _tmp26.type
        if (_tmp30 == null) statement.bindNull(32) else statement.bindText(32, _tmp30)
        val _tmp31: String? = _tmp26.color
        if (_tmp31 == null) statement.bindNull(33) else statement.bindText(33, _tmp31)
        val _tmp32: String? = _tmp26.previewBase64
        if (_tmp32 == null) statement.bindNull(34) else statement.bindText(34, _tmp32)
        val _tmp33: Double? = _tmp26.duration
        if (_tmp33 == null) statement.bindNull(35) else statement.bindDouble(35, _tmp33)
        val _tmp34: Boolean? = _tmp26.hasAudio
        if (_tmp34 == null) statement.bindNull(36) else statement.bindLong(36, if (_tmp34) 1L else 0L)
        val _tmp35: Long? = _tmp26.bitrate
        if (_tmp35 == null) statement.bindNull(37) else statement.bindLong(37, _tmp35)
        val _tmp36: Long? = _tmp26.size
        if (_tmp36 == null) statement.bindNull(38) else statement.bindLong(38, _tmp36)
        val _tmp37: String? = _tmp26.andropovType
        if (_tmp37 == null) statement.bindNull(39) else statement.bindText(39, _tmp37)
        val _tmp38: Embeds.DBExtService? = _tmp26.extService
        if (_tmp38 != null) {
          val _tmp39: String? = _tmp38.name
          if (_tmp39 == null) statement.bindNull(40) else statement.bindText(40, _tmp39)
          val _tmp40: String? = _tmp38.id
          if (_tmp40 == null) statement.bindNull(41) else statement.bindText(41, _tmp40)
          val _tmp41: String? = _tmp38.mp4Url
          if (_tmp41 == null) statement.bindNull(42) else statement.bindText(42, _tmp41)
          val _tmp42: Embeds.DBExtService.Data? = _tmp38.data
          if (_tmp42 != null) {
            val _tmp43: String? = _tmp42.name
            if (_tmp43 == null) statement.bindNull(43) else statement.bindText(43, _tmp43)
            val _tmp44: String? = _tmp42.oId
            if (_tmp44 == null) statement.bindNull(44) else statement.bindText(44, _tmp44)
            val _tmp45: String? = _tmp42.vId
            if (_tmp45 == null) statement.bindNull(45) else statement.bindText(45, _tmp45)
            val _tmp46: String? = _tmp42.hash
            if (_tmp46 == null) statement.bindNull(46) else statement.bindText(46, _tmp46)
          } else {
            statement.bindNull(43)
            statement.bindNull(44)
            statement.bindNull(45)
            statement.bindNull(46)
          }
        } else {
          statement.bindNull(40)
          statement.bindNull(41)
          statement.bindNull(42)
          statement.bindNull(43)
          statement.bindNull(44)
          statement.bindNull(45)
          statement.bindNull(46)
        }
      } else {
        statement.bindNull(29)
        statement.bindNull(30)
        statement.bindNull(31)
        statement.bindNull(32)
        statement.bindNull(33)
        statement.bindNull(34)
        statement.bindNull(35)
        statement.bindNull(36)
        statement.bindNull(37)
        statement.bindNull(38)
        statement.bindNull(39)
        statement.bindNull(40)
        statement.bindNull(41)
        statement.bindNull(42)
        statement.bindNull(43)
        statement.bindNull(44)
        statement.bindNull(45)
        statement.bindNull(46)
      }
      // The video's own extService is separate from its thumb's and lands at 47 to 53.
      val _tmp47: Embeds.DBExtService? = _tmp23.extService
      if (_tmp47 != null) {
        val _tmp48: String? = _tmp47.name
        if (_tmp48 == null) statement.bindNull(47) else statement.bindText(47, _tmp48)
        val _tmp49: String? = _tmp47.id
        if (_tmp49 == null) statement.bindNull(48) else statement.bindText(48, _tmp49)
        val _tmp50: String? = _tmp47.mp4Url
        if (_tmp50 == null) statement.bindNull(49) else statement.bindText(49, _tmp50)
        val _tmp51: Embeds.DBExtService.Data? = _tmp47.data
        if (_tmp51 != null) {
          val _tmp52: String? = _tmp51.name
          if (_tmp52 == null) statement.bindNull(50) else statement.bindText(50, _tmp52)
          val _tmp53: String? = _tmp51.oId
          if (_tmp53 == null) statement.bindNull(51) else statement.bindText(51, _tmp53)
          val _tmp54: String? = _tmp51.vId
          if (_tmp54 == null) statement.bindNull(52) else statement.bindText(52, _tmp54)
          val _tmp55: String? = _tmp51.hash
          if (_tmp55 == null) statement.bindNull(53) else statement.bindText(53, _tmp55)
        } else {
          statement.bindNull(50)
          statement.bindNull(51)
          statement.bindNull(52)
          statement.bindNull(53)
        }
      } else {
        statement.bindNull(47)
        statement.bindNull(48)
        statement.bindNull(49)
        statement.bindNull(50)
        statement.bindNull(51)
        statement.bindNull(52)
        statement.bindNull(53)
      }
    } else {
      // With no video, every column from 27 to 53 is NULL.
      statement.bindNull(27)
      statement.bindNull(28)
      statement.bindNull(29)
      statement.bindNull(30)
      statement.bindNull(31)
      statement.bindNull(32)
      statement.bindNull(33)
      statement.bindNull(34)
      statement.bindNull(35)
      statement.bindNull(36)
      statement.bindNull(37)
      statement.bindNull(38)
      statement.bindNull(39)
      statement.bindNull(40)
      statement.bindNull(41)
      statement.bindNull(42)
      statement.bindNull(43)
      statement.bindNull(44)
      statement.bindNull(45)
      statement.bindNull(46)
      statement.bindNull(47)
      statement.bindNull(48)
      statement.bindNull(49)
      statement.bindNull(50)
      statement.bindNull(51)
      statement.bindNull(52)
      statement.bindNull(53)
    }
    // movie holds bitrate, duration, hasAudio and andropovType (54 to 57), then its thumb (58 to
    // 68), the thumb's extService (69 to 71) and data (72 to 75).
    val _tmp56: Embeds.DBBlockMovie? = entity.movie
    if (_tmp56 != null) {
      val _tmp57: Long? = _tmp56.bitrate
      if (_tmp57 == null) statement.bindNull(54) else statement.bindLong(54, _tmp57)
      // The movie's duration is a Double bound with bindDouble, separate from the thumb's duration
      // at 64.
      val _tmp58: Double? = _tmp56.duration
      if (_tmp58 == null) statement.bindNull(55) else statement.bindDouble(55, _tmp58)
      val _tmp59: Boolean? = _tmp56.hasAudio
      if (_tmp59 == null) statement.bindNull(56) else statement.bindLong(56, if (_tmp59) 1L else 0L)
      val _tmp60: String? = _tmp56.andropovType
      if (_tmp60 == null) statement.bindNull(57) else statement.bindText(57, _tmp60)
      val _tmp61: Embeds.DBThumb? = _tmp56.thumb
      if (_tmp61 != null) {
        val _tmp62: String? = _tmp61.uuid
        if (_tmp62 == null) statement.bindNull(58) else statement.bindText(58, _tmp62)
        val _tmp63: Int? = _tmp61.width
        if (_tmp63 == null) statement.bindNull(59) else statement.bindLong(59, _tmp63.toLong())
        val _tmp64: Int? = _tmp61.height
        if (_tmp64 == null) statement.bindNull(60) else statement.bindLong(60, _tmp64.toLong())
        val _tmp65: String? = _tmp61.type
        if (_tmp65 == null) statement.bindNull(61) else statement.bindText(61, _tmp65)
        val _tmp66: String? = _tmp61.color
        if (_tmp66 == null) statement.bindNull(62) else statement.bindText(62, _tmp66)
        val _tmp67: String? = _tmp61.previewBase64
        if (_tmp67 == null) statement.bindNull(63) else statement.bindText(63, _tmp67)
        val _tmp68: Double? = _tmp61.duration
        if (_tmp68 == null) statement.bindNull(64) else statement.bindDouble(64, _tmp68)
        val _tmp69: Boolean? = _tmp61.hasAudio
        if (_tmp69 == null) statement.bindNull(65) else statement.bindLong(65, if (_tmp69) 1L else 0L)
        val _tmp70: Long? = _tmp61.bitrate
        if (_tmp70 == null) statement.bindNull(66) else statement.bindLong(66, _tmp70)
        val _tmp71: Long? = _tmp61.size
        if (_tmp71 == null) statement.bindNull(67) else statement.bindLong(67, _tmp71)
        val _tmp72: String? = _tmp61.andropovType
        if (_tmp72 == null) statement.bindNull(68) else statement.bindText(68, _tmp72)
        val _tmp73: Embeds.DBExtService? = _tmp61.extService
        if (_tmp73 != null) {
          val _tmp74: String? = _tmp73.name
          if (_tmp74 == null) statement.bindNull(69) else statement.bindText(69, _tmp74)
          val _tmp75: String? = _tmp73.id
          if (_tmp75 == null) statement.bindNull(70) else statement.bindText(70, _tmp75)
          val _tmp76: String? = _tmp73.mp4Url
          if (_tmp76 == null) statement.bindNull(71) else statement.bindText(71, _tmp76)
          val _tmp77: Embeds.DBExtService.Data? = _tmp73.data
          if (_tmp77 != null) {
            val _tmp78: String? = _tmp77.name
            if (_tmp78 == null) statement.bindNull(72) else statement.bindText(72, _tmp78)
            val _tmp79: String? = _tmp77.oId
            if (_tmp79 == null) statement.bindNull(73) else statement.bindText(73, _tmp79)
            val _tmp80: String? = _tmp77.vId
            if (_tmp80 == null) statement.bindNull(74) else statement.bindText(74, _tmp80)
            val _tmp81: String? = _tmp77.hash
            if (_tmp81 == null) statement.bindNull(75) else statement.bindText(75, _tmp81)
          } else {
            statement.bindNull(72)
            statement.bindNull(73)
            statement.bindNull(74)
            statement.bindNull(75)
          }
        } else {
          statement.bindNull(69)
          statement.bindNull(70)
          statement.bindNull(71)
          statement.bindNull(72)
          statement.bindNull(73)
          statement.bindNull(74)
          statement.bindNull(75)
        }
      } else {
        statement.bindNull(58)
        statement.bindNull(59)
        statement.bindNull(60)
        statement.bindNull(61)
        statement.bindNull(62)
        statement.bindNull(63)
        statement.bindNull(64)
        statement.bindNull(65)
        statement.bindNull(66)
        statement.bindNull(67)
        statement.bindNull(68)
        statement.bindNull(69)
        statement.bindNull(70)
        statement.bindNull(71)
        statement.bindNull(72)
        statement.bindNull(73)
        statement.bindNull(74)
        statement.bindNull(75)
      }
    } else {
      // With no movie, every column from 54 to 75 is NULL.
      statement.bindNull(54)
      statement.bindNull(55)
      statement.bindNull(56)
      statement.bindNull(57)
      statement.bindNull(58)
      statement.bindNull(59)
      statement.bindNull(60)
      statement.bindNull(61)
      statement.bindNull(62)
      statement.bindNull(63)
      statement.bindNull(64)
      statement.bindNull(65)
      statement.bindNull(66)
      statement.bindNull(67)
      statement.bindNull(68)
      statement.bindNull(69)
      statement.bindNull(70)
      statement.bindNull(71)
      statement.bindNull(72)
      statement.bindNull(73)
      statement.bindNull(74)
      statement.bindNull(75)
    }
    // link uses 76 to 97: four own columns, then thumb (80 to 90), extService (91 to 93) and data
    // (94 to 97).
    val _tmp82: Embeds.DBBlockLink? = entity.link
    if (_tmp82 != null) {
      val _tmp83: String? = _tmp82.url
      if (_tmp83 == null) statement.bindNull(76) else statement.bindText(76, _tmp83)
      val _tmp84: String? = _tmp82.title
      if (_tmp84 == null) statement.bindNull(77) else statement.bindText(77, _tmp84)
      val _tmp85: String? = _tmp82.description
      if (_tmp85 == null) statement.bindNull(78) else statement.bindText(78, _tmp85)
      val _tmp86: String? = _tmp82.domain
      if (_tmp86 == null) statement.bindNull(79) else statement.bindText(79, _tmp86)
      val _tmp87: Embeds.DBThumb? = _tmp82.thumb
      if (_tmp87 != null) {
        val _tmp88: String? = _tmp87.uuid
        if (_tmp88 == null) statement.bindNull(80) else statement.bindText(80, _tmp88)
        val _tmp89: Int? = _tmp87.width
        if (_tmp89 == null) statement.bindNull(81) else statement.bindLong(81, _tmp89.toLong())
        val _tmp90: Int? = _tmp87.height
        if (_tmp90 == null) statement.bindNull(82) else statement.bindLong(82, _tmp90.toLong())
        val _tmp91: String? = _tmp87.type
        if (_tmp91 == null) statement.bindNull(83) else statement.bindText(83, _tmp91)
        val _tmp92: String? = _tmp87.color
        if (_tmp92 == null) statement.bindNull(84) else statement.bindText(84, _tmp92)
        val _tmp93: String? = _tmp87.previewBase64
        if (_tmp93 == null) statement.bindNull(85) else statement.bindText(85, _tmp93)
        val _tmp94: Double? = _tmp87.duration
        if (_tmp94 == null) statement.bindNull(86) else statement.bindDouble(86, _tmp94)
        val _tmp95: Boolean? = _tmp87.hasAudio
        if (_tmp95 == null) statement.bindNull(87) else statement.bindLong(87, if (_tmp95) 1L else 0L)
        val _tmp96: Long? = _tmp87.bitrate
        if (_tmp96 == null) statement.bindNull(88) else statement.bindLong(88, _tmp96)
        val _tmp97: Long? = _tmp87.size
        if (_tmp97 == null) statement.bindNull(89) else statement.bindLong(89, _tmp97)
        val _tmp98: String? = _tmp87.andropovType
        if (_tmp98 == null) statement.bindNull(90) else statement.bindText(90, _tmp98)
        val _tmp99: Embeds.DBExtService? = _tmp87.extService
        if (_tmp99 != null) {
          val _tmp100: String? = _tmp99.name
          if (_tmp100 == null) statement.bindNull(91) else statement.bindText(91, _tmp100)
          val _tmp101: String? = _tmp99.id
          if (_tmp101 == null) statement.bindNull(92) else statement.bindText(92, _tmp101)
          val _tmp102: String? = _tmp99.mp4Url
          if (_tmp102 == null) statement.bindNull(93) else statement.bindText(93, _tmp102)
          val _tmp103: Embeds.DBExtService.Data? = _tmp99.data
          if (_tmp103 != null) {
            val _tmp104: String? = _tmp103.name
            if (_tmp104 == null) statement.bindNull(94) else statement.bindText(94, _tmp104)
            val _tmp105: String? = _tmp103.oId
            if (_tmp105 == null) statement.bindNull(95) else statement.bindText(95, _tmp105)
            val _tmp106: String? = _tmp103.vId
            if (_tmp106 == null) statement.bindNull(96) else statement.bindText(96, _tmp106)
            val _tmp107: String? = _tmp103.hash
            if (_tmp107 == null) statement.bindNull(97) else statement.bindText(97, _tmp107)
          } else {
            statement.bindNull(94)
            statement.bindNull(95)
            statement.bindNull(96)
            statement.bindNull(97)
          }
        } else {
          statement.bindNull(91)
          statement.bindNull(92)
          statement.bindNull(93)
          statement.bindNull(94)
          statement.bindNull(95)
          statement.bindNull(96)
          statement.bindNull(97)
        }
      } else {
        statement.bindNull(80)
        statement.bindNull(81)
        statement.bindNull(82)
        statement.bindNull(83)
        statement.bindNull(84)
        statement.bindNull(85)
        statement.bindNull(86)
        statement.bindNull(87)
        statement.bindNull(88)
        statement.bindNull(89)
        statement.bindNull(90)
        statement.bindNull(91)
        statement.bindNull(92)
        statement.bindNull(93)
        statement.bindNull(94)
        statement.bindNull(95)
        statement.bindNull(96)
        statement.bindNull(97)
      }
    } else {
      // With no link, every column from 76 to 97 is NULL.
      statement.bindNull(76)
      statement.bindNull(77)
      statement.bindNull(78)
      statement.bindNull(79)
      statement.bindNull(80)
      statement.bindNull(81)
      statement.bindNull(82)
      statement.bindNull(83)
      statement.bindNull(84)
      statement.bindNull(85)
      statement.bindNull(86)
      statement.bindNull(87)
      statement.bindNull(88)
      statement.bindNull(89)
      statement.bindNull(90)
      statement.bindNull(91)
      statement.bindNull(92)
      statement.bindNull(93)
      statement.bindNull(94)
      statement.bindNull(95)
      statement.bindNull(96)
      statement.bindNull(97)
    }
    // social is the last group, 98 to 111, laid out like the block's social group but shifted.
    // likesCount and commentsCount are non-null.
    val _tmp108: Embeds.DBBlockSocial? = entity.social
    if (_tmp108 != null) {
      val _tmp109: String? = _tmp108.text
      if (_tmp109 == null) statement.bindNull(98) else statement.bindText(98, _tmp109)
      val _tmp110: String? = _tmp108.url
      if (_tmp110 == null) statement.bindNull(99) else statement.bindText(99, _tmp110)
      val _tmp111: String? = _tmp108.avatar
      if (_tmp111 == null) statement.bindNull(100) else statement.bindText(100, _tmp111)
      val _tmp112: String? = _tmp108.name
      if (_tmp112 == null) statement.bindNull(101) else statement.bindText(101, _tmp112)
      val _tmp113: String? = _tmp108.username
      if (_tmp113 == null) statement.bindNull(102) else statement.bindText(102, _tmp113)
      val _tmp114: Long? = _tmp108.time
      if (_tmp114 == null) statement.bindNull(103) else statement.bindLong(103, _tmp114)
      val _tmp115: String? = _tmp108.profileLink
      if (_tmp115 == null) statement.bindNull(104) else statement.bindText(104, _tmp115)
      val _tmp116: Boolean? = _tmp108.verified
      if (_tmp116 == null) statement.bindNull(105) else statement.bindLong(105, if (_tmp116) 1L else 0L)
      statement.bindLong(106, _tmp108.likesCount)
      statement.bindLong(107, _tmp108.commentsCount.toLong())
      val _tmp117: String? = _tmp108.viewsCount
      if (_tmp117 == null) statement.bindNull(108) else statement.bindText(108, _tmp117)
      val _tmp118: String? = _tmp108.media
      if (_tmp118 == null) statement.bindNull(109) else statement.bindText(109, _tmp118)
      val _tmp119: String? = _tmp108.quotedPostAuthorName
      if (_tmp119 == null) statement.bindNull(110) else statement.bindText(110, _tmp119)
      val _tmp120: String? = _tmp108.quotedPostUrl
      if (_tmp120 == null) statement.bindNull(111) else statement.bindText(111, _tmp120)
    } else {
      // An absent social writes NULL to all fourteen columns, the two counts included, so
      // readDBAttach returns social = null.
      statement.bindNull(98)
      statement.bindNull(99)
      statement.bindNull(100)
      statement.bindNull(101)
      statement.bindNull(102)
      statement.bindNull(103)
      statement.bindNull(104)
      statement.bindNull(105)
      statement.bindNull(106)
      statement.bindNull(107)
      statement.bindNull(108)
      statement.bindNull(109)
      statement.bindNull(110)
      statement.bindNull(111)
    }
  }

  /**
   * Rebuilds a DBAttach from the current row, with the same name lookup and per-group hasAny tests
   * as readDBBlock. The three media groups (thumb, video, movie) each carry their own nested
   * thumb, extService and data.
   */
  fun readDBAttach(statement: SQLiteStatement): DBAttach {
    // mId and the other base columns come first; a query that selects only some of them still
    // produces an attach.
    val _columnIndexOfMId: Int = getColumnIndex(statement, "mId")
    val _columnIndexOfEntryId: Int = getColumnIndex(statement, "entryId")
    val _columnIndexOfCommentId: Int = getColumnIndex(statement, "commentId")
    val _columnIndexOfId: Int = getColumnIndex(statement, "id")
    val _columnIndexOfType: Int = getColumnIndex(statement, "type")
    val _columnIndexOfInAppTagName: Int = getColumnIndex(statement, "inAppTagName")
    val _columnIndexOfInAppSaveForever: Int = getColumnIndex(statement, "inAppSaveForever")
    val _columnIndexOfEntityHash: Int = getColumnIndex(statement, "entityHash")
    val _columnIndexOfThumbUuid: Int = getColumnIndex(statement, "thumb_uuid")
    val _columnIndexOfThumbWidth: Int = getColumnIndex(statement, "thumb_width")
    val _columnIndexOfThumbHeight: Int = getColumnIndex(statement, "thumb_height")
    val _columnIndexOfThumbType: Int = getColumnIndex(statement, "thumb_type")
    val _columnIndexOfThumbColor: Int = getColumnIndex(statement, "thumb_color")
    val _columnIndexOfThumbPreviewBase64: Int = getColumnIndex(statement, "thumb_previewBase64")
    val _columnIndexOfThumbDuration: Int = getColumnIndex(statement, "thumb_duration")
    val _columnIndexOfThumbHasAudio: Int = getColumnIndex(statement, "thumb_hasAudio")
    val _columnIndexOfThumbBitrate: Int = getColumnIndex(statement, "thumb_bitrate")
    val _columnIndexOfThumbSize: Int = getColumnIndex(statement, "thumb_size")
    val _columnIndexOfThumbAndropovType: Int = getColumnIndex(statement, "thumb_andropovType")
    val _columnIndexOfThumbExtServiceName: Int = getColumnIndex(statement, "thumb_extService_name")
    val _columnIndexOfThumbExtServiceId: Int = getColumnIndex(statement, "thumb_extService_id")
    val _columnIndexOfThumbExtServiceMp4Url: Int = getColumnIndex(statement, "thumb_extService_mp4Url")
    val _columnIndexOfThumbExtServiceDataName: Int = getColumnIndex(statement, "thumb_extService_data_name")
    val _columnIndexOfThumbExtServiceDataOId: Int = getColumnIndex(statement, "thumb_extService_data_oId")
    val _columnIndexOfThumbExtServiceDataVId: Int = getColumnIndex(statement, "thumb_extService_data_vId")
    val _columnIndexOfThumbExtServiceDataHash: Int = getColumnIndex(statement, "thumb_extService_data_hash")
    val _columnIndexOfVideoTime: Int = getColumnIndex(statement, "video_time")
    val _columnIndexOfVideoAndropovType: Int = getColumnIndex(statement, "video_andropovType")
    val _columnIndexOfVideoThumbUuid: Int = getColumnIndex(statement, "video_thumb_uuid")
    val _columnIndexOfVideoThumbWidth: Int = getColumnIndex(statement, "video_thumb_width")
    val _columnIndexOfVideoThumbHeight: Int = getColumnIndex(statement, "video_thumb_height")
    val _columnIndexOfVideoThumbType: Int = getColumnIndex(statement, "video_thumb_type")
    val _columnIndexOfVideoThumbColor: Int = getColumnIndex(statement, "video_thumb_color")
    val _columnIndexOfVideoThumbPreviewBase64: Int = getColumnIndex(statement, "video_thumb_previewBase64")
    val _columnIndexOfVideoThumbDuration: Int = getColumnIndex(statement, "video_thumb_duration")
    val _columnIndexOfVideoThumbHasAudio: Int = getColumnIndex(statement, "video_thumb_hasAudio")
    val _columnIndexOfVideoThumbBitrate: Int = getColumnIndex(statement, "video_thumb_bitrate")
    val _columnIndexOfVideoThumbSize: Int = getColumnIndex(statement, "video_thumb_size")
    val _columnIndexOfVideoThumbAndropovType: Int = getColumnIndex(statement, "video_thumb_andropovType")
    val _columnIndexOfVideoThumbExtServiceName: Int = getColumnIndex(statement, "video_thumb_extService_name")
    val _columnIndexOfVideoThumbExtServiceId: Int = getColumnIndex(statement, "video_thumb_extService_id")
    val _columnIndexOfVideoThumbExtServiceMp4Url: Int = getColumnIndex(statement, "video_thumb_extService_mp4Url")
    val _columnIndexOfVideoThumbExtServiceDataName: Int = getColumnIndex(statement, "video_thumb_extService_data_name")
    val _columnIndexOfVideoThumbExtServiceDataOId: Int = getColumnIndex(statement, "video_thumb_extService_data_oId")
    val _columnIndexOfVideoThumbExtServiceDataVId: Int = getColumnIndex(statement, "video_thumb_extService_data_vId")
    val _columnIndexOfVideoThumbExtServiceDataHash: Int = getColumnIndex(statement, "video_thumb_extService_data_hash")
    val _columnIndexOfVideoExtServiceName: Int = getColumnIndex(statement, "video_extService_name")
    val _columnIndexOfVideoExtServiceId: Int = getColumnIndex(statement, "video_extService_id")
    val _columnIndexOfVideoExtServiceMp4Url: Int = getColumnIndex(statement, "video_extService_mp4Url")
    val _columnIndexOfVideoExtServiceDataName: Int = getColumnIndex(statement, "video_extService_data_name")
    val _columnIndexOfVideoExtServiceDataOId: Int = getColumnIndex(statement, "video_extService_data_oId")
    val _columnIndexOfVideoExtServiceDataVId: Int = getColumnIndex(statement, "video_extService_data_vId")
    val _columnIndexOfVideoExtServiceDataHash: Int = getColumnIndex(statement, "video_extService_data_hash")
    val _columnIndexOfMovieBitrate: Int = getColumnIndex(statement, "movie_bitrate")
    val _columnIndexOfMovieDuration: Int = getColumnIndex(statement, "movie_duration")
    val _columnIndexOfMovieHasAudio: Int = getColumnIndex(statement, "movie_hasAudio")
    val _columnIndexOfMovieAndropovType: Int = getColumnIndex(statement, "movie_andropovType")
    val _columnIndexOfMovieThumbUuid: Int = getColumnIndex(statement, "movie_thumb_uuid")
    val _columnIndexOfMovieThumbWidth: Int = getColumnIndex(statement, "movie_thumb_width")
    val _columnIndexOfMovieThumbHeight: Int = getColumnIndex(statement, "movie_thumb_height")
    val _columnIndexOfMovieThumbType: Int = getColumnIndex(statement, "movie_thumb_type")
    val _columnIndexOfMovieThumbColor: Int = getColumnIndex(statement, "movie_thumb_color")
    val _columnIndexOfMovieThumbPreviewBase64: Int = getColumnIndex(statement, "movie_thumb_previewBase64")
    val _columnIndexOfMovieThumbDuration: Int = getColumnIndex(statement, "movie_thumb_duration")
    val _columnIndexOfMovieThumbHasAudio: Int = getColumnIndex(statement, "movie_thumb_hasAudio")
    val _columnIndexOfMovieThumbBitrate: Int = getColumnIndex(statement, "movie_thumb_bitrate")
    val _columnIndexOfMovieThumbSize: Int = getColumnIndex(statement, "movie_thumb_size")
    val _columnIndexOfMovieThumbAndropovType: Int = getColumnIndex(statement, "movie_thumb_andropovType")
    val _columnIndexOfMovieThumbExtServiceName: Int = getColumnIndex(statement, "movie_thumb_extService_name")
    val _columnIndexOfMovieThumbExtServiceId: Int = getColumnIndex(statement, "movie_thumb_extService_id")
    val _columnIndexOfMovieThumbExtServiceMp4Url: Int = getColumnIndex(statement, "movie_thumb_extService_mp4Url")
    val _columnIndexOfMovieThumbExtServiceDataName: Int = getColumnIndex(statement, "movie_thumb_extService_data_name")
    val _columnIndexOfMovieThumbExtServiceDataOId: Int = getColumnIndex(statement, "movie_thumb_extService_data_oId")
    val _columnIndexOfMovieThumbExtServiceDataVId: Int = getColumnIndex(statement, "movie_thumb_extService_data_vId")
    val _columnIndexOfMovieThumbExtServiceDataHash: Int = getColumnIndex(statement, "movie_thumb_extService_data_hash")
    val _columnIndexOfLinkUrl: Int = getColumnIndex(statement, "link_url")
    val _columnIndexOfLinkTitle: Int = getColumnIndex(statement, "link_title")
    val _columnIndexOfLinkDescription: Int = getColumnIndex(statement, "link_description")
    val _columnIndexOfLinkDomain: Int = getColumnIndex(statement, "link_domain")
    val _columnIndexOfLinkThumbUuid: Int = getColumnIndex(statement, "link_thumb_uuid")
    val _columnIndexOfLinkThumbWidth: Int = getColumnIndex(statement, "link_thumb_width")
    val _columnIndexOfLinkThumbHeight: Int = getColumnIndex(statement, "link_thumb_height")
    val _columnIndexOfLinkThumbType: Int = getColumnIndex(statement, "link_thumb_type")
    val _columnIndexOfLinkThumbColor: Int = getColumnIndex(statement, "link_thumb_color")
    val _columnIndexOfLinkThumbPreviewBase64: Int = getColumnIndex(statement, "link_thumb_previewBase64")
    val _columnIndexOfLinkThumbDuration: Int = getColumnIndex(statement, "link_thumb_duration")
    val _columnIndexOfLinkThumbHasAudio: Int = getColumnIndex(statement, "link_thumb_hasAudio")
    val _columnIndexOfLinkThumbBitrate: Int = getColumnIndex(statement, "link_thumb_bitrate")
    val _columnIndexOfLinkThumbSize: Int = getColumnIndex(statement, "link_thumb_size")
    val _columnIndexOfLinkThumbAndropovType: Int = getColumnIndex(statement, "link_thumb_andropovType")
    val _columnIndexOfLinkThumbExtServiceName: Int = getColumnIndex(statement, "link_thumb_extService_name")
    val _columnIndexOfLinkThumbExtServiceId: Int = getColumnIndex(statement, "link_thumb_extService_id")
    val _columnIndexOfLinkThumbExtServiceMp4Url: Int = getColumnIndex(statement, "link_thumb_extService_mp4Url")
    val _columnIndexOfLinkThumbExtServiceDataName: Int = getColumnIndex(statement, "link_thumb_extService_data_name")
    val _columnIndexOfLinkThumbExtServiceDataOId: Int = getColumnIndex(statement, "link_thumb_extService_data_oId")
    val _columnIndexOfLinkThumbExtServiceDataVId: Int = getColumnIndex(statement, "link_thumb_extService_data_vId")
    val _columnIndexOfLinkThumbExtServiceDataHash: Int = getColumnIndex(statement, "link_thumb_extService_data_hash")
    val _columnIndexOfSocialText: Int = getColumnIndex(statement, "social_text")
    val _columnIndexOfSocialUrl: Int = getColumnIndex(statement, "social_url")
    val _columnIndexOfSocialAvatar: Int = getColumnIndex(statement, "social_avatar")
    val _columnIndexOfSocialName: Int = getColumnIndex(statement, "social_name")
    val _columnIndexOfSocialUsername: Int = getColumnIndex(statement, "social_username")
    val _columnIndexOfSocialTime: Int = getColumnIndex(statement, "social_time")
    val _columnIndexOfSocialProfileLink: Int = getColumnIndex(statement, "social_profileLink")
    val _columnIndexOfSocialVerified: Int = getColumnIndex(statement, "social_verified")
    val _columnIndexOfSocialLikesCount: Int = getColumnIndex(statement, "social_likesCount")
    val _columnIndexOfSocialCommentsCount: Int = getColumnIndex(statement, "social_commentsCount")
    val _columnIndexOfSocialViewsCount: Int = getColumnIndex(statement, "social_viewsCount")
    val _columnIndexOfSocialMedia: Int = getColumnIndex(statement, "social_media")
    val _columnIndexOfSocialQuotedPostAuthorName: Int = getColumnIndex(statement, "social_quotedPostAuthorName")
    val _columnIndexOfSocialQuotedPostUrl: Int = getColumnIndex(statement, "social_quotedPostUrl")
    // The top-level thumb test covers its eighteen columns, its nested extService and data
    // included.
    val _tmpThumbThumbEmb: Embeds.DBThumb?
    if (statement.hasAny(_columnIndexOfThumbUuid, _columnIndexOfThumbWidth, _columnIndexOfThumbHeight, _columnIndexOfThumbType, _columnIndexOfThumbColor, _columnIndexOfThumbPreviewBase64, _columnIndexOfThumbDuration, _columnIndexOfThumbHasAudio, _columnIndexOfThumbBitrate, _columnIndexOfThumbSize, _columnIndexOfThumbAndropovType, _columnIndexOfThumbExtServiceName, _columnIndexOfThumbExtServiceId, _columnIndexOfThumbExtServiceMp4Url, _columnIndexOfThumbExtServiceDataName, _columnIndexOfThumbExtServiceDataOId, _columnIndexOfThumbExtServiceDataVId, _columnIndexOfThumbExtServiceDataHash)) {
      val _tmpThumbExtServiceExtServiceEmb: Embeds.DBExtService?
      if (statement.hasAny(_columnIndexOfThumbExtServiceName, _columnIndexOfThumbExtServiceId, _columnIndexOfThumbExtServiceMp4Url, _columnIndexOfThumbExtServiceDataName, _columnIndexOfThumbExtServiceDataOId, _columnIndexOfThumbExtServiceDataVId, _columnIndexOfThumbExtServiceDataHash)) {
        val _tmpThumbExtServiceDataDataEmb: Embeds.DBExtService.Data?
        if (statement.hasAny(_columnIndexOfThumbExtServiceDataName, _columnIndexOfThumbExtServiceDataOId, _columnIndexOfThumbExtServiceDataVId, _columnIndexOfThumbExtServiceDataHash)) {
          _tmpThumbExtServiceDataDataEmb = Embeds.DBExtService.Data(
              name = if (_columnIndexOfThumbExtServiceDataName == -1 || statement.isNull(_columnIndexOfThumbExtServiceDataName)) null else statement.getText(_columnIndexOfThumbExtServiceDataName),
              oId = if (_columnIndexOfThumbExtServiceDataOId == -1 || statement.isNull(_columnIndexOfThumbExtServiceDataOId)) null else statement.getText(_columnIndexOfThumbExtServiceDataOId),
              vId = if (_columnIndexOfThumbExtServiceDataVId == -1 || statement.isNull(_columnIndexOfThumbExtServiceDataVId)) null else statement.getText(_columnIndexOfThumbExtServiceDataVId),
              hash = if (_columnIndexOfThumbExtServiceDataHash == -1 || statement.isNull(_columnIndexOfThumbExtServiceDataHash)) null else statement.getText(_columnIndexOfThumbExtServiceDataHash),
          )
        } else {
          _tmpThumbExtServiceDataDataEmb = null
        }
        _tmpThumbExtServiceExtServiceEmb = Embeds.DBExtService(
            name = if (_columnIndexOfThumbExtServiceName == -1 || statement.isNull(_columnIndexOfThumbExtServiceName)) null else statement.getText(_columnIndexOfThumbExtServiceName),
            id = if (_columnIndexOfThumbExtServiceId == -1 || statement.isNull(_columnIndexOfThumbExtServiceId)) null else statement.getText(_columnIndexOfThumbExtServiceId),
            mp4Url = if (_columnIndexOfThumbExtServiceMp4Url == -1 || statement.isNull(_columnIndexOfThumbExtServiceMp4Url)) null else statement.getText(_columnIndexOfThumbExtServiceMp4Url),
            data = _tmpThumbExtServiceDataDataEmb,
        )
      } else {
        _tmpThumbExtServiceExtServiceEmb = null
      }
      _tmpThumbThumbEmb = Embeds.DBThumb(
          uuid = if (_columnIndexOfThumbUuid == -1 || statement.isNull(_columnIndexOfThumbUuid)) null else statement.getText(_columnIndexOfThumbUuid),
          width = if (_columnIndexOfThumbWidth == -1 || statement.isNull(_columnIndexOfThumbWidth)) null else statement.getLong(_columnIndexOfThumbWidth).toInt(),
          height = if (_columnIndexOfThumbHeight == -1 || statement.isNull(_columnIndexOfThumbHeight)) null else statement.getLong(_columnIndexOfThumbHeight).toInt(),
          type = if (_columnIndexOfThumbType == -1 || statement.isNull(_columnIndexOfThumbType)) null else statement.getText(_columnIndexOfThumbType),
          color = if (_columnIndexOfThumbColor == -1 || statement.isNull(_columnIndexOfThumbColor)) null else statement.getText(_columnIndexOfThumbColor),
          previewBase64 = if (_columnIndexOfThumbPreviewBase64 == -1 || statement.isNull(_columnIndexOfThumbPreviewBase64)) null else statement.getText(_columnIndexOfThumbPreviewBase64),
          duration = if (_columnIndexOfThumbDuration == -1 || statement.isNull(_columnIndexOfThumbDuration)) null else statement.getDouble(_columnIndexOfThumbDuration),
          hasAudio = if (_columnIndexOfThumbHasAudio == -1 || statement.isNull(_columnIndexOfThumbHasAudio)) null else statement.getLong(_columnIndexOfThumbHasAudio).toInt() != 0,
          bitrate = if (_columnIndexOfThumbBitrate == -1 || statement.isNull(_columnIndexOfThumbBitrate)) null else statement.getLong(_columnIndexOfThumbBitrate),
          size = if (_columnIndexOfThumbSize == -1 || statement.isNull(_columnIndexOfThumbSize)) null else statement.getLong(_columnIndexOfThumbSize),
          andropovType = if (_columnIndexOfThumbAndropovType == -1 || statement.isNull(_columnIndexOfThumbAndropovType)) null else statement.getText(_columnIndexOfThumbAndropovType),
          extService = _tmpThumbExtServiceExtServiceEmb,
      )
    } else {
      _tmpThumbThumbEmb = null
    }
    // The video test spans its own two columns, its thumb group and its own extService group,
    // twenty-seven columns in all.
    val _tmpVideoVideoEmb: Embeds.DBBlockVideo?
    if (statement.hasAny(_columnIndexOfVideoTime, _columnIndexOfVideoAndropovType, _columnIndexOfVideoThumbUuid, _columnIndexOfVideoThumbWidth, _columnIndexOfVideoThumbHeight, _columnIndexOfVideoThumbType, _columnIndexOfVideoThumbColor, _columnIndexOfVideoThumbPreviewBase64, _columnIndexOfVideoThumbDuration, _columnIndexOfVideoThumbHasAudio, _columnIndexOfVideoThumbBitrate, _columnIndexOfVideoThumbSize, _columnIndexOfVideoThumbAndropovType, _columnIndexOfVideoThumbExtServiceName, _columnIndexOfVideoThumbExtServiceId, _columnIndexOfVideoThumbExtServiceMp4Url, _columnIndexOfVideoThumbExtServiceDataName, _columnIndexOfVideoThumbExtServiceDataOId, _columnIndexOfVideoThumbExtServiceDataVId, _columnIndexOfVideoThumbExtServiceDataHash, _columnIndexOfVideoExtServiceName, _columnIndexOfVideoExtServiceId, _columnIndexOfVideoExtServiceMp4Url, _columnIndexOfVideoExtServiceDataName, _columnIndexOfVideoExtServiceDataOId, _columnIndexOfVideoExtServiceDataVId, _columnIndexOfVideoExtServiceDataHash)) {
      // The thumb's test ignores the video's own extService, so each nested object appears only
      // when its own columns have data.
      val _tmpVideoThumbThumbEmb: Embeds.DBThumb?
      if (statement.hasAny(_columnIndexOfVideoThumbUuid, _columnIndexOfVideoThumbWidth, _columnIndexOfVideoThumbHeight, _columnIndexOfVideoThumbType, _columnIndexOfVideoThumbColor, _columnIndexOfVideoThumbPreviewBase64, _columnIndexOfVideoThumbDuration, _columnIndexOfVideoThumbHasAudio, _columnIndexOfVideoThumbBitrate, _columnIndexOfVideoThumbSize, _columnIndexOfVideoThumbAndropovType, _columnIndexOfVideoThumbExtServiceName, _columnIndexOfVideoThumbExtServiceId, _columnIndexOfVideoThumbExtServiceMp4Url, _columnIndexOfVideoThumbExtServiceDataName, _columnIndexOfVideoThumbExtServiceDataOId, _columnIndexOfVideoThumbExtServiceDataVId, _columnIndexOfVideoThumbExtServiceDataHash)) {
        val _tmpVideoThumbExtServiceExtServiceEmb: Embeds.DBExtService?
        if (statement.hasAny(_columnIndexOfVideoThumbExtServiceName, _columnIndexOfVideoThumbExtServiceId, _columnIndexOfVideoThumbExtServiceMp4Url, _columnIndexOfVideoThumbExtServiceDataName, _columnIndexOfVideoThumbExtServiceDataOId, _columnIndexOfVideoThumbExtServiceDataVId, _columnIndexOfVideoThumbExtServiceDataHash)) {
          val _tmpVideoThumbExtServiceDataDataEmb: Embeds.DBExtService.Data?
          if (statement.hasAny(_columnIndexOfVideoThumbExtServiceDataName, _columnIndexOfVideoThumbExtServiceDataOId, _columnIndexOfVideoThumbExtServiceDataVId, _columnIndexOfVideoThumbExtServiceDataHash)) {
            _tmpVideoThumbExtServiceDataDataEmb = Embeds.DBExtService.Data(
                name = if (_columnIndexOfVideoThumbExtServiceDataName == -1 || statement.isNull(_columnIndexOfVideoThumbExtServiceDataName)) null else statement.getText(_columnIndexOfVideoThumbExtServiceDataName),
                oId = if (_columnIndexOfVideoThumbExtServiceDataOId == -1 || statement.isNull(_columnIndexOfVideoThumbExtServiceDataOId)) null else statement.getText(_columnIndexOfVideoThumbExtServiceDataOId),
                vId = if (_columnIndexOfVideoThumbExtServiceDataVId == -1 || statement.isNull(_columnIndexOfVideoThumbExtServiceDataVId)) null else statement.getText(_columnIndexOfVideoThumbExtServiceDataVId),
                hash = if (_columnIndexOfVideoThumbExtServiceDataHash == -1 || statement.isNull(_columnIndexOfVideoThumbExtServiceDataHash)) null else statement.getText(_columnIndexOfVideoThumbExtServiceDataHash),
            )
          } else {
            _tmpVideoThumbExtServiceDataDataEmb = null
          }
          _tmpVideoThumbExtServiceExtServiceEmb = Embeds.DBExtService(
              name = if (_columnIndexOfVideoThumbExtServiceName == -1 || statement.isNull(_columnIndexOfVideoThumbExtServiceName)) null else statement.getText(_columnIndexOfVideoThumbExtServiceName),
              id = if (_columnIndexOfVideoThumbExtServiceId == -1 || statement.isNull(_columnIndexOfVideoThumbExtServiceId)) null else statement.getText(_columnIndexOfVideoThumbExtServiceId),
              mp4Url = if (_columnIndexOfVideoThumbExtServiceMp4Url == -1 || statement.isNull(_columnIndexOfVideoThumbExtServiceMp4Url)) null else statement.getText(_columnIndexOfVideoThumbExtServiceMp4Url),
              data = _tmpVideoThumbExtServiceDataDataEmb,
          )
        } else {
          _tmpVideoThumbExtServiceExtServiceEmb = null
        }
        _tmpVideoThumbThumbEmb = Embeds.DBThumb(
            uuid = if (_columnIndexOfVideoThumbUuid == -1 || statement.isNull(_columnIndexOfVideoThumbUuid)) null else statement.getText(_columnIndexOfVideoThumbUuid),
            width = if (_columnIndexOfVideoThumbWidth == -1 || statement.isNull(_columnIndexOfVideoThumbWidth)) null else statement.getLong(_columnIndexOfVideoThumbWidth).toInt(),
            height = if (_columnIndexOfVideoThumbHeight == -1 || statement.isNull(_columnIndexOfVideoThumbHeight)) null else statement.getLong(_columnIndexOfVideoThumbHeight).toInt(),
            type = if (_columnIndexOfVideoThumbType == -1 || statement.isNull(_columnIndexOfVideoThumbType)) null else statement.getText(_columnIndexOfVideoThumbType),
            color = if (_columnIndexOfVideoThumbColor == -1 || statement.isNull(_columnIndexOfVideoThumbColor)) null else statement.getText(_columnIndexOfVideoThumbColor),
            previewBase64 = if (_columnIndexOfVideoThumbPreviewBase64 == -1 || statement.isNull(_columnIndexOfVideoThumbPreviewBase64)) null else statement.getText(_columnIndexOfVideoThumbPreviewBase64),
            duration = if (_columnIndexOfVideoThumbDuration == -1 || statement.isNull(_columnIndexOfVideoThumbDuration)) null else statement.getDouble(_columnIndexOfVideoThumbDuration),
            hasAudio = if (_columnIndexOfVideoThumbHasAudio == -1 || statement.isNull(_columnIndexOfVideoThumbHasAudio)) null else statement.getLong(_columnIndexOfVideoThumbHasAudio).toInt() != 0,
            bitrate = if (_columnIndexOfVideoThumbBitrate == -1 || statement.isNull(_columnIndexOfVideoThumbBitrate)) null else statement.getLong(_columnIndexOfVideoThumbBitrate),
            size = if (_columnIndexOfVideoThumbSize == -1 || statement.isNull(_columnIndexOfVideoThumbSize)) null else statement.getLong(_columnIndexOfVideoThumbSize),
            andropovType = if (_columnIndexOfVideoThumbAndropovType == -1 || statement.isNull(_columnIndexOfVideoThumbAndropovType)) null else statement.getText(_columnIndexOfVideoThumbAndropovType),
            extService = _tmpVideoThumbExtServiceExtServiceEmb,
        )
      } else {
        _tmpVideoThumbThumbEmb = null
      }
      val _tmpVideoExtServiceExtServiceEmb: Embeds.DBExtService?
      if (statement.hasAny(_columnIndexOfVideoExtServiceName, _columnIndexOfVideoExtServiceId, _columnIndexOfVideoExtServiceMp4Url, _columnIndexOfVideoExtServiceDataName, _columnIndexOfVideoExtServiceDataOId, _columnIndexOfVideoExtServiceDataVId, _columnIndexOfVideoExtServiceDataHash)) {
        val _tmpVideoExtServiceDataDataEmb: Embeds.DBExtService.Data?
        if (statement.hasAny(_columnIndexOfVideoExtServiceDataName, _columnIndexOfVideoExtServiceDataOId, _columnIndexOfVideoExtServiceDataVId, _columnIndexOfVideoExtServiceDataHash)) {
          _tmpVideoExtServiceDataDataEmb = Embeds.DBExtService.Data(
              name = if (_columnIndexOfVideoExtServiceDataName == -1 || statement.isNull(_columnIndexOfVideoExtServiceDataName)) null else statement.getText(_columnIndexOfVideoExtServiceDataName),
              oId = if (_columnIndexOfVideoExtServiceDataOId == -1 || statement.isNull(_columnIndexOfVideoExtServiceDataOId)) null else statement.getText(_columnIndexOfVideoExtServiceDataOId),
              vId = if (_columnIndexOfVideoExtServiceDataVId == -1 || statement.isNull(_columnIndexOfVideoExtServiceDataVId)) null else statement.getText(_columnIndexOfVideoExtServiceDataVId),
              hash = if (_columnIndexOfVideoExtServiceDataHash == -1 || statement.isNull(_columnIndexOfVideoExtServiceDataHash)) null else statement.getText(_columnIndexOfVideoExtServiceDataHash),
          )
        } else {
          _tmpVideoExtServiceDataDataEmb = null
        }
        _tmpVideoExtServiceExtServiceEmb = Embeds.DBExtService(
            name = if (_columnIndexOfVideoExtServiceName == -1 || statement.isNull(_columnIndexOfVideoExtServiceName)) null else statement.getText(_columnIndexOfVideoExtServiceName),
            id = if (_columnIndexOfVideoExtServiceId == -1 || statement.isNull(_columnIndexOfVideoExtServiceId)) null else statement.getText(_columnIndexOfVideoExtServiceId),
            mp4Url = if (_columnIndexOfVideoExtServiceMp4Url == -1 || statement.isNull(_columnIndexOfVideoExtServiceMp4Url)) null else statement.getText(_columnIndexOfVideoExtServiceMp4Url),
            data = _tmpVideoExtServiceDataDataEmb,
        )
      } else {
        _tmpVideoExtServiceExtServiceEmb = null
      }
      _tmpVideoVideoEmb = Embeds.DBBlockVideo(
          time = if (_columnIndexOfVideoTime == -1 || statement.isNull(_columnIndexOfVideoTime)) null else statement.getLong(_columnIndexOfVideoTime).toInt(),
          andropovType = if (_columnIndexOfVideoAndropovType == -1 || statement.isNull(_columnIndexOfVideoAndropovType)) null else statement.getText(_columnIndexOfVideoAndropovType),
          thumb = _tmpVideoThumbThumbEmb,
          extService = _tmpVideoExtServiceExtServiceEmb,
      )
    } else {
      _tmpVideoVideoEmb = null
    }
    // The movie test covers its four own columns and its thumb's eighteen. bitrate, duration,
    // hasAudio and andropovType all fall back to null.
    val _tmpMovieMovieEmb: Embeds.DBBlockMovie?
    if (statement.hasAny(_columnIndexOfMovieBitrate, _columnIndexOfMovieDuration, _columnIndexOfMovieHasAudio, _columnIndexOfMovieAndropovType, _columnIndexOfMovieThumbUuid, _columnIndexOfMovieThumbWidth, _columnIndexOfMovieThumbHeight, _columnIndexOfMovieThumbType, _columnIndexOfMovieThumbColor, _columnIndexOfMovieThumbPreviewBase64, _columnIndexOfMovieThumbDuration, _columnIndexOfMovieThumbHasAudio, _columnIndexOfMovieThumbBitrate, _columnIndexOfMovieThumbSize, _columnIndexOfMovieThumbAndropovType, _columnIndexOfMovieThumbExtServiceName, _columnIndexOfMovieThumbExtServiceId, _columnIndexOfMovieThumbExtServiceMp4Url, _columnIndexOfMovieThumbExtServiceDataName, _columnIndexOfMovieThumbExtServiceDataOId, _columnIndexOfMovieThumbExtServiceDataVId, _columnIndexOfMovieThumbExtServiceDataHash)) {
      val _tmpMovieThumbThumbEmb: Embeds.DBThumb?
      if (statement.hasAny(_columnIndexOfMovieThumbUuid, _columnIndexOfMovieThumbWidth, _columnIndexOfMovieThumbHeight, _columnIndexOfMovieThumbType, _columnIndexOfMovieThumbColor, _columnIndexOfMovieThumbPreviewBase64, _columnIndexOfMovieThumbDuration, _columnIndexOfMovieThumbHasAudio, _columnIndexOfMovieThumbBitrate, _columnIndexOfMovieThumbSize, _columnIndexOfMovieThumbAndropovType, _columnIndexOfMovieThumbExtServiceName, _columnIndexOfMovieThumbExtServiceId, _columnIndexOfMovieThumbExtServiceMp4Url, _columnIndexOfMovieThumbExtServiceDataName, _columnIndexOfMovieThumbExtServiceDataOId, _columnIndexOfMovieThumbExtServiceDataVId, _columnIndexOfMovieThumbExtServiceDataHash)) {
        val _tmpMovieThumbExtServiceExtServiceEmb: Embeds.DBExtService?
        if (statement.hasAny(_columnIndexOfMovieThumbExtServiceName, _columnIndexOfMovieThumbExtServiceId, _columnIndexOfMovieThumbExtServiceMp4Url, _columnIndexOfMovieThumbExtServiceDataName, _columnIndexOfMovieThumbExtServiceDataOId, _columnIndexOfMovieThumbExtServiceDataVId, _columnIndexOfMovieThumbExtServiceDataHash)) {
          val _tmpMovieThumbExtServiceDataDataEmb: Embeds.DBExtService.Data?
          if (statement.hasAny(_columnIndexOfMovieThumbExtServiceDataName, _columnIndexOfMovieThumbExtServiceDataOId, _columnIndexOfMovieThumbExtServiceDataVId, _columnIndexOfMovieThumbExtServiceDataHash)) {
            _tmpMovieThumbExtServiceDataDataEmb = Embeds.DBExtService.Data(
                name = if (_columnIndexOfMovieThumbExtServiceDataName == -1 || statement.isNull(_columnIndexOfMovieThumbExtServiceDataName)) null else statement.getText(_columnIndexOfMovieThumbExtServiceDataName),
                oId = if (_columnIndexOfMovieThumbExtServiceDataOId == -1 || statement.isNull(_columnIndexOfMovieThumbExtServiceDataOId)) null else statement.getText(_columnIndexOfMovieThumbExtServiceDataOId),
                vId = if (_columnIndexOfMovieThumbExtServiceDataVId == -1 || statement.isNull(_columnIndexOfMovieThumbExtServiceDataVId)) null else statement.getText(_columnIndexOfMovieThumbExtServiceDataVId),
                hash = if (_columnIndexOfMovieThumbExtServiceDataHash == -1 || statement.isNull(_columnIndexOfMovieThumbExtServiceDataHash)) null else statement.getText(_columnIndexOfMovieThumbExtServiceDataHash),
            )
          } else {
            _tmpMovieThumbExtServiceDataDataEmb = null
          }
          _tmpMovieThumbExtServiceExtServiceEmb = Embeds.DBExtService(
              name = if (_columnIndexOfMovieThumbExtServiceName == -1 || statement.isNull(_columnIndexOfMovieThumbExtServiceName)) null else statement.getText(_columnIndexOfMovieThumbExtServiceName),
              id = if (_columnIndexOfMovieThumbExtServiceId == -1 || statement.isNull(_columnIndexOfMovieThumbExtServiceId)) null else statement.getText(_columnIndexOfMovieThumbExtServiceId),
              mp4Url = if (_columnIndexOfMovieThumbExtServiceMp4Url == -1 || statement.isNull(_columnIndexOfMovieThumbExtServiceMp4Url)) null else statement.getText(_columnIndexOfMovieThumbExtServiceMp4Url),
              data = _tmpMovieThumbExtServiceDataDataEmb,
          )
        } else {
          _tmpMovieThumbExtServiceExtServiceEmb = null
        }
        _tmpMovieThumbThumbEmb = Embeds.DBThumb(
            uuid = if (_columnIndexOfMovieThumbUuid == -1 || statement.isNull(_columnIndexOfMovieThumbUuid)) null else statement.getText(_columnIndexOfMovieThumbUuid),
            width = if (_columnIndexOfMovieThumbWidth == -1 || statement.isNull(_columnIndexOfMovieThumbWidth)) null else statement.getLong(_columnIndexOfMovieThumbWidth).toInt(),
            height = if (_columnIndexOfMovieThumbHeight == -1 || statement.isNull(_columnIndexOfMovieThumbHeight)) null else statement.getLong(_columnIndexOfMovieThumbHeight).toInt(),
            type = if (_columnIndexOfMovieThumbType == -1 || statement.isNull(_columnIndexOfMovieThumbType)) null else statement.getText(_columnIndexOfMovieThumbType),
            color = if (_columnIndexOfMovieThumbColor == -1 || statement.isNull(_columnIndexOfMovieThumbColor)) null else statement.getText(_columnIndexOfMovieThumbColor),
            previewBase64 = if (_columnIndexOfMovieThumbPreviewBase64 == -1 || statement.isNull(_columnIndexOfMovieThumbPreviewBase64)) null else statement.getText(_columnIndexOfMovieThumbPreviewBase64),
            duration = if (_columnIndexOfMovieThumbDuration == -1 || statement.isNull(_columnIndexOfMovieThumbDuration)) null else statement.getDouble(_columnIndexOfMovieThumbDuration),
            hasAudio = if (_columnIndexOfMovieThumbHasAudio == -1 || statement.isNull(_columnIndexOfMovieThumbHasAudio)) null else statement.getLong(_columnIndexOfMovieThumbHasAudio).toInt() != 0,
            bitrate = if (_columnIndexOfMovieThumbBitrate == -1 || statement.isNull(_columnIndexOfMovieThumbBitrate)) null else statement.getLong(_columnIndexOfMovieThumbBitrate),
            size = if (_columnIndexOfMovieThumbSize == -1 || statement.isNull(_columnIndexOfMovieThumbSize)) null else statement.getLong(_columnIndexOfMovieThumbSize),
            andropovType = if (_columnIndexOfMovieThumbAndropovType == -1 || statement.isNull(_columnIndexOfMovieThumbAndropovType)) null else statement.getText(_columnIndexOfMovieThumbAndropovType),
            extService = _tmpMovieThumbExtServiceExtServiceEmb,
        )
      } else {
        _tmpMovieThumbThumbEmb = null
      }
      _tmpMovieMovieEmb = Embeds.DBBlockMovie(
          bitrate = if (_columnIndexOfMovieBitrate == -1 || statement.isNull(_columnIndexOfMovieBitrate)) null else statement.getLong(_columnIndexOfMovieBitrate),
          duration = if (_columnIndexOfMovieDuration == -1 || statement.isNull(_columnIndexOfMovieDuration)) null else statement.getDouble(_columnIndexOfMovieDuration),
          hasAudio = if (_columnIndexOfMovieHasAudio == -1 || statement.isNull(_columnIndexOfMovieHasAudio)) null else statement.getLong(_columnIndexOfMovieHasAudio).toInt() != 0,
          andropovType = if (_columnIndexOfMovieAndropovType == -1 || statement.isNull(_columnIndexOfMovieAndropovType)) null else statement.getText(_columnIndexOfMovieAndropovType),
          thumb = _tmpMovieThumbThumbEmb,
      )
    } else {
      _tmpMovieMovieEmb = null
    }
    // The link test and its thumb nesting follow the block version, read from the attach's own
    // link_ columns.
    val _tmpLinkLinkEmb: Embeds.DBBlockLink?
    if (statement.hasAny(_columnIndexOfLinkUrl, _columnIndexOfLinkTitle, _columnIndexOfLinkDescription, _columnIndexOfLinkDomain, _columnIndexOfLinkThumbUuid, _columnIndexOfLinkThumbWidth, _columnIndexOfLinkThumbHeight, _columnIndexOfLinkThumbType, _columnIndexOfLinkThumbColor, _columnIndexOfLinkThumbPreviewBase64, _columnIndexOfLinkThumbDuration, _columnIndexOfLinkThumbHasAudio, _columnIndexOfLinkThumbBitrate, _columnIndexOfLinkThumbSize, _columnIndexOfLinkThumbAndropovType, _columnIndexOfLinkThumbExtServiceName, _columnIndexOfLinkThumbExtServiceId, _columnIndexOfLinkThumbExtServiceMp4Url, _columnIndexOfLinkThumbExtServiceDataName, _columnIndexOfLinkThumbExtServiceDataOId, _columnIndexOfLinkThumbExtServiceDataVId, _columnIndexOfLinkThumbExtServiceDataHash)) {
      val _tmpLinkThumbThumbEmb: Embeds.DBThumb?
      if (statement.hasAny(_columnIndexOfLinkThumbUuid, _columnIndexOfLinkThumbWidth, _columnIndexOfLinkThumbHeight, _columnIndexOfLinkThumbType, _columnIndexOfLinkThumbColor, _columnIndexOfLinkThumbPreviewBase64, _columnIndexOfLinkThumbDuration, _columnIndexOfLinkThumbHasAudio, _columnIndexOfLinkThumbBitrate, _columnIndexOfLinkThumbSize, _columnIndexOfLinkThumbAndropovType, _columnIndexOfLinkThumbExtServiceName, _columnIndexOfLinkThumbExtServiceId, _columnIndexOfLinkThumbExtServiceMp4Url, _columnIndexOfLinkThumbExtServiceDataName, _columnIndexOfLinkThumbExtServiceDataOId, _columnIndexOfLinkThumbExtServiceDataVId, _columnIndexOfLinkThumbExtServiceDataHash)) {
        val _tmpLinkThumbExtServiceExtServiceEmb: Embeds.DBExtService?
        if (statement.hasAny(_columnIndexOfLinkThumbExtServiceName, _columnIndexOfLinkThumbExtServiceId, _columnIndexOfLinkThumbExtServiceMp4Url, _columnIndexOfLinkThumbExtServiceDataName, _columnIndexOfLinkThumbExtServiceDataOId, _columnIndexOfLinkThumbExtServiceDataVId, _columnIndexOfLinkThumbExtServiceDataHash)) {
          val _tmpLinkThumbExtServiceDataDataEmb: Embeds.DBExtService.Data?
          if (statement.hasAny(_columnIndexOfLinkThumbExtServiceDataName, _columnIndexOfLinkThumbExtServiceDataOId, _columnIndexOfLinkThumbExtServiceDataVId, _columnIndexOfLinkThumbExtServiceDataHash)) {
            _tmpLinkThumbExtServiceDataDataEmb = Embeds.DBExtService.Data(
                name = if (_columnIndexOfLinkThumbExtServiceDataName == -1 || statement.isNull(_columnIndexOfLinkThumbExtServiceDataName)) null else statement.getText(_columnIndexOfLinkThumbExtServiceDataName),
                oId = if (_columnIndexOfLinkThumbExtServiceDataOId == -1 || statement.isNull(_columnIndexOfLinkThumbExtServiceDataOId)) null else statement.getText(_columnIndexOfLinkThumbExtServiceDataOId),
                vId = if (_columnIndexOfLinkThumbExtServiceDataVId == -1 || statement.isNull(_columnIndexOfLinkThumbExtServiceDataVId)) null else statement.getText(_columnIndexOfLinkThumbExtServiceDataVId),
                hash = if (_columnIndexOfLinkThumbExtServiceDataHash == -1 || statement.isNull(_columnIndexOfLinkThumbExtServiceDataHash)) null else statement.getText(_columnIndexOfLinkThumbExtServiceDataHash),
            )
          } else {
            _tmpLinkThumbExtServiceDataDataEmb = null
          }
          _tmpLinkThumbExtServiceExtServiceEmb = Embeds.DBExtService(
              name = if (_columnIndexOfLinkThumbExtServiceName == -1 || statement.isNull(_columnIndexOfLinkThumbExtServiceName)) null else statement.getText(_columnIndexOfLinkThumbExtServiceName),
              id = if (_columnIndexOfLinkThumbExtServiceId == -1 || statement.isNull(_columnIndexOfLinkThumbExtServiceId)) null else statement.getText(_columnIndexOfLinkThumbExtServiceId),
              mp4Url = if (_columnIndexOfLinkThumbExtServiceMp4Url == -1 || statement.isNull(_columnIndexOfLinkThumbExtServiceMp4Url)) null else statement.getText(_columnIndexOfLinkThumbExtServiceMp4Url),
              data = _tmpLinkThumbExtServiceDataDataEmb,
          )
        } else {
          _tmpLinkThumbExtServiceExtServiceEmb = null
        }
        _tmpLinkThumbThumbEmb = Embeds.DBThumb(
            uuid = if (_columnIndexOfLinkThumbUuid == -1 || statement.isNull(_columnIndexOfLinkThumbUuid)) null else statement.getText(_columnIndexOfLinkThumbUuid),
            width = if (_columnIndexOfLinkThumbWidth == -1 || statement.isNull(_columnIndexOfLinkThumbWidth)) null else statement.getLong(_columnIndexOfLinkThumbWidth).toInt(),
            height = if (_columnIndexOfLinkThumbHeight == -1 || statement.isNull(_columnIndexOfLinkThumbHeight)) null else statement.getLong(_columnIndexOfLinkThumbHeight).toInt(),
            type = if (_columnIndexOfLinkThumbType == -1 || statement.isNull(_columnIndexOfLinkThumbType)) null else statement.getText(_columnIndexOfLinkThumbType),
            color = if (_columnIndexOfLinkThumbColor == -1 || statement.isNull(_columnIndexOfLinkThumbColor)) null else statement.getText(_columnIndexOfLinkThumbColor),
            previewBase64 = if (_columnIndexOfLinkThumbPreviewBase64 == -1 || statement.isNull(_columnIndexOfLinkThumbPreviewBase64)) null else statement.getText(_columnIndexOfLinkThumbPreviewBase64),
            duration = if (_columnIndexOfLinkThumbDuration == -1 || statement.isNull(_columnIndexOfLinkThumbDuration)) null else statement.getDouble(_columnIndexOfLinkThumbDuration),
            hasAudio = if (_columnIndexOfLinkThumbHasAudio == -1 || statement.isNull(_columnIndexOfLinkThumbHasAudio)) null else statement.getLong(_columnIndexOfLinkThumbHasAudio).toInt() != 0,
            bitrate = if (_columnIndexOfLinkThumbBitrate == -1 || statement.isNull(_columnIndexOfLinkThumbBitrate)) null else statement.getLong(_columnIndexOfLinkThumbBitrate),
            size = if (_columnIndexOfLinkThumbSize == -1 || statement.isNull(_columnIndexOfLinkThumbSize)) null else statement.getLong(_columnIndexOfLinkThumbSize),
            andropovType = if (_columnIndexOfLinkThumbAndropovType == -1 || statement.isNull(_columnIndexOfLinkThumbAndropovType)) null else statement.getText(_columnIndexOfLinkThumbAndropovType),
            extService = _tmpLinkThumbExtServiceExtServiceEmb,
        )
      } else {
        _tmpLinkThumbThumbEmb = null
      }
      _tmpLinkLinkEmb = Embeds.DBBlockLink(
          url = if (_columnIndexOfLinkUrl == -1 || statement.isNull(_columnIndexOfLinkUrl)) null else statement.getText(_columnIndexOfLinkUrl),
          title = if (_columnIndexOfLinkTitle == -1 || statement.isNull(_columnIndexOfLinkTitle)) null else statement.getText(_columnIndexOfLinkTitle),
          description = if (_columnIndexOfLinkDescription == -1 || statement.isNull(_columnIndexOfLinkDescription)) null else statement.getText(_columnIndexOfLinkDescription),
          domain = if (_columnIndexOfLinkDomain == -1 || statement.isNull(_columnIndexOfLinkDomain)) null else statement.getText(_columnIndexOfLinkDomain),
          thumb = _tmpLinkThumbThumbEmb,
      )
    } else {
      _tmpLinkLinkEmb = null
    }
    // likesCount falls back to 0L and commentsCount to 0, the rest of the social fields to null.
    val _tmpSocialSocialEmb: Embeds.DBBlockSocial?
    if (statement.hasAny(_columnIndexOfSocialText, _columnIndexOfSocialUrl, _columnIndexOfSocialAvatar, _columnIndexOfSocialName, _columnIndexOfSocialUsername, _columnIndexOfSocialTime, _columnIndexOfSocialProfileLink, _columnIndexOfSocialVerified, _columnIndexOfSocialLikesCount, _columnIndexOfSocialCommentsCount, _columnIndexOfSocialViewsCount, _columnIndexOfSocialMedia, _columnIndexOfSocialQuotedPostAuthorName, _columnIndexOfSocialQuotedPostUrl)) {
      _tmpSocialSocialEmb = Embeds.DBBlockSocial(
          text = if (_columnIndexOfSocialText == -1 || statement.isNull(_columnIndexOfSocialText)) null else statement.getText(_columnIndexOfSocialText),
          url = if (_columnIndexOfSocialUrl == -1 || statement.isNull(_columnIndexOfSocialUrl)) null else statement.getText(_columnIndexOfSocialUrl),
          avatar = if (_columnIndexOfSocialAvatar == -1 || statement.isNull(_columnIndexOfSocialAvatar)) null else statement.getText(_columnIndexOfSocialAvatar),
          name = if (_columnIndexOfSocialName == -1 || statement.isNull(_columnIndexOfSocialName)) null else statement.getText(_columnIndexOfSocialName),
          username = if (_columnIndexOfSocialUsername == -1 || statement.isNull(_columnIndexOfSocialUsername)) null else statement.getText(_columnIndexOfSocialUsername),
          time = if (_columnIndexOfSocialTime == -1 || statement.isNull(_columnIndexOfSocialTime)) null else statement.getLong(_columnIndexOfSocialTime),
          profileLink = if (_columnIndexOfSocialProfileLink == -1 || statement.isNull(_columnIndexOfSocialProfileLink)) null else statement.getText(_columnIndexOfSocialProfileLink),
          verified = if (_columnIndexOfSocialVerified == -1 || statement.isNull(_columnIndexOfSocialVerified)) null else statement.getLong(_columnIndexOfSocialVerified).toInt() != 0,
          likesCount = if (_columnIndexOfSocialLikesCount == -1 || statement.isNull(_columnIndexOfSocialLikesCount)) 0L else statement.getLong(_columnIndexOfSocialLikesCount),
          commentsCount = if (_columnIndexOfSocialCommentsCount == -1 || statement.isNull(_columnIndexOfSocialCommentsCount)) 0 else statement.getLong(_columnIndexOfSocialCommentsCount).toInt(),
          viewsCount = if (_columnIndexOfSocialViewsCount == -1 || statement.isNull(_columnIndexOfSocialViewsCount)) null else statement.getText(_columnIndexOfSocialViewsCount),
          media = if (_columnIndexOfSocialMedia == -1 || statement.isNull(_columnIndexOfSocialMedia)) null else statement.getText(_columnIndexOfSocialMedia),
          quotedPostAuthorName = if (_columnIndexOfSocialQuotedPostAuthorName == -1 || statement.isNull(_columnIndexOfSocialQuotedPostAuthorName)) null else statement.getText(_columnIndexOfSocialQuotedPostAuthorName),
          quotedPostUrl = if (_columnIndexOfSocialQuotedPostUrl == -1 || statement.isNull(_columnIndexOfSocialQuotedPostUrl)) null else statement.getText(_columnIndexOfSocialQuotedPostUrl),
      )
    } else {
      _tmpSocialSocialEmb = null
    }
    // mId, inAppTagName and entityHash fall back to "". entryId falls back to 0, and commentId and
    // id to 0L, so a query without id columns still builds an attach but with zero ids.
    return DBAttach(
        mId = if (_columnIndexOfMId == -1 || statement.isNull(_columnIndexOfMId)) "" else statement.getText(_columnIndexOfMId),
        entryId = if (_columnIndexOfEntryId == -1 || statement.isNull(_columnIndexOfEntryId)) 0 else statement.getLong(_columnIndexOfEntryId).toInt(),
        commentId = if (_columnIndexOfCommentId == -1 || statement.isNull(_columnIndexOfCommentId)) 0L else statement.getLong(_columnIndexOfCommentId),
        id = if (_columnIndexOfId == -1 || statement.isNull(_columnIndexOfId)) 0L else statement.getLong(_columnIndexOfId),
        type = if (_columnIndexOfType == -1 || statement.isNull(_columnIndexOfType)) null else statement.getText(_columnIndexOfType),
        inAppTagName = if (_columnIndexOfInAppTagName == -1 || statement.isNull(_columnIndexOfInAppTagName)) "" else statement.getText(_columnIndexOfInAppTagName),
        inAppSaveForever = if (_columnIndexOfInAppSaveForever == -1 || statement.isNull(_columnIndexOfInAppSaveForever)) false else statement.getLong(_columnIndexOfInAppSaveForever).toInt() != 0,
        entityHash = if (_columnIndexOfEntityHash == -1 || statement.isNull(_columnIndexOfEntityHash)) "" else statement.getText(_columnIndexOfEntityHash),
        thumb = _tmpThumbThumbEmb,
        video = _tmpVideoVideoEmb,
        movie = _tmpMovieMovieEmb,
        link = _tmpLinkLinkEmb,
        social = _tmpSocialSocialEmb,
    )
  }

  /**
   * The Singles table has five flat columns with no embedded objects; placeholder n matches the
   * nth column.
   */
  val insertQueryOfDBSingle: String = "INSERT OR REPLACE INTO `Singles` (`id`,`name`,`data`,`expire`,`count`) VALUES (?,?,?,?,?)"

  /**
   * Writes a DBSingle, filling parameters 1 to 5. Only data and expire may be NULL.
   */
  fun bindDBSingle(statement: SQLiteStatement, entity: DBSingle) {
    // id is already a Long; name on the next line is non-null text.
    statement.bindLong(1, entity.id)
    statement.bindText(2, entity.name)
    // data is nullable text stored unchanged; no converter is applied to it.
    val _tmp1: String? = entity.data
    if (_tmp1 == null) statement.bindNull(3) else statement.bindText(3, _tmp1)
    // expire is a nullable Long. NULL keeps "no expiry" distinct from 0.
    val _tmp2: Long? = entity.expire
    if (_tmp2 == null) statement.bindNull(4) else statement.bindLong(4, _tmp2)
    // count is an Int widened to Long; on read it is narrowed back with toInt.
    statement.bindLong(5, entity.count.toLong())
  }

  /**
   * Rebuilds a DBSingle from the current row. Missing columns give id 0L, name "", count 0, and
   * null for data and expire.
   */
  fun readDBSingle(statement: SQLiteStatement): DBSingle {
    val _columnIndexOfId: Int = getColumnIndex(statement, "id")
    val _columnIndexOfName: Int = getColumnIndex(statement, "name")
    val _columnIndexOfData: Int = getColumnIndex(statement, "data")
    val _columnIndexOfExpire: Int = getColumnIndex(statement, "expire")
    val _columnIndexOfCount: Int = getColumnIndex(statement, "count")
    // A row selected without expire returns expire = null, which looks the same as a stored NULL.
    return DBSingle(
        id = if (_columnIndexOfId == -1 || statement.isNull(_columnIndexOfId)) 0L else statement.getLong(_columnIndexOfId),
        name = if (_columnIndexOfName == -1 || statement.isNull(_columnIndexOfName)) "" else statement.getText(_columnIndexOfName),
        data = if (_columnIndexOfData == -1 || statement.isNull(_columnIndexOfData)) null else statement.getText(_columnIndexOfData),
        expire = if (_columnIndexOfExpire == -1 || statement.isNull(_columnIndexOfExpire)) null else statement.getLong(_columnIndexOfExpire),
        count = if (_columnIndexOfCount == -1 || statement.isNull(_columnIndexOfCount)) 0 else statement.getLong(_columnIndexOfCount).toInt(),
    )
  }

  /**
   * ReactionCounter has five flat columns. contentEntityHash links a counter to the
   * reactionEntityHash stored on entries and comments.
   */
  val insertQueryOfReactionCounterDb: String = "INSERT OR REPLACE INTO `ReactionCounter` (`contentEntityHash`,`count`,`contentId`,`reactionId`,`isSelected`) VALUES (?,?,?,?,?)"

  /**
   * Writes a ReactionCounterDb, filling parameters 1 to 5; none of its fields is nullable.
   */
  fun bindReactionCounterDb(statement: SQLiteStatement, entity: ReactionCounterDb) {
    statement.bindText(1, entity.contentEntityHash)
    statement.bindLong(2, entity.count.toLong())
    // contentId is a Long bound directly; count and reactionId are Ints widened to Long.
    statement.bindLong(3, entity.contentId)
    statement.bindLong(4, entity.reactionId.toLong())
    // isSelected is stored as 1 or 0 and read back as true for any non-zero value.
    statement.bindLong(5, if (entity.isSelected) 1L else 0L)
  }

  /**
   * Rebuilds a ReactionCounterDb. Missing columns give an empty hash, zero counts and ids, and
   * false for isSelected.
   */
  fun readReactionCounterDb(statement: SQLiteStatement): ReactionCounterDb {
    val _columnIndexOfContentEntityHash: Int = getColumnIndex(statement, "contentEntityHash")
    val _columnIndexOfCount: Int = getColumnIndex(statement, "count")
    val _columnIndexOfContentId: Int = getColumnIndex(statement, "contentId")
    val _columnIndexOfReactionId: Int = getColumnIndex(statement, "reactionId")
    val _columnIndexOfIsSelected: Int = getColumnIndex(statement, "isSelected")
    // No field here is nullable, so every missing value becomes a zero, "" or false fallback
    // rather than null.
    return ReactionCounterDb(
        contentEntityHash = if (_columnIndexOfContentEntityHash == -1 || statement.isNull(_columnIndexOfContentEntityHash)) "" else statement.getText(_columnIndexOfContentEntityHash),
        count = if (_columnIndexOfCount == -1 || statement.isNull(_columnIndexOfCount)) 0 else statement.getLong(_columnIndexOfCount).toInt(),
        contentId = if (_columnIndexOfContentId == -1 || statement.isNull(_columnIndexOfContentId)) 0L else statement.getLong(_columnIndexOfContentId),
        reactionId = if (_columnIndexOfReactionId == -1 || statement.isNull(_columnIndexOfReactionId)) 0 else statement.getLong(_columnIndexOfReactionId).toInt(),
        isSelected = if (_columnIndexOfIsSelected == -1 || statement.isNull(_columnIndexOfIsSelected)) false else statement.getLong(_columnIndexOfIsSelected).toInt() != 0,
    )
  }

  /**
   * Parameters 1 to 34 follow this list. The last eleven (lastMessage_*) hold the embedded last
   * message of the channel.
   */
  val insertQueryOfDBMessengerChannel: String = "INSERT OR REPLACE INTO `MessengerChannels` (`idOriginal`,`channelId`,`type`,`title`,`description`,`picture`,`dtCreated`,`dtUpdated`,`dtLeave`,`pendingAcceptance`,`role`,`membersCount`,`unreadCount`,`isMuted`,`isEnabledMessenger`,`isIgnored`,`ignoredType`,`isBanned`,`isVerified`,`isInexistent`,`isNew`,`inAppPosition`,`inAppLastModified`,`lastMessage_id`,`lastMessage_type`,`lastMessage_authorId`,`lastMessage_authorTitle`,`lastMessage_authorLastSeen`,`lastMessage_text`,`lastMessage_status`,`lastMessage_removed`,`lastMessage_dtCreated`,`lastMessage_mediaCount`,`lastMessage_paramsJson`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Writes a DBMessengerChannel, filling parameters 1 to 34. Only title, description, picture and
   * some lastMessage fields may be NULL.
   */
  fun bindDBMessengerChannel(statement: SQLiteStatement, entity: DBMessengerChannel) {
    // idOriginal and channelId are both non-null text; readDBMessengerChannel falls back to "" for
    // each.
    statement.bindText(1, entity.idOriginal)
    statement.bindText(2, entity.channelId)
    statement.bindLong(3, entity.type.toLong())
    val _tmp1: String? = entity.title
    if (_tmp1 == null) statement.bindNull(4) else statement.bindText(4, _tmp1)
    val _tmp2: String? = entity.description
    if (_tmp2 == null) statement.bindNull(5) else statement.bindText(5, _tmp2)
    val _tmp3: String? = entity.picture
    if (_tmp3 == null) statement.bindNull(6) else statement.bindText(6, _tmp3)
    // The three channel timestamps are non-null Longs, so a channel with no leave time still
    // stores a number here, which reads back as that number or 0L if missing.
    statement.bindLong(7, entity.dtCreated)
    statement.bindLong(8, entity.dtUpdated)
    statement.bindLong(9, entity.dtLeave)
    // pendingAcceptance, isMuted and the other channel flags are stored as 1 or 0.
    statement.bindLong(10, if (entity.pendingAcceptance) 1L else 0L)
    statement.bindLong(11, entity.role.toLong())
    statement.bindLong(12, entity.membersCount.toLong())
    statement.bindLong(13, entity.unreadCount.toLong())
    statement.bindLong(14, if (entity.isMuted) 1L else 0L)
    statement.bindLong(15, if (entity.isEnabledMessenger) 1L else 0L)
    statement.bindLong(16, if (entity.isIgnored) 1L else 0L)
    statement.bindLong(17, entity.ignoredType.toLong())
    statement.bindLong(18, if (entity.isBanned) 1L else 0L)
    statement.bindLong(19, if (entity.isVerified) 1L else 0L)
    statement.bindLong(20, if (entity.isInexistent) 1L else 0L)
    statement.bindLong(21, if (entity.isNew) 1L else 0L)
    // inAppPosition and inAppLastModified are Longs on channels, not Ints as on entries.
    statement.bindLong(22, entity.inAppPosition)
    statement.bindLong(23, entity.inAppLastModified)
    // lastMessage takes columns 24 to 34. Its id, status, removed and mediaCount are non-null, so
    // a present last message always leaves values there.
    val _tmp4: Embeds.MessengerLastMessage? = entity.lastMessage
    if (_tmp4 != null) {
      statement.bindText(24, _tmp4.id)
      val _tmp5: Int? = _tmp4.type
      if (_tmp5 == null) statement.bindNull(25) else statement.bindLong(25, _tmp5.toLong())
      val _tmp6: String? = _tmp4.authorId
      if (_tmp6 == null) statement.bindNull(26) else statement.bindText(26, _tmp6)
      val _tmp7: String? = _tmp4.authorTitle
      if (_tmp7 == null) statement.bindNull(27) else statement.bindText(27, _tmp7)
      val _tmp8: String? = _tmp4.authorLastSeen
      if (_tmp8 == null) statement.bindNull(28) else statement.bindText(28, _tmp8)
      val _tmp9: String? = _tmp4.text
      if (_tmp9 == null) statement.bindNull(29) else statement.bindText(29, _tmp9)
      // status and mediaCount are Ints widened to Long; removed on the next line becomes 1 or 0.
      statement.bindLong(30, _tmp4.status.toLong())
      statement.bindLong(31, if (_tmp4.removed) 1L else 0L)
      val _tmp10: Long? = _tmp4.dtCreated
      if (_tmp10 == null) statement.bindNull(32) else statement.bindLong(32, _tmp10)
      statement.bindLong(33, _tmp4.mediaCount.toLong())
      val _tmp11: String? = _tmp4.paramsJson
      if (_tmp11 == null) statement.bindNull(34) else statement.bindText(34, _tmp11)
    } else {
      // With no last message, all eleven columns are NULL, and readDBMessengerChannel returns
      // lastMessage = null.
      statement.bindNull(24)
      statement.bindNull(25)
      statement.bindNull(26)
      statement.bindNull(27)
      statement.bindNull(28)
      statement.bindNull(29)
      statement.bindNull(30)
      statement.bindNull(31)
      statement.bindNull(32)
      statement.bindNull(33)
      statement.bindNull(34)
    }
  }

  /**
   * Rebuilds a DBMessengerChannel from the current row. lastMessage is created when any of its
   * eleven columns holds a value, and missing scalar columns take type-based fallbacks.
   */
  fun readDBMessengerChannel(statement: SQLiteStatement): DBMessengerChannel {
    val _columnIndexOfIdOriginal: Int = getColumnIndex(statement, "idOriginal")
    val _columnIndexOfChannelId: Int = getColumnIndex(statement, "channelId")
    val _columnIndexOfType: Int = getColumnIndex(statement, "type")
    val _columnIndexOfTitle: Int = getColumnIndex(statement, "title")
    val _columnIndexOfDescription: Int = getColumnIndex(statement, "description")
    val _columnIndexOfPicture: Int = getColumnIndex(statement, "picture")
    val _columnIndexOfDtCreated: Int = getColumnIndex(statement, "dtCreated")
    val _columnIndexOfDtUpdated: Int = getColumnIndex(statement, "dtUpdated")
    val _columnIndexOfDtLeave: Int = getColumnIndex(statement, "dtLeave")
    val _columnIndexOfPendingAcceptance: Int = getColumnIndex(statement, "pendingAcceptance")
    val _columnIndexOfRole: Int = getColumnIndex(statement, "role")
    val _columnIndexOfMembersCount: Int = getColumnIndex(statement, "membersCount")
    val _columnIndexOfUnreadCount: Int = getColumnIndex(statement, "unreadCount")
    val _columnIndexOfIsMuted: Int = getColumnIndex(statement, "isMuted")
    val _columnIndexOfIsEnabledMessenger: Int = getColumnIndex(statement, "isEnabledMessenger")
    val _columnIndexOfIsIgnored: Int = getColumnIndex(statement, "isIgnored")
    val _columnIndexOfIgnoredType: Int = getColumnIndex(statement, "ignoredType")
    val _columnIndexOfIsBanned: Int = getColumnIndex(statement, "isBanned")
    val _columnIndexOfIsVerified: Int = getColumnIndex(statement, "isVerified")
    val _columnIndexOfIsInexistent: Int = getColumnIndex(statement, "isInexistent")
    val _columnIndexOfIsNew: Int = getColumnIndex(statement, "isNew")
    val _columnIndexOfInAppPosition: Int = getColumnIndex(statement, "inAppPosition")
    val _columnIndexOfInAppLastModified: Int = getColumnIndex(statement, "inAppLastModified")
    val _columnIndexOfLastMessageId: Int = getColumnIndex(statement, "lastMessage_id")
    val _columnIndexOfLastMessageType: Int = getColumnIndex(statement, "lastMessage_type")
    val _columnIndexOfLastMessageAuthorId: Int = getColumnIndex(statement, "lastMessage_authorId")
    val _columnIndexOfLastMessageAuthorTitle: Int = getColumnIndex(statement, "lastMessage_authorTitle")
    val _columnIndexOfLastMessageAuthorLastSeen: Int = getColumnIndex(statement, "lastMessage_authorLastSeen")
    val _columnIndexOfLastMessageText: Int = getColumnIndex(statement, "lastMessage_text")
    val _columnIndexOfLastMessageStatus: Int = getColumnIndex(statement, "lastMessage_status")
    val _columnIndexOfLastMessageRemoved: Int = getColumnIndex(statement, "lastMessage_removed")
    val _columnIndexOfLastMessageDtCreated: Int = getColumnIndex(statement, "lastMessage_dtCreated")
    val _columnIndexOfLastMessageMediaCount: Int = getColumnIndex(statement, "lastMessage_mediaCount")
    val _columnIndexOfLastMessageParamsJson: Int = getColumnIndex(statement, "lastMessage_paramsJson")
    // The test covers all eleven lastMessage_* columns, so a text alone is enough to rebuild a
    // last message, with id "", status 0 and removed false.
    val _tmpLastMessageLastMessageEmb: Embeds.MessengerLastMessage?
    if (statement.hasAny(_columnIndexOfLastMessageId, _columnIndexOfLastMessageType, _columnIndexOfLastMessageAuthorId, _columnIndexOfLastMessageAuthorTitle, _columnIndexOfLastMessageAuthorLastSeen, _columnIndexOfLastMessageText, _columnIndexOfLastMessageStatus, _columnIndexOfLastMessageRemoved, _columnIndexOfLastMessageDtCreated, _columnIndexOfLastMessageMediaCount, _columnIndexOfLastMessageParamsJson)) {
      // id falls back to "" because it is a non-null String, while type, authorId and similar
      // fields fall back to null.
      _tmpLastMessageLastMessageEmb = Embeds.MessengerLastMessage(
          id = if (_columnIndexOfLastMessageId == -1 || statement.isNull(_columnIndexOfLastMessageId)) "" else statement.getText(_columnIndexOfLastMessageId),
          type = if (_columnIndexOfLastMessageType == -1 || statement.isNull(_columnIndexOfLastMessageType)) null else statement.getLong(_columnIndexOfLastMessageType).toInt(),
          authorId = if (_columnIndexOfLastMessageAuthorId == -1 || statement.isNull(_columnIndexOfLastMessageAuthorId)) null else statement.getText(_columnIndexOfLastMessageAuthorId),
          authorTitle = if (_columnIndexOfLastMessageAuthorTitle == -1 || statement.isNull(_columnIndexOfLastMessageAuthorTitle)) null else statement.getText(_columnIndexOfLastMessageAuthorTitle),
          authorLastSeen = if (_columnIndexOfLastMessageAuthorLastSeen == -1 || statement.isNull(_columnIndexOfLastMessageAuthorLastSeen)) null else statement.getText(_columnIndexOfLastMessageAuthorLastSeen),
          text = if (_columnIndexOfLastMessageText == -1 || statement.isNull(_columnIndexOfLastMessageText)) null else statement.getText(_columnIndexOfLastMessageText),
          status = if (_columnIndexOfLastMessageStatus == -1 || statement.isNull(_columnIndexOfLastMessageStatus)) 0 else statement.getLong(_columnIndexOfLastMessageStatus).toInt(),
          removed = if (_columnIndexOfLastMessageRemoved == -1 || statement.isNull(_columnIndexOfLastMessageRemoved)) false else statement.getLong(_columnIndexOfLastMessageRemoved).toInt() != 0,
          dtCreated = if (_columnIndexOfLastMessageDtCreated == -1 || statement.isNull(_columnIndexOfLastMessageDtCreated)) null else statement.getLong(_columnIndexOfLastMessageDtCreated),
          mediaCount = if (_columnIndexOfLastMessageMediaCount == -1 || statement.isNull(_columnIndexOfLastMessageMediaCount)) 0 else statement.getLong(_columnIndexOfLastMessageMediaCount).toInt(),
          paramsJson = if (_columnIndexOfLastMessageParamsJson == -1 || statement.isNull(_columnIndexOfLastMessageParamsJson)) null else statement.getText(_columnIndexOfLastMessageParamsJson),
      )
    } else {
      _tmpLastMessageLastMessageEmb = null
    }
    // Channel ids fall back to "", counts and timestamps to 0 or 0L, and flags to false.
    return DBMessengerChannel(
        idOriginal = if (_columnIndexOfIdOriginal == -1 || statement.isNull(_columnIndexOfIdOriginal)) "" else statement.getText(_columnIndexOfIdOriginal),
        channelId = if (_columnIndexOfChannelId == -1 || statement.isNull(_columnIndexOfChannelId)) "" else statement.getText(_columnIndexOfChannelId),
        type = if (_columnIndexOfType == -1 || statement.isNull(_columnIndexOfType)) 0 else statement.getLong(_columnIndexOfType).toInt(),
        title = if (_columnIndexOfTitle == -1 || statement.isNull(_columnIndexOfTitle)) null else statement.getText(_columnIndexOfTitle),
        description = if (_columnIndexOfDescription == -1 || statement.isNull(_columnIndexOfDescription)) null else statement.getText(_columnIndexOfDescription),
        picture = if (_columnIndexOfPicture == -1 || statement.isNull(_columnIndexOfPicture)) null else statement.getText(_columnIndexOfPicture),
        dtCreated = if (_columnIndexOfDtCreated == -1 || statement.isNull(_columnIndexOfDtCreated)) 0L else statement.getLong(_columnIndexOfDtCreated),
        dtUpdated = if (_columnIndexOfDtUpdated == -1 || statement.isNull(_columnIndexOfDtUpdated)) 0L else statement.getLong(_columnIndexOfDtUpdated),
        dtLeave = if (_columnIndexOfDtLeave == -1 || statement.isNull(_columnIndexOfDtLeave)) 0L else statement.getLong(_columnIndexOfDtLeave),
        pendingAcceptance = if (_columnIndexOfPendingAcceptance == -1 || statement.isNull(_columnIndexOfPendingAcceptance)) false else statement.getLong(_columnIndexOfPendingAcceptance).toInt() != 0,
        role = if (_columnIndexOfRole == -1 || statement.isNull(_columnIndexOfRole)) 0 else statement.getLong(_columnIndexOfRole).toInt(),
        membersCount = if (_columnIndexOfMembersCount == -1 || statement.isNull(_columnIndexOfMembersCount)) 0 else statement.getLong(_columnIndexOfMembersCount).toInt(),
        unreadCount = if (_columnIndexOfUnreadCount == -1 || statement.isNull(_columnIndexOfUnreadCount)) 0 else statement.getLong(_columnIndexOfUnreadCount).toInt(),
        isMuted = if (_columnIndexOfIsMuted == -1 || statement.isNull(_columnIndexOfIsMuted)) false else statement.getLong(_columnIndexOfIsMuted).toInt() != 0,
        isEnabledMessenger = if (_columnIndexOfIsEnabledMessenger == -1 || statement.isNull(_columnIndexOfIsEnabledMessenger)) false else statement.getLong(_columnIndexOfIsEnabledMessenger).toInt() != 0,
        isIgnored = if (_columnIndexOfIsIgnored == -1 || statement.isNull(_columnIndexOfIsIgnored)) false else statement.getLong(_columnIndexOfIsIgnored).toInt() != 0,
        ignoredType = if (_columnIndexOfIgnoredType == -1 || statement.isNull(_columnIndexOfIgnoredType)) 0 else statement.getLong(_columnIndexOfIgnoredType).toInt(),
        isBanned = if (_columnIndexOfIsBanned == -1 || statement.isNull(_columnIndexOfIsBanned)) false else statement.getLong(_columnIndexOfIsBanned).toInt() != 0,
        isVerified = if (_columnIndexOfIsVerified == -1 || statement.isNull(_columnIndexOfIsVerified)) false else statement.getLong(_columnIndexOfIsVerified).toInt() != 0,
        isInexistent = if (_columnIndexOfIsInexistent == -1 || statement.isNull(_columnIndexOfIsInexistent)) false else statement.getLong(_columnIndexOfIsInexistent).toInt() != 0,
        isNew = if (_columnIndexOfIsNew == -1 || statement.isNull(_columnIndexOfIsNew)) false else statement.getLong(_columnIndexOfIsNew).toInt() != 0,
        inAppPosition = if (_columnIndexOfInAppPosition == -1 || statement.isNull(_columnIndexOfInAppPosition)) 0L else statement.getLong(_columnIndexOfInAppPosition),
        inAppLastModified = if (_columnIndexOfInAppLastModified == -1 || statement.isNull(_columnIndexOfInAppLastModified)) 0L else statement.getLong(_columnIndexOfInAppLastModified),
        lastMessage = _tmpLastMessageLastMessageEmb,
    )
  }

  /**
   * Parameters 1 to 23 follow this list. replyTo_* (13 to 20) and channel_* (21 to 23) are the two
   * embedded objects of a message.
   */
  val insertQueryOfDBMessengerMessage: String = "INSERT OR REPLACE INTO `MessengerMessages` (`messageId`,`type`,`status`,`authorId`,`text`,`removed`,`dtCreated`,`paramsJson`,`inAppStatus`,`inAppLastModified`,`inAppMedia`,`inAppIsDraft`,`replyTo_id`,`replyTo_type`,`replyTo_authorId`,`replyTo_authorTitle`,`replyTo_status`,`replyTo_text`,`replyTo_removed`,`replyTo_mediaCount`,`channel_id`,`channel_idOriginal`,`channel_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Writes a DBMessengerMessage, filling parameters 1 to 23. It binds but does not execute.
   */
  fun bindDBMessengerMessage(statement: SQLiteStatement, entity: DBMessengerMessage) {
    // messageId is non-null text bound directly; type and status below are nullable Ints.
    statement.bindText(1, entity.messageId)
    val _tmp1: Int? = entity.type
    if (_tmp1 == null) statement.bindNull(2) else statement.bindLong(2, _tmp1.toLong())
    val _tmp2: Int? = entity.status
    if (_tmp2 == null) statement.bindNull(3) else statement.bindLong(3, _tmp2.toLong())
    val _tmp3: String? = entity.authorId
    if (_tmp3 == null) statement.bindNull(4) else statement.bindText(4, _tmp3)
    val _tmp4: String? = entity.text
    if (_tmp4 == null) statement.bindNull(5) else statement.bindText(5, _tmp4)
    // removed is a non-null flag stored as 1 or 0, unlike the nullable type and status.
    statement.bindLong(6, if (entity.removed) 1L else 0L)
    val _tmp5: Long? = entity.dtCreated
    if (_tmp5 == null) statement.bindNull(7) else statement.bindLong(7, _tmp5)
    val _tmp6: String? = entity.paramsJson
    if (_tmp6 == null) statement.bindNull(8) else statement.bindText(8, _tmp6)
    // inAppStatus is a non-null Int, and inAppLastModified on the next line a non-null Long.
    statement.bindLong(9, entity.inAppStatus.toLong())
    statement.bindLong(10, entity.inAppLastModified)
    // inAppMedia is non-null text stored unchanged; it reads back as "" when missing.
    statement.bindText(11, entity.inAppMedia)
    statement.bindLong(12, if (entity.inAppIsDraft) 1L else 0L)
    // replyTo takes 13 to 20. id, status, removed and mediaCount are non-null, so a present reply
    // always writes values there.
    val _tmp7: Embeds.MessengerReplyTo? = entity.replyTo
    if (_tmp7 != null) {
      statement.bindText(13, _tmp7.id)
      val _tmp8: Int? = _tmp7.type
      if (_tmp8 == null) statement.bindNull(14) else statement.bindLong(14, _tmp8.toLong())
      val _tmp9: String? = _tmp7.authorId
      if (_tmp9 == null) statement.bindNull(15) else statement.bindText(15, _tmp9)
      val _tmp10: String? = _tmp7.authorTitle
      if (_tmp10 == null) statement.bindNull(16) else statement.bindText(16, _tmp10)
      statement.bindLong(17, _tmp7.status.toLong())
      val _tmp11: String? = _tmp7.text
      if (_tmp11 == null) statement.bindNull(18) else statement.bindText(18, _tmp11)
      statement.bindLong(19, if (_tmp7.removed) 1L else 0L)
      statement.bindLong(20, _tmp7.mediaCount.toLong())
    } else {
      // Absent replyTo binds all eight columns to NULL, which readDBMessengerMessage reads as
      // replyTo = null.
      statement.bindNull(13)
      statement.bindNull(14)
      statement.bindNull(15)
      statement.bindNull(16)
      statement.bindNull(17)
      statement.bindNull(18)
      statement.bindNull(19)
      statement.bindNull(20)
    }
    // channel takes 21 to 23. Its id is non-null text, so a present channel always writes column
    // 21.
    val _tmp12: Embeds.MessengerChannel? = entity.channel
    if (_tmp12 != null) {
      statement.bindText(21, _tmp12.id)
      val _tmp13: String? = _tmp12.idOriginal
      if (_tmp13 == null) statement.bindNull(22) else statement.bindText(22, _tmp13)
      val _tmp14: Int? = _tmp12.type
      if (_tmp14 == null) statement.bindNull(23) else statement.bindLong(23, _tmp14.toLong())
    } else {
      // Absent channel writes three NULLs, which read back as channel = null.
      statement.bindNull(21)
      statement.bindNull(22)
      statement.bindNull(23)
    }
  }

  /**
   * Rebuilds a DBMessengerMessage from the current row. replyTo and channel are each created when
   * any of their columns holds a value, and missing fields take the usual fallbacks.
   */
  fun readDBMessengerMessage(statement: SQLiteStatement): DBMessengerMessage {
    val _columnIndexOfMessageId: Int = getColumnIndex(statement, "messageId")
    val _columnIndexOfType: Int = getColumnIndex(statement, "type")
    val _columnIndexOfStatus: Int = getColumnIndex(statement, "status")
    val _columnIndexOfAuthorId: Int = getColumnIndex(statement, "authorId")
    val _columnIndexOfText: Int = getColumnIndex(statement, "text")
    val _columnIndexOfRemoved: Int = getColumnIndex(statement, "removed")
    val _columnIndexOfDtCreated: Int = getColumnIndex(statement, "dtCreated")
    val _columnIndexOfParamsJson: Int = getColumnIndex(statement, "paramsJson")
    val _columnIndexOfInAppStatus: Int = getColumnIndex(statement, "inAppStatus")
    val _columnIndexOfInAppLastModified: Int = getColumnIndex(statement, "inAppLastModified")
    val _columnIndexOfInAppMedia: Int = getColumnIndex(statement, "inAppMedia")
    val _columnIndexOfInAppIsDraft: Int = getColumnIndex(statement, "inAppIsDraft")
    val _columnIndexOfReplyToId: Int = getColumnIndex(statement, "replyTo_id")
    val _columnIndexOfReplyToType: Int = getColumnIndex(statement, "replyTo_type")
    val _columnIndexOfReplyToAuthorId: Int = getColumnIndex(statement, "replyTo_authorId")
    val _columnIndexOfReplyToAuthorTitle: Int = getColumnIndex(statement, "replyTo_authorTitle")
    val _columnIndexOfReplyToStatus: Int = getColumnIndex(statement, "replyTo_status")
    val _columnIndexOfReplyToText: Int = getColumnIndex(statement, "replyTo_text")
    val _columnIndexOfReplyToRemoved: Int = getColumnIndex(statement, "replyTo_removed")
    val _columnIndexOfReplyToMediaCount: Int = getColumnIndex(statement, "replyTo_mediaCount")
    val _columnIndexOfChannelId: Int = getColumnIndex(statement, "channel_id")
    val _columnIndexOfChannelIdOriginal: Int = getColumnIndex(statement, "channel_idOriginal")
    val _columnIndexOfChannelType: Int = getColumnIndex(statement, "channel_type")
    // A replyTo is rebuilt from any one of its eight columns. Example: only replyTo_text set gives
    // id "", status 0, removed false, mediaCount 0 and that text.
    val _tmpReplyToReplyToEmb: Embeds.MessengerReplyTo?
    if (statement.hasAny(_columnIndexOfReplyToId, _columnIndexOfReplyToType, _columnIndexOfReplyToAuthorId, _columnIndexOfReplyToAuthorTitle, _columnIndexOfReplyToStatus, _columnIndexOfReplyToText, _columnIndexOfReplyToRemoved, _columnIndexOfReplyToMediaCount)) {
      _tmpReplyToReplyToEmb = Embeds.MessengerReplyTo(
          id = if (_columnIndexOfReplyToId == -1 || statement.isNull(_columnIndexOfReplyToId)) "" else statement.getText(_columnIndexOfReplyToId),
          type = if (_columnIndexOfReplyToType == -1 || statement.isNull(_columnIndexOfReplyToType)) null else statement.getLong(_columnIndexOfReplyToType).toInt(),
          authorId = if (_columnIndexOfReplyToAuthorId == -1 || statement.isNull(_columnIndexOfReplyToAuthorId)) null else statement.getText(_columnIndexOfReplyToAuthorId),
          authorTitle = if (_columnIndexOfReplyToAuthorTitle == -1 || statement.isNull(_columnIndexOfReplyToAuthorTitle)) null else statement.getText(_columnIndexOfReplyToAuthorTitle),
          status = if (_columnIndexOfReplyToStatus == -1 || statement.isNull(_columnIndexOfReplyToStatus)) 0 else statement.getLong(_columnIndexOfReplyToStatus).toInt(),
          text = if (_columnIndexOfReplyToText == -1 || statement.isNull(_columnIndexOfReplyToText)) null else statement.getText(_columnIndexOfReplyToText),
          removed = if (_columnIndexOfReplyToRemoved == -1 || statement.isNull(_columnIndexOfReplyToRemoved)) false else statement.getLong(_columnIndexOfReplyToRemoved).toInt() != 0,
          mediaCount = if (_columnIndexOfReplyToMediaCount == -1 || statement.isNull(_columnIndexOfReplyToMediaCount)) 0 else statement.getLong(_columnIndexOfReplyToMediaCount).toInt(),
      )
    } else {
      _tmpReplyToReplyToEmb = null
    }
    // The channel id falls back to "", while idOriginal and type fall back to null.
    val _tmpChannelChannelEmb: Embeds.MessengerChannel?
    if (statement.hasAny(_columnIndexOfChannelId, _columnIndexOfChannelIdOriginal, _columnIndexOfChannelType)) {
      _tmpChannelChannelEmb = Embeds.MessengerChannel(
          id = if (_columnIndexOfChannelId == -1 || statement.isNull(_columnIndexOfChannelId)) "" else statement.getText(_columnIndexOfChannelId),
          idOriginal = if (_columnIndexOfChannelIdOriginal == -1 || statement.isNull(_columnIndexOfChannelIdOriginal)) null else statement.getText(_columnIndexOfChannelIdOriginal),
          type = if (_columnIndexOfChannelType == -1 || statement.isNull(_columnIndexOfChannelType)) null else statement.getLong(_columnIndexOfChannelType).toInt(),
      )
    } else {
      _tmpChannelChannelEmb = null
    }
    // messageId and inAppMedia fall back to "". type, status, text and dtCreated fall back to
    // null, and inAppStatus and inAppLastModified to 0.
    return DBMessengerMessage(
        messageId = if (_columnIndexOfMessageId == -1 || statement.isNull(_columnIndexOfMessageId)) "" else statement.getText(_columnIndexOfMessageId),
        type = if (_columnIndexOfType == -1 || statement.isNull(_columnIndexOfType)) null else statement.getLong(_columnIndexOfType).toInt(),
        status = if (_columnIndexOfStatus == -1 || statement.isNull(_columnIndexOfStatus)) null else statement.getLong(_columnIndexOfStatus).toInt(),
        authorId = if (_columnIndexOfAuthorId == -1 || statement.isNull(_columnIndexOfAuthorId)) null else statement.getText(_columnIndexOfAuthorId),
        text = if (_columnIndexOfText == -1 || statement.isNull(_columnIndexOfText)) null else statement.getText(_columnIndexOfText),
        removed = if (_columnIndexOfRemoved == -1 || statement.isNull(_columnIndexOfRemoved)) false else statement.getLong(_columnIndexOfRemoved).toInt() != 0,
        dtCreated = if (_columnIndexOfDtCreated == -1 || statement.isNull(_columnIndexOfDtCreated)) null else statement.getLong(_columnIndexOfDtCreated),
        paramsJson = if (_columnIndexOfParamsJson == -1 || statement.isNull(_columnIndexOfParamsJson)) null else statement.getText(_columnIndexOfParamsJson),
        inAppStatus = if (_columnIndexOfInAppStatus == -1 || statement.isNull(_columnIndexOfInAppStatus)) 0 else statement.getLong(_columnIndexOfInAppStatus).toInt(),
        inAppLastModified = if (_columnIndexOfInAppLastModified == -1 || statement.isNull(_columnIndexOfInAppLastModified)) 0L else statement.getLong(_columnIndexOfInAppLastModified),
        inAppMedia = if (_columnIndexOfInAppMedia == -1 || statement.isNull(_columnIndexOfInAppMedia)) "" else statement.getText(_columnIndexOfInAppMedia),
        inAppIsDraft = if (_columnIndexOfInAppIsDraft == -1 || statement.isNull(_columnIndexOfInAppIsDraft)) false else statement.getLong(_columnIndexOfInAppIsDraft).toInt() != 0,
        replyTo = _tmpReplyToReplyToEmb,
        channel = _tmpChannelChannelEmb,
    )
  }

  /**
   * MessengerAuthors has seven flat columns. chId and id are both stored as text.
   */
  val insertQueryOfDBMessengerAuthor: String = "INSERT OR REPLACE INTO `MessengerAuthors` (`chId`,`id`,`isBanned`,`isVerified`,`lastSeen`,`picture`,`title`) VALUES (?,?,?,?,?,?,?)"

  /**
   * Writes a DBMessengerAuthor, filling parameters 1 to 7. lastSeen, picture and title may be
   * NULL.
   */
  fun bindDBMessengerAuthor(statement: SQLiteStatement, entity: DBMessengerAuthor) {
    statement.bindText(1, entity.chId)
    statement.bindText(2, entity.id)
    statement.bindLong(3, if (entity.isBanned) 1L else 0L)
    statement.bindLong(4, if (entity.isVerified) 1L else 0L)
    val _tmp1: String? = entity.lastSeen
    if (_tmp1 == null) statement.bindNull(5) else statement.bindText(5, _tmp1)
    val _tmp2: String? = entity.picture
    if (_tmp2 == null) statement.bindNull(6) else statement.bindText(6, _tmp2)
    val _tmp3: String? = entity.title
    if (_tmp3 == null) statement.bindNull(7) else statement.bindText(7, _tmp3)
  }

  /**
   * Rebuilds a DBMessengerAuthor. Missing chId or id becomes "", missing flags become false, and
   * missing text fields become null.
   */
  fun readDBMessengerAuthor(statement: SQLiteStatement): DBMessengerAuthor {
    val _columnIndexOfChId: Int = getColumnIndex(statement, "chId")
    val _columnIndexOfId: Int = getColumnIndex(statement, "id")
    val _columnIndexOfIsBanned: Int = getColumnIndex(statement, "isBanned")
    val _columnIndexOfIsVerified: Int = getColumnIndex(statement, "isVerified")
    val _columnIndexOfLastSeen: Int = getColumnIndex(statement, "lastSeen")
    val _columnIndexOfPicture: Int = getColumnIndex(statement, "picture")
    val _columnIndexOfTitle: Int = getColumnIndex(statement, "title")
    // lastSeen is read as text, matching how it was bound, not as a timestamp number.
    return DBMessengerAuthor(
        chId = if (_columnIndexOfChId == -1 || statement.isNull(_columnIndexOfChId)) "" else statement.getText(_columnIndexOfChId),
        id = if (_columnIndexOfId == -1 || statement.isNull(_columnIndexOfId)) "" else statement.getText(_columnIndexOfId),
        isBanned = if (_columnIndexOfIsBanned == -1 || statement.isNull(_columnIndexOfIsBanned)) false else statement.getLong(_columnIndexOfIsBanned).toInt() != 0,
        isVerified = if (_columnIndexOfIsVerified == -1 || statement.isNull(_columnIndexOfIsVerified)) false else statement.getLong(_columnIndexOfIsVerified).toInt() != 0,
        lastSeen = if (_columnIndexOfLastSeen == -1 || statement.isNull(_columnIndexOfLastSeen)) null else statement.getText(_columnIndexOfLastSeen),
        picture = if (_columnIndexOfPicture == -1 || statement.isNull(_columnIndexOfPicture)) null else statement.getText(_columnIndexOfPicture),
        title = if (_columnIndexOfTitle == -1 || statement.isNull(_columnIndexOfTitle)) null else statement.getText(_columnIndexOfTitle),
    )
  }

  /**
   * MessengerChannelSettings holds only chId and readBeforeTime.
   */
  val insertQueryOfDBMessengerChannelSettings: String = "INSERT OR REPLACE INTO `MessengerChannelSettings` (`chId`,`readBeforeTime`) VALUES (?,?)"

  /**
   * readBeforeTime is a non-null Long bound directly; a missing column reads back as 0L.
   */
  fun bindDBMessengerChannelSettings(statement: SQLiteStatement, entity: DBMessengerChannelSettings) {
    statement.bindText(1, entity.chId)
    statement.bindLong(2, entity.readBeforeTime)
  }

  /**
   * Rebuilds a DBMessengerChannelSettings. chId falls back to "" and readBeforeTime to 0L.
   */
  fun readDBMessengerChannelSettings(statement: SQLiteStatement): DBMessengerChannelSettings {
    val _columnIndexOfChId: Int = getColumnIndex(statement, "chId")
    val _columnIndexOfReadBeforeTime: Int = getColumnIndex(statement, "readBeforeTime")
    // Both fields are non-null, so this never returns nulls, only the "" and 0L fallbacks.
    return DBMessengerChannelSettings(
        chId = if (_columnIndexOfChId == -1 || statement.isNull(_columnIndexOfChId)) "" else statement.getText(_columnIndexOfChId),
        readBeforeTime = if (_columnIndexOfReadBeforeTime == -1 || statement.isNull(_columnIndexOfReadBeforeTime)) 0L else statement.getLong(_columnIndexOfReadBeforeTime),
    )
  }
  // The POJOs below are narrower views of the same rows.

  fun toSubsitePojoMini(subsite: DBSubsite): SubsitePojoMini = SubsitePojoMini(
      entryId = subsite.entryId?.toLong(),
      id = subsite.id,
      type = subsite.type,
      name = subsite.name,
      avatarUrl = subsite.avatarUrl,
      avatarUuid = subsite.avatarUuid,
      avatarType = subsite.avatarType,
      isPlus = subsite.isPlus,
      isPlusGiftEnabled = subsite.isPlusGiftEnabled,
      isVerified = subsite.isVerified,
      badgeId = subsite.badgeId,
      isSubscribed = subsite.isSubscribed ?: false,
      isSubscribedToNewPosts = subsite.isSubscribedToNewPosts ?: false,
      inAppTagName = subsite.inAppTagName,
      subsiteSubType = subsite.subsiteSubType,
      isDonationsEnabled = subsite.isDonationsEnabled,
  )

  /**
   * Copies a DBSubsite into the wider SubsitePOJO without touching the database. isPlus, isPro,
   * isSubscribed, isSubscribedToNewPosts, isRemovedByUserRequest and isFrozen collapse null to
   * false, and entryId is widened with ?.toLong(). Fields such as subsiteSubType, coverY,
   * achievementsIds, aclGroup and inAppPosition are not passed on. The embedded objects are passed
   * by reference.
   */
  fun toSubsitePOJO(subsite: DBSubsite): SubsitePOJO = SubsitePOJO(
      entryId = subsite.entryId?.toLong(),
      id = subsite.id,
      url = subsite.url,
      type = subsite.type,
      created = subsite.created,
      name = subsite.name,
      nickname = subsite.nickname,
      description = subsite.description,
      rules = subsite.rules,
      avatarUrl = subsite.avatarUrl,
      avatarUuid = subsite.avatarUuid,
      avatarType = subsite.avatarType,
      karma = subsite.karma,
      isMuted = subsite.isMuted,
      isVerified = subsite.isVerified,
      isPlus = subsite.isPlus ?: false,
      isPro = subsite.isPro ?: false,
      badgeId = subsite.badgeId,
      isEnableWriting = subsite.isEnableWriting,
      isBanned = subsite.isBanned,
      isSubscribed = subsite.isSubscribed ?: false,
      isRecommended = subsite.isRecommended,
      isFavorited = subsite.isFavorited,
      isUnsubscribable = subsite.isUnsubscribable,
      isSubscribedToNewPosts = subsite.isSubscribedToNewPosts ?: false,
      isSubsitesTuned = subsite.isSubsitesTuned,
      activeUntil = subsite.activeUntil,
      pushTopic = subsite.pushTopic,
      userHash = subsite.userHash,
      messengerHash = subsite.messengerHash,
      messengerHashExpirationTime = subsite.messengerHashExpirationTime,
      canChangeAvatar = subsite.canChangeAvatar,
      canChangeCover = subsite.canChangeCover,
      isOnline = subsite.isOnline,
      onlineStatusText = subsite.onlineStatusText,
      isAvailableForMessenger = subsite.isAvailableForMessenger,
      socialAccounts = subsite.socialAccounts,
      userHashes = subsite.userHashes,
      hashtags = subsite.hashtags,
      isAdult = subsite.isAdult,
      isBlurNsfw = subsite.isBlurNsfw,
      inAppUniqueTag = subsite.inAppUniqueTag,
      inAppTagName = subsite.inAppTagName,
      isRemovedByUserRequest = subsite.isRemovedByUserRequest ?: false,
      isFrozen = subsite.isFrozen ?: false,
      rank = subsite.rank,
      prevRank = subsite.prevRank,
      categoryId = subsite.categoryId,
      contacts = subsite.contacts,
      counters = subsite.counters,
      commentEditor = subsite.commentEditor,
      cover = subsite.cover,
      bannedInfo = subsite.bannedInfo,
  )

  /**
   * Combines one DBEntry with its already-loaded author, subsite, blocks and reaction counters
   * into an EntryPOJO. No query runs here: the caller supplies the related rows, and null author
   * or subsite stays null. The entry's scalar fields and embeds are copied one to one, except
   * hasAllCoverBlocks, inAppSaveForever and inAppTimelinePosition, which are not passed on.
   */
  fun toEntryPOJO(
    entry: DBEntry,
    author: DBSubsite?,
    subsite: DBSubsite?,
    blocks: List<DBBlock>,
    reactionCounters: List<ReactionCounterDb>,
  ): EntryPOJO = EntryPOJO(
      id = entry.id,
      authorId = entry.authorId,
      subsiteId = entry.subsiteId,
      title = entry.title,
      date = entry.date,
      dateModified = entry.dateModified,
      dateFavorite = entry.dateFavorite,
      isCommentsEnabled = entry.isCommentsEnabled,
      isFavorited = entry.isFavorited,
      isPinned = entry.isPinned,
      subscribedToThreads = entry.subscribedToThreads,
      isEditorial = entry.isEditorial,
      isPromoted = entry.isPromoted,
      audioUrl = entry.audioUrl,
      isBlur = entry.isBlur,
      url = entry.url,
      warningFromEditor = entry.warningFromEditor,
      isRemovedByUserRequest = entry.isRemovedByUserRequest,
      isFrozen = entry.isFrozen,
      inAppIsOffline = entry.inAppIsOffline,
      inAppPosition = entry.inAppPosition,
      inAppTagName = entry.inAppTagName,
      entityHash = entry.entityHash,
      reactionEntityHash = entry.reactionEntityHash,
      authorEntityHash = entry.authorEntityHash,
      subsiteEntityHash = entry.subsiteEntityHash,
      isDisabledAd = entry.isDisabledAd,
      isAudioAvailable = entry.isAudioAvailable,
      popularCommentId = entry.popularCommentId,
      popularCommentText = entry.popularCommentText,
      popularCommentAvatarUuid = entry.popularCommentAvatarUuid,
      popularCommentAvatarType = entry.popularCommentAvatarType,
      statGroup = entry.statGroup,
      source = entry.source,
      isExistSummaryContent = entry.isExistSummaryContent,
      summaryContent = entry.summaryContent,
      html = entry.html,
      counters = entry.counters,
      commentsSeenCount = entry.commentsSeenCount,
      etcControls = entry.etcControls,
      commentEditor = entry.commentEditor,
      repost = entry.repost,
      donation = entry.donation,
      author = author,
      subsite = subsite,
      blocks = blocks,
      reactionCounters = reactionCounters,
  )

  /**
   * Builds the small entry view. It keeps the whole DBEntry but shrinks author and subsite through
   * toSubsitePojoMini, and a null author or subsite stays null. Blocks and reaction counters pass
   * through unchanged.
   */
  fun toEntryPojoMini(
    entry: DBEntry,
    author: DBSubsite?,
    subsite: DBSubsite?,
    blocks: List<DBBlock>,
    reactionCounters: List<ReactionCounterDb>,
  ): EntryPojoMini = EntryPojoMini(
      entry = entry,
      author = author?.let { toSubsitePojoMini(it) },
      subsite = subsite?.let { toSubsitePojoMini(it) },
      blocks = blocks,
      reactionCounters = reactionCounters,
  )
}

/**
 * Prepares the statement, binds it, collects one item per row and closes it.
 */
internal fun <T> SQLiteConnection.queryList(
  sql: String,
  bind: (SQLiteStatement) -> Unit,
  read: (SQLiteStatement) -> T,
): List<T> {
  // prepare runs before the try. If the SQL fails to compile, the exception leaves here with
  // nothing to close.
  val _stmt: SQLiteStatement = prepare(sql)
  // Everything after a successful prepare is inside try, so the statement is released even if bind
  // or read throws.
  try {
    // bind receives the fresh statement before the first step, which is when SQLite expects
    // parameters to be set.
    bind(_stmt)
    // An empty result set returns this empty list, never null.
    val _result: MutableList<T> = mutableListOf()
    // step() returns true once per available row and false after the last. read sees each row
    // exactly once, in the order SQLite produces them.
    while (_stmt.step()) {
      // read must take what it needs from the current row during this call, because the next step
      // moves the statement to the following row.
      _result.add(read(_stmt))
    }
    // The return inside try still runs the finally block, so the list is handed back only after
    // the statement is closed.
    return _result
  } finally {
    // close releases the prepared statement. It runs on success and on failure alike, so callers
    // do not close the statement themselves.
    _stmt.close()
  }
}

/**
 * Prepares the statement, binds it, runs it to completion and closes it.
 */
internal fun SQLiteConnection.execute(sql: String, bind: (SQLiteStatement) -> Unit) {
  // As in queryList, a failing prepare throws before the try, and there is no statement to close.
  val _stmt: SQLiteStatement = prepare(sql)
  // The try starts right after prepare so that a failing bind or step still closes the statement.
  try {
    // bind fills parameters, usually with one of the bindX methods above together with the
    // matching insertQuery text.
    bind(_stmt)
    // step runs once and its result is ignored. That completes an INSERT, UPDATE or DELETE; a
    // SELECT would only advance to its first row.
    _stmt.step()
  } finally {
    // The statement is closed after one execution. Writing many entities this way prepares a new
    // statement for each call.
    _stmt.close()
  }
}

/**
 * Binds an IN list's values from the given index on, one placeholder each.
 */
internal fun SQLiteStatement.bindLongs(startIndex: Int, values: List<Long>) {
  // Binds values[i] to parameter startIndex + i. Example: startIndex 3 and values [10, 20, 30]
  // bind 10 to 3, 20 to 4 and 30 to 5. The SQL must have exactly that many placeholders from
  // startIndex on; an empty list binds nothing.
  values.forEachIndexed { _i, _value -> bindLong(startIndex + _i, _value) }
}
