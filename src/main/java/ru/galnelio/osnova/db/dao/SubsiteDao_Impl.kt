/*
 * Stores and queries Subsites rows and returns them as DBSubsite, SubsitePOJO or SubsitePojoMini.
 * Every full-row read goes through querySubsites, which maps rows with the shared
 * DaoEntityConverters, and the same instance converts rows to POJOs. Updates that match on id
 * alone change every row for that id across all list tags. Reads by id alone sort by inAppDataType
 * ascending and keep the first row, called the preferred row below. Flows and LiveData observe
 * only the Subsites table, so any write to it makes them run again.
 */
package ru.galnelio.osnova.db.dao

import androidx.lifecycle.LiveData
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import ru.galnelio.osnova.db.converters.EntityTypeConverter
import ru.galnelio.osnova.db.entities.DBSubsite
import ru.galnelio.osnova.db.pojo.SubsitePOJO
import ru.galnelio.osnova.db.pojo.SubsitePojoMini

/**
 * Subsites are stored per list tag (inAppTagName). A subsite id may have several rows: the full
 * row of the account's own subsite (inAppDataType 1) and one row per list it appears in
 * (inAppDataType 2). Lookups by id alone prefer the full row.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class SubsiteDao_Impl(
  private val __db: RoomDatabase,
) : SubsiteDao {
  /**
   * Shared source of the insert statement, the binding, the row reading and the POJO conversion
   * for every method below.
   */
  private val __converters: DaoEntityConverters = DaoEntityConverters(__db)

  /**
   * Fetched from the database on first use, not at construction. checkNotNull then throws
   * IllegalStateException if no EntityTypeConverter is registered.
   */
  private val __entityTypeConverter: Lazy<EntityTypeConverter> = lazy {
    checkNotNull(__db.getTypeConverter(EntityTypeConverter::class))
  }

  private val __insertAdapterOfDBSubsite: EntityInsertAdapter<DBSubsite> = object :
      EntityInsertAdapter<DBSubsite>() {
    protected override fun createQuery(): String = __converters.insertQueryOfDBSubsite

    protected override fun bind(statement: SQLiteStatement, entity: DBSubsite) {
      __converters.bindDBSubsite(statement, entity)
    }
  }

  /**
   * Single-row insert in a suspending write transaction, using the same statement as insertAll.
   */
  public override suspend fun insert(subsite: DBSubsite): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDBSubsite.insert(_connection, subsite)
  }

  /**
   * A null list inserts nothing and null entries are dropped, so [a, null, b] stores a and b.
   */
  public override suspend fun insertAll(subsites: List<DBSubsite?>?): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDBSubsite.insert(_connection, subsites.orEmpty().filterNotNull())
  }

  public override fun getSubsitesFlow(name: String): Flow<List<SubsitePOJO>> {
    // Subscribed subsites come first, and within each group the lower inAppPosition comes first.
    val _sql: String = "SELECT * FROM Subsites WHERE inAppTagName = ? ORDER BY isSubscribed DESC, inAppPosition ASC"
    return createFlow(__db, false, arrayOf("Subsites")) { _connection ->
      querySubsites(_connection, _sql) { it.bindText(1, name) }.map { __converters.toSubsitePOJO(it) }
    }
  }

  public override fun getByTypeLimitedFlow(type: String, limit: Int, offset: Int): Flow<List<SubsitePOJO>> {
    // LIMIT and OFFSET page through the same order. Example: limit 20 with offset 40 gives rows 41
    // to 60, and an offset past the end gives an empty list.
    val _sql: String = "SELECT * FROM Subsites WHERE inAppTagName = ? ORDER BY isSubscribed DESC, inAppPosition ASC LIMIT ? OFFSET ?"
    return createFlow(__db, false, arrayOf("Subsites")) { _connection ->
      querySubsites(_connection, _sql) {
        it.bindText(1, type)
        it.bindLong(2, limit.toLong())
        it.bindLong(3, offset.toLong())
      }.map { __converters.toSubsitePOJO(it) }
    }
  }

  public override fun getByTypeAndCategoryLimitedFlow(type: String, limit: Int, offset: Int, category: String?): Flow<List<SubsitePOJO>> {
    // A null category binds NULL, and categoryId = NULL is never true in SQL, so such a call
    // returns an empty list.
    val _sql: String = "SELECT * FROM Subsites WHERE inAppTagName = ? AND categoryId = ? ORDER BY isSubscribed DESC, inAppPosition ASC LIMIT ? OFFSET ?"
    return createFlow(__db, false, arrayOf("Subsites")) { _connection ->
      querySubsites(_connection, _sql) {
        it.bindText(1, type)
        if (category == null) it.bindNull(2) else it.bindText(2, category)
        it.bindLong(3, limit.toLong())
        it.bindLong(4, offset.toLong())
      }.map { __converters.toSubsitePOJO(it) }
    }
  }

  public override suspend fun get(id: Int, type: String): SubsitePOJO? {
    val _sql: String = "SELECT * FROM Subsites WHERE id = ? AND inAppTagName = ? LIMIT 1"
    // Finds the row under one list tag, and returns null when the subsite is not in that list.
    return performSuspending(__db, true, false) { _connection ->
      querySubsites(_connection, _sql) {
        it.bindLong(1, id.toLong())
        it.bindText(2, type)
      }.map { __converters.toSubsitePOJO(it) }.firstOrNull()
    }
  }

  public override fun getAllLiveData(name: String): LiveData<List<DBSubsite>> {
    val _sql: String = "SELECT * FROM Subsites WHERE inAppTagName = ? ORDER BY inAppPosition ASC"
    // Emits raw DBSubsite rows ordered only by position, without the subscribed-first order the
    // flows use.
    return __db.invalidationTracker.createLiveData(arrayOf("Subsites"), false) { _connection ->
      querySubsites(_connection, _sql) { it.bindText(1, name) }
    }
  }

  public override fun subsitePriorityWithTypeFlow(id: Int): Flow<DBSubsite> {
    val _sql: String = "SELECT * FROM Subsites WHERE id = ? ORDER BY inAppDataType ASC LIMIT 1"
    // Sorting by inAppDataType ascending picks the full row (1) over a list row (2) when both
    // exist. filterNotNull skips emissions while no row has this id, instead of sending null.
    return createFlow(__db, false, arrayOf("Subsites")) { _connection ->
      querySubsites(_connection, _sql) { it.bindLong(1, id.toLong()) }.firstOrNull()
    }.filterNotNull()
  }

  public override fun subsiteFlow(type: Int): Flow<DBSubsite> {
    // There is no ORDER BY, so when several rows share the data type, SQLite returns whichever it
    // reaches first. With type 1 this is the account's own full row.
    val _sql: String = "SELECT * FROM Subsites WHERE inAppDataType = ? LIMIT 1"
    return createFlow(__db, false, arrayOf("Subsites")) { _connection ->
      querySubsites(_connection, _sql) { it.bindLong(1, type.toLong()) }.firstOrNull()
    }.filterNotNull()
  }

  public override fun subsite(id: Int, type: String): Flow<SubsitePOJO> {
    val _sql: String = "SELECT * FROM Subsites WHERE id = ? AND inAppTagName = ? LIMIT 1"
    // Like get(id, type), but as a flow that stays silent while the row is missing instead of
    // emitting null.
    return createFlow(__db, false, arrayOf("Subsites")) { _connection ->
      querySubsites(_connection, _sql) {
        it.bindLong(1, id.toLong())
        it.bindText(2, type)
      }.firstOrNull()?.let { __converters.toSubsitePOJO(it) }
    }.filterNotNull()
  }

  public override fun getByIdFlow(id: Int): Flow<List<DBSubsite?>?> {
    // The list holds at most one row, the preferred one for this id, and is empty when none
    // exists.
    val _sql: String = "SELECT * FROM Subsites WHERE id = ? ORDER BY inAppDataType ASC LIMIT 1"
    return createFlow(__db, false, arrayOf("Subsites")) { _connection ->
      querySubsites(_connection, _sql) { it.bindLong(1, id.toLong()) }
    }
  }

  public override suspend fun get(id: Int): DBSubsite? {
    val _sql: String = "SELECT * FROM Subsites WHERE id = ? ORDER BY inAppDataType ASC LIMIT 1"
    // Returns the full row when present, otherwise a list row, otherwise null.
    return performSuspending(__db, true, false) { _connection ->
      querySubsites(_connection, _sql) { it.bindLong(1, id.toLong()) }.firstOrNull()
    }
  }

  public override suspend fun count(type: String): Int {
    // Counts rows under one tag, so a subsite listed under two tags is counted once in each.
    val _sql: String = "SELECT COUNT(*) FROM Subsites WHERE inAppTagName = ?"
    return performSuspending(__db, true, false) { _connection ->
      _connection.queryList(_sql, { it.bindText(1, type) }) { it.getLong(0).toInt() }.firstOrNull() ?: 0
    }
  }

  public override fun countFlow(type: String): Flow<Int> {
    // Recounts on every write to Subsites, including writes to other tags.
    val _sql: String = "SELECT COUNT(*) FROM Subsites WHERE inAppTagName = ?"
    return createFlow(__db, false, arrayOf("Subsites")) { _connection ->
      _connection.queryList(_sql, { it.bindText(1, type) }) { it.getLong(0).toInt() }.firstOrNull() ?: 0
    }
  }

  public override suspend fun changeAvatar(id: Int, avatarType: String?, avatarUrl: String?, avatarUuid: String?, avatarColor: String?) {
    // Matches on id alone, so the full row and every list row for that subsite get the new avatar.
    // A null argument writes NULL instead of keeping the stored value.
    val _sql: String = "UPDATE Subsites SET avatarType = ?, avatarUrl = ?, avatarUuid = ?, avatarColor = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      _connection.execute(_sql) {
        if (avatarType == null) it.bindNull(1) else it.bindText(1, avatarType)
        if (avatarUrl == null) it.bindNull(2) else it.bindText(2, avatarUrl)
        if (avatarUuid == null) it.bindNull(3) else it.bindText(3, avatarUuid)
        if (avatarColor == null) it.bindNull(4) else it.bindText(4, avatarColor)
        it.bindLong(5, id.toLong())
      }
    }
  }

  public override suspend fun changeCover(id: Int, coverUuid: String?, coverType: String?, coverColor: String?, coverHeight: Int?, coverWidth: Int?) {
    // Follows the same rules as changeAvatar: every row for the id changes, and null arguments
    // clear their columns.
    val _sql: String = "UPDATE Subsites SET cover_uuid = ?, cover_type = ?, cover_color = ?, cover_height = ?, cover_width = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      _connection.execute(_sql) {
        if (coverUuid == null) it.bindNull(1) else it.bindText(1, coverUuid)
        if (coverType == null) it.bindNull(2) else it.bindText(2, coverType)
        if (coverColor == null) it.bindNull(3) else it.bindText(3, coverColor)
        if (coverHeight == null) it.bindNull(4) else it.bindLong(4, coverHeight.toLong())
        if (coverWidth == null) it.bindNull(5) else it.bindLong(5, coverWidth.toLong())
        it.bindLong(6, id.toLong())
      }
    }
  }

  public override suspend fun changeCoverY(id: Int, coverY: Int) {
    // Changes only coverY, on every row with this id.
    val _sql: String = "UPDATE Subsites SET coverY = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      _connection.execute(_sql) {
        it.bindLong(1, coverY.toLong())
        it.bindLong(2, id.toLong())
      }
    }
  }

  public override suspend fun removeCover(id: Int, cover: String?, desktopWidth: Int) {
    // Sets cover_uuid, which becomes NULL when cover is null, and stores desktopWidth in
    // cover_width. The other cover columns keep their values.
    val _sql: String = "UPDATE Subsites SET cover_uuid = ?, cover_width = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      _connection.execute(_sql) {
        if (cover == null) it.bindNull(1) else it.bindText(1, cover)
        it.bindLong(2, desktopWidth.toLong())
        it.bindLong(3, id.toLong())
      }
    }
  }

  public override suspend fun clearAll() {
    // Empties the whole table, across every tag and data type.
    val _sql: String = "DELETE FROM Subsites"
    return performSuspending(__db, false, true) { _connection ->
      _connection.execute(_sql) { }
    }
  }

  public override suspend fun clearTable() {
    // Runs the same statement as clearAll().
    val _sql: String = "DELETE FROM Subsites"
    return performSuspending(__db, false, true) { _connection ->
      _connection.execute(_sql) { }
    }
  }

  public override suspend fun clearAll(type: String) {
    // Removes only the rows under this tag, so the same subsite stays under other tags.
    val _sql: String = "DELETE FROM Subsites WHERE inAppTagName = ?"
    return performSuspending(__db, false, true) { _connection ->
      _connection.execute(_sql) { it.bindText(1, type) }
    }
  }

  public override suspend fun clear(id: Int, type: String) {
    // Removes the subsite from one list only. Its rows under other tags and its full row remain.
    val _sql: String = "DELETE FROM Subsites WHERE id = ? AND inAppTagName = ?"
    return performSuspending(__db, false, true) { _connection ->
      _connection.execute(_sql) {
        it.bindLong(1, id.toLong())
        it.bindText(2, type)
      }
    }
  }

  public override suspend fun clearAll(types: List<String>) {
    // Builds one ? per tag. Example: ["a", "b"] gives IN (?,?) with the tags at indexes 1 and 2.
    val _sql: String = "DELETE FROM Subsites WHERE inAppTagName IN (${placeholders(types.size)})"
    return performSuspending(__db, false, true) { _connection ->
      _connection.execute(_sql) { _stmt -> types.forEachIndexed { _i, _type -> _stmt.bindText(_i + 1, _type) } }
    }
  }

  public override fun clear(type: String) {
    val _sql: String = "DELETE FROM Subsites WHERE inAppTagName = ?"
    // Blocking variant of clearAll(type) that runs on the calling thread.
    return performBlocking(__db, false, true) { _connection ->
      _connection.execute(_sql) { it.bindText(1, type) }
    }
  }

  public override fun getAllFlow(type: String): Flow<List<SubsitePOJO>> {
    // Favourites come first, then subscribed subsites, then lower positions. getAll below does not
    // put favourites first.
    val _sql: String = "SELECT * FROM Subsites WHERE inAppTagName = ? ORDER BY isFavorited DESC, isSubscribed DESC, inAppPosition ASC"
    return createFlow(__db, false, arrayOf("Subsites")) { _connection ->
      querySubsites(_connection, _sql) { it.bindText(1, type) }.map { __converters.toSubsitePOJO(it) }
    }
  }

  public override suspend fun getAll(type: String): List<SubsitePOJO> {
    val _sql: String = "SELECT * FROM Subsites WHERE inAppTagName = ? ORDER BY isSubscribed DESC, inAppPosition ASC"
    // Reads the same rows as getAllFlow once, but sorts them only by subscription and position.
    return performSuspending(__db, true, false) { _connection ->
      querySubsites(_connection, _sql) { it.bindText(1, type) }.map { __converters.toSubsitePOJO(it) }
    }
  }

  public override suspend fun getMini(id: Int, type: String): SubsitePojoMini {
    val _sql: String = "SELECT * FROM Subsites WHERE id = ? AND inAppTagName = ? LIMIT 1"
    // single throws IllegalStateException naming SubsitePojoMini when the subsite is not under
    // this tag.
    return performSuspending(__db, true, false) { _connection ->
      single(querySubsites(_connection, _sql) {
        it.bindLong(1, id.toLong())
        it.bindText(2, type)
      }.map { __converters.toSubsitePojoMini(it) }.firstOrNull(), "ru.galnelio.osnova.db.pojo.SubsitePojoMini")
    }
  }

  public override suspend fun findSubsitePOJOFull(id: Int): SubsitePOJO {
    val _sql: String = "SELECT * FROM Subsites WHERE id = ? ORDER BY inAppDataType ASC LIMIT 1"
    // Picks the preferred row for the id and throws through single when there is none.
    return performSuspending(__db, true, false) { _connection ->
      single(querySubsites(_connection, _sql) { it.bindLong(1, id.toLong()) }.map { __converters.toSubsitePOJO(it) }.firstOrNull(), "ru.galnelio.osnova.db.pojo.SubsitePOJO")
    }
  }

  public override suspend fun findSubsitePOJOMini(id: Int): SubsitePOJO {
    val _sql: String = "SELECT * FROM Subsites WHERE id = ? ORDER BY inAppDataType ASC LIMIT 1"
    // Uses the same query, mapping and failure as findSubsitePOJOFull.
    return performSuspending(__db, true, false) { _connection ->
      single(querySubsites(_connection, _sql) { it.bindLong(1, id.toLong()) }.map { __converters.toSubsitePOJO(it) }.firstOrNull(), "ru.galnelio.osnova.db.pojo.SubsitePOJO")
    }
  }

  public override fun findSubsiteFullLiveData(id: Int): LiveData<List<SubsitePOJO>> {
    val _sql: String = "SELECT * FROM Subsites WHERE id = ? ORDER BY inAppDataType ASC LIMIT 1"
    // Holds a list of at most one POJO, the preferred row, which is empty when no row exists.
    return __db.invalidationTracker.createLiveData(arrayOf("Subsites"), false) { _connection ->
      querySubsites(_connection, _sql) { it.bindLong(1, id.toLong()) }.map { __converters.toSubsitePOJO(it) }
    }
  }

  public override suspend fun entriesCount(id: Int): Int {
    // Reads the Entries table, not Subsites, as a one-off count.
    val _sql: String = "SELECT COUNT(*) FROM Entries WHERE subsiteId = ?"
    return performSuspending(__db, true, false) { _connection ->
      _connection.queryList(_sql, { it.bindLong(1, id.toLong()) }) { it.getLong(0).toInt() }.firstOrNull() ?: 0
    }
  }

  public override fun maxTagPosition(type: String): Int {
    val _sql: String = "SELECT MAX(inAppPosition) FROM Subsites WHERE inAppTagName = ?"
    // MAX over no rows gives a single NULL, which the isNull check turns into 0. Example:
    // positions 0, 3 and 7 give 7, and an empty tag gives 0.
    return performBlocking(__db, true, false) { _connection ->
      _connection.queryList(_sql, { it.bindText(1, type) }) { if (it.isNull(0)) 0 else it.getLong(0).toInt() }.firstOrNull() ?: 0
    }
  }

  public override suspend fun updateDonationConfirmation(id: Int, confirmed: Boolean) {
    // Stores 1 or 0 on every row with this id.
    val _sql: String = "UPDATE Subsites SET isDonationsEnabled = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      _connection.execute(_sql) {
        it.bindLong(1, if (confirmed) 1L else 0L)
        it.bindLong(2, id.toLong())
      }
    }
  }

  public override suspend fun updateName(id: Int, name: String?) {
    // A null name writes NULL, and as with every setter here, all rows with the id change.
    val _sql: String = "UPDATE Subsites SET name = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      _connection.execute(_sql) {
        if (name == null) it.bindNull(1) else it.bindText(1, name)
        it.bindLong(2, id.toLong())
      }
    }
  }

  public override suspend fun updateBadgeId(id: Int, badgeId: String?) {
    // A null badgeId clears the column on every row of the subsite.
    val _sql: String = "UPDATE Subsites SET badgeId = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      _connection.execute(_sql) {
        if (badgeId == null) it.bindNull(1) else it.bindText(1, badgeId)
        it.bindLong(2, id.toLong())
      }
    }
  }

  public override suspend fun updateDescription(id: Int, description: String?) {
    // A null description writes NULL on every row with this id.
    val _sql: String = "UPDATE Subsites SET description = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      _connection.execute(_sql) {
        if (description == null) it.bindNull(1) else it.bindText(1, description)
        it.bindLong(2, id.toLong())
      }
    }
  }

  public override suspend fun updateEntriesCount(id: Int, count: Int) {
    // Sets the stored count outright, on all rows of the id.
    val _sql: String = "UPDATE Subsites SET counters_entries = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      _connection.execute(_sql) {
        it.bindLong(1, count.toLong())
        it.bindLong(2, id.toLong())
      }
    }
  }

  public override suspend fun updateCommentEditorType(id: Int, type: String?) {
    // A null type clears commentEditor_type on every row for the id.
    val _sql: String = "UPDATE Subsites SET commentEditor_type = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      _connection.execute(_sql) {
        if (type == null) it.bindNull(1) else it.bindText(1, type)
        it.bindLong(2, id.toLong())
      }
    }
  }

  public override suspend fun getAchievementsCount(userId: Long): Int {
    // Counts UserAchievement rows. The user id is bound as a 64-bit value, unlike the Int subsite
    // ids.
    val _sql: String = "SELECT COUNT(*) FROM UserAchievement WHERE userId = ?"
    return performSuspending(__db, true, false) { _connection ->
      _connection.queryList(_sql, { it.bindLong(1, userId) }) { it.getLong(0).toInt() }.firstOrNull() ?: 0
    }
  }

  public override suspend fun changeSubscribeNewPostsState(id: Int, isEnabled: Boolean) {
    val _sql: String = "UPDATE Subsites SET isSubscribedToNewPosts = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      _connection.execute(_sql) {
        it.bindLong(1, if (isEnabled) 1L else 0L)
        it.bindLong(2, id.toLong())
      }
    }
  }

  public override suspend fun getSubsiteType(id: Int): DBSubsite.SubsiteSubType? {
    val _sql: String = "SELECT subsiteSubType FROM Subsites WHERE id = ? ORDER BY inAppDataType ASC LIMIT 1"
    // Reads one column of the preferred row. A NULL value stays null, and other text goes through
    // EntityTypeConverter, which is fetched here on first use. The result is also null when no row
    // exists.
    return performSuspending(__db, true, false) { _connection ->
      _connection.queryList(_sql, { it.bindLong(1, id.toLong()) }) { if (it.isNull(0)) null else __entityTypeConverter.value.toSubsiteSubType(it.getText(0)) }.firstOrNull()
    }
  }

  public override suspend fun checkIsSubsiteMuted(id: Int): Boolean? {
    val _sql: String = "SELECT isMuted FROM Subsites WHERE id = ? ORDER BY inAppDataType ASC LIMIT 1"
    // Returns null when no row has the id, otherwise true for any nonzero value.
    return performSuspending(__db, true, false) { _connection ->
      _connection.queryList(_sql, { it.bindLong(1, id.toLong()) }) { it.getLong(0) != 0L }.firstOrNull()
    }
  }

  public override suspend fun increaseSubscribersCount(id: Int) {
    // The addition runs in SQL on every row of the id, so the app never reads the value first. A
    // NULL counter stays NULL, because NULL + 1 is NULL.
    val _sql: String = "UPDATE Subsites SET counters_subscribers = counters_subscribers + 1 WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      _connection.execute(_sql) { it.bindLong(1, id.toLong()) }
    }
  }

  public override suspend fun decreaseSubscribersCount(id: Int) {
    // Subtracts in SQL the same way. The value has no lower bound here, so 0 becomes -1.
    val _sql: String = "UPDATE Subsites SET counters_subscribers = counters_subscribers - 1 WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      _connection.execute(_sql) { it.bindLong(1, id.toLong()) }
    }
  }

  public override suspend fun subsiteSubscribersCount(id: Int): Int? {
    // A NULL counter and a missing row both give null.
    val _sql: String = "SELECT counters_subscribers FROM Subsites WHERE id = ? ORDER BY inAppDataType ASC LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      _connection.queryList(_sql, { it.bindLong(1, id.toLong()) }) { if (it.isNull(0)) null else it.getLong(0).toInt() }.firstOrNull()
    }
  }

  public override suspend fun updateNickname(id: Int, nickname: String) {
    // Every row with the id gets the nickname.
    val _sql: String = "UPDATE Subsites SET nickname = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      _connection.execute(_sql) {
        it.bindText(1, nickname)
        it.bindLong(2, id.toLong())
      }
    }
  }

  public override suspend fun getNickname(id: Int): String? {
    // Returns null both when no row exists and when the stored nickname is NULL.
    val _sql: String = "SELECT nickname FROM Subsites WHERE id = ? ORDER BY inAppDataType ASC LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      _connection.queryList(_sql, { it.bindLong(1, id.toLong()) }) { if (it.isNull(0)) null else it.getText(0) }.firstOrNull()
    }
  }

  public override fun getNicknameStream(id: Int): Flow<String?> {
    val _sql: String = "SELECT nickname FROM Subsites WHERE id = ? ORDER BY inAppDataType ASC LIMIT 1"
    // Performs the same lookup as getNickname, run again on each write to Subsites.
    return createFlow(__db, false, arrayOf("Subsites")) { _connection ->
      _connection.queryList(_sql, { it.bindLong(1, id.toLong()) }) { if (it.isNull(0)) null else it.getText(0) }.firstOrNull()
    }
  }

  public override suspend fun subsitesIds(name: String): List<Int> {
    // Returns the ids under that tag with no ORDER BY, so they come in whatever order SQLite
    // returns them.
    val _sql: String = "SELECT id FROM Subsites WHERE inAppTagName = ?"
    return performSuspending(__db, true, false) { _connection ->
      _connection.queryList(_sql, { it.bindText(1, name) }) { it.getLong(0).toInt() }
    }
  }

  public override suspend fun updatePlusState(id: Int, plus: Boolean) {
    val _sql: String = "UPDATE Subsites SET isPlus = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      _connection.execute(_sql) {
        it.bindLong(1, if (plus) 1L else 0L)
        it.bindLong(2, id.toLong())
      }
    }
  }

  public override suspend fun subsiteChangeSubscribeState(id: Int, value: Boolean) {
    // Like the other flag setters, this stores 1 or 0 on every row with the id. The
    // subscribed-first order therefore shifts in every list that holds the subsite.
    val _sql: String = "UPDATE Subsites SET isSubscribed = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      _connection.execute(_sql) {
        it.bindLong(1, if (value) 1L else 0L)
        it.bindLong(2, id.toLong())
      }
    }
  }

  public override suspend fun subsiteChangeMutedState(id: Int, value: Boolean) {
    val _sql: String = "UPDATE Subsites SET isMuted = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      _connection.execute(_sql) {
        it.bindLong(1, if (value) 1L else 0L)
        it.bindLong(2, id.toLong())
      }
    }
  }

  public override suspend fun subsiteChangeFavoriteState(id: Int, value: Boolean) {
    // isFavorited affects only getAllFlow's order, the one query here that sorts by it.
    val _sql: String = "UPDATE Subsites SET isFavorited = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      _connection.execute(_sql) {
        it.bindLong(1, if (value) 1L else 0L)
        it.bindLong(2, id.toLong())
      }
    }
  }

  private fun querySubsites(
    _connection: SQLiteConnection,
    _sql: String,
    bind: (SQLiteStatement) -> Unit,
  ): List<DBSubsite> = _connection.queryList(_sql, bind) { __converters.readDBSubsite(it) }

  /**
   * Turns a missing row into an IllegalStateException whose message carries the expected type
   * name.
   */
  private fun <T> single(value: T?, type: String): T =
      value ?: error("The query result was empty, but expected a single row to return a NON-NULL object of type '$type'.")

  public companion object {
    // Lists EntityTypeConverter as the one converter the database has to provide.
    public fun getRequiredConverters(): List<KClass<*>> = listOf(EntityTypeConverter::class)

    // Example: 2 gives "?,?", and 0 gives an empty string.
    private fun placeholders(count: Int): String = List(count) { "?" }.joinToString(",")
  }
}
