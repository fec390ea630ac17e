/*
 * Stores and reads notification rows in the SQLite table Notifications through a Room database.
 * Writes go through one reusable insert adapter that flattens a DBNotification and its three
 * optional embedded parts (user, achievement, meta) into twenty columns. The read paths rebuild
 * each object from those same columns by looking up column indexes by name, so the column order in
 * the table does not matter to them. Writes run inside a transaction and reads run on a read-only
 * connection. pagingSource hands the query to Room's limit/offset paging, which calls back into
 * convertRows for each page it loads.
 */
package ru.galnelio.osnova.db.dao

import androidx.paging.PagingSource
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import ru.galnelio.osnova.db.Embeds.DBNotificationAchievement
import ru.galnelio.osnova.db.Embeds.DBNotificationMeta
import ru.galnelio.osnova.db.Embeds.DBNotificationUser
import ru.galnelio.osnova.db.entities.DBNotification

/**
 * Implements NotificationsDao on top of one RoomDatabase. Its only state is the database and the
 * insert adapter built once in init, and every method borrows a connection from the database for
 * the length of a single call.
 */
@Suppress("ktlint")
public class NotificationsDao_Impl(
  __db: RoomDatabase,
) : NotificationsDao {
  /**
   * Database that every method passes to performSuspending, which supplies the connection each
   * query runs on.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by insertAll, so the INSERT text and the binding logic exist in
   * one place.
   */
  private val __insertAdapterOfDBNotification: EntityInsertAdapter<DBNotification>

  init {
    this.__db = __db
    // The adapter pairs an SQL string with a bind function, and the numbered placeholders in
    // createQuery must line up one for one with the indexes used in bind.
    this.__insertAdapterOfDBNotification = object : EntityInsertAdapter<DBNotification>() {
      // OR REPLACE makes SQLite delete any existing row that clashes on a primary key or unique
      // constraint and then insert the new row, so inserting the same notification twice
      // overwrites it instead of failing.
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `Notifications` (`id`,`lastId`,`type`,`status`,`date`,`text`,`html`,`commentText`,`url`,`icon`,`color`,`user_id`,`user_name`,`user_avatarUrl`,`achievement_id`,`achievement_previewUuid`,`meta_message`,`meta_title`,`meta_entityId`,`meta_entityType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds the fields in column order, using 1-based indexes. Nullable scalars become SQL NULL,
      // and each embedded object that is null is written as NULLs across all of its columns.
      public override fun bind(statement: SQLiteStatement, entity: DBNotification) {
        // id is an Int on the entity but is bound as a 64-bit integer, because SQLiteStatement has
        // only a bindLong for integers.
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.lastId)
        // Each nullable field is read into a local first, so the null check and the bind both see
        // the same value.
        val _tmpType: Int? = entity.type
        if (_tmpType == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpType.toLong())
        }
        // status is not nullable on the entity, so no null branch is needed here or when it is
        // read back.
        statement.bindLong(4, entity.status.toLong())
        val _tmpDate: Long? = entity.date
        if (_tmpDate == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpDate)
        }
        val _tmpText: String? = entity.text
        if (_tmpText == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpText)
        }
        val _tmpHtml: String? = entity.html
        if (_tmpHtml == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpHtml)
        }
        val _tmpCommentText: String? = entity.commentText
        if (_tmpCommentText == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpCommentText)
        }
        val _tmpUrl: String? = entity.url
        if (_tmpUrl == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpUrl)
        }
        val _tmpIcon: String? = entity.icon
        if (_tmpIcon == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpIcon)
        }
        val _tmpColor: String? = entity.color
        if (_tmpColor == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpColor)
        }
        // The user embed fills columns 12 to 14, stored in the table as user_id, user_name and
        // user_avatarUrl.
        val _tmpUser: DBNotificationUser? = entity.user
        // When a user is present its id is always written, even if the name and avatar are null.
        // The read paths then see a non-null user_id and rebuild a non-null user.
        if (_tmpUser != null) {
          statement.bindLong(12, _tmpUser.id.toLong())
          val _tmpName: String? = _tmpUser.name
          if (_tmpName == null) {
            statement.bindNull(13)
          } else {
            statement.bindText(13, _tmpName)
          }
          val _tmpAvatarUrl: String? = _tmpUser.avatarUrl
          if (_tmpAvatarUrl == null) {
            statement.bindNull(14)
          } else {
            statement.bindText(14, _tmpAvatarUrl)
          }
        } else {
          // When no user is present all three columns are set to NULL. This is the exact pattern
          // the readers test before they return a null user.
          statement.bindNull(12)
          statement.bindNull(13)
          statement.bindNull(14)
        }
        // The achievement embed fills columns 15 and 16. Both fields are bound without a null
        // check, which matches their non-null types on DBNotificationAchievement.
        val _tmpAchievement: DBNotificationAchievement? = entity.achievement
        if (_tmpAchievement != null) {
          // Achievement id is already a Long, so it is bound without conversion, unlike the Int
          // ids above.
          statement.bindLong(15, _tmpAchievement.id)
          statement.bindText(16, _tmpAchievement.previewUuid)
        } else {
          statement.bindNull(15)
          statement.bindNull(16)
        }
        // The meta embed fills columns 17 to 20. The message and title may be null, while entityId
        // and entityType are always bound whenever meta is present.
        val _tmpMeta: DBNotificationMeta? = entity.meta
        if (_tmpMeta != null) {
          val _tmpMessage: String? = _tmpMeta.message
          if (_tmpMessage == null) {
            statement.bindNull(17)
          } else {
            statement.bindText(17, _tmpMessage)
          }
          val _tmpTitle: String? = _tmpMeta.title
          if (_tmpTitle == null) {
            statement.bindNull(18)
          } else {
            statement.bindText(18, _tmpTitle)
          }
          // meta_entityId and meta_entityType only get NULL in the else branch below, which runs
          // when meta itself is absent.
          statement.bindLong(19, _tmpMeta.entityId)
          statement.bindText(20, _tmpMeta.entityType)
        } else {
          statement.bindNull(17)
          statement.bindNull(18)
          statement.bindNull(19)
          statement.bindNull(20)
        }
      }
    }
  }

  /**
   * Runs as a write (read-only flag false) inside a transaction (flag true), so all rows in the
   * list are inserted together. An exception thrown partway through rolls back the rows already
   * inserted in this call.
   */
  public override suspend fun insertAll(notifications: List<DBNotification>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDBNotification.insert(_connection, notifications)
  }

  /**
   * Loads every row in the table with no ORDER BY clause, so the order of the list is whatever
   * order SQLite returns. An empty table yields an empty list, not null.
   */
  public override suspend fun getAll(): List<DBNotification> {
    val _sql: String = "SELECT * FROM Notifications"
    // Runs read-only and outside a transaction. The statement is prepared on the connection that
    // performSuspending provides for the duration of the block.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The try/finally closes the statement even when a column lookup or a row read throws.
      try {
        // Each index is resolved once, before the loop, and getColumnIndexOrThrow throws if the
        // result set has no column with that name. Renaming a column in the entity without a
        // migration therefore fails here rather than silently reading the wrong data.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLastId: Int = getColumnIndexOrThrow(_stmt, "lastId")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
        val _columnIndexOfHtml: Int = getColumnIndexOrThrow(_stmt, "html")
        val _columnIndexOfCommentText: Int = getColumnIndexOrThrow(_stmt, "commentText")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfUserName: Int = getColumnIndexOrThrow(_stmt, "user_name")
        val _columnIndexOfUserAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "user_avatarUrl")
        val _columnIndexOfAchievementId: Int = getColumnIndexOrThrow(_stmt, "achievement_id")
        val _columnIndexOfAchievementPreviewUuid: Int =
            getColumnIndexOrThrow(_stmt, "achievement_previewUuid")
        val _columnIndexOfMetaMessage: Int = getColumnIndexOrThrow(_stmt, "meta_message")
        val _columnIndexOfMetaTitle: Int = getColumnIndexOrThrow(_stmt, "meta_title")
        val _columnIndexOfMetaEntityId: Int = getColumnIndexOrThrow(_stmt, "meta_entityId")
        val _columnIndexOfMetaEntityType: Int = getColumnIndexOrThrow(_stmt, "meta_entityType")
        // Collects rows in the order step() yields them.
        val _result: MutableList<DBNotification> = mutableListOf()
        // step() moves to the next row and returns false once the rows run out. The body therefore
        // runs once per row, and not at all for an empty table.
        while (_stmt.step()) {
          val _item: DBNotification
          val _tmpId: Int
          // The stored 64-bit value is narrowed with toInt. A value outside the Int range would
          // keep only its low 32 bits, for example 4294967297 becomes 1.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpLastId: Long
          _tmpLastId = _stmt.getLong(_columnIndexOfLastId)
          val _tmpType: Int?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
          }
          val _tmpStatus: Int
          _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
          val _tmpDate: Long?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmpDate = null
          } else {
            _tmpDate = _stmt.getLong(_columnIndexOfDate)
          }
          val _tmpText: String?
          if (_stmt.isNull(_columnIndexOfText)) {
            _tmpText = null
          } else {
            _tmpText = _stmt.getText(_columnIndexOfText)
          }
          val _tmpHtml: String?
          if (_stmt.isNull(_columnIndexOfHtml)) {
            _tmpHtml = null
          } else {
            _tmpHtml = _stmt.getText(_columnIndexOfHtml)
          }
          val _tmpCommentText: String?
          if (_stmt.isNull(_columnIndexOfCommentText)) {
            _tmpCommentText = null
          } else {
            _tmpCommentText = _stmt.getText(_columnIndexOfCommentText)
          }
          val _tmpUrl: String?
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          }
          val _tmpIcon: String?
          if (_stmt.isNull(_columnIndexOfIcon)) {
            _tmpIcon = null
          } else {
            _tmpIcon = _stmt.getText(_columnIndexOfIcon)
          }
          val _tmpColor: String?
          if (_stmt.isNull(_columnIndexOfColor)) {
            _tmpColor = null
          } else {
            _tmpColor = _stmt.getText(_columnIndexOfColor)
          }
          // The user is treated as absent only when all three of its columns are NULL. A row with
          // user_id = 5 and a NULL name and avatar gives DBNotificationUser(5, null, null).
          val _tmpUser: DBNotificationUser?
          if (_stmt.isNull(_columnIndexOfUserId) && _stmt.isNull(_columnIndexOfUserName) &&
              _stmt.isNull(_columnIndexOfUserAvatarUrl)) {
            _tmpUser = null
          } else {
            // This branch is reached when any of the three columns is non-null, so user_id is read
            // with getLong even in a row where only the name was set.
            val _tmpId_1: Int
            _tmpId_1 = _stmt.getLong(_columnIndexOfUserId).toInt()
            val _tmpName: String?
            if (_stmt.isNull(_columnIndexOfUserName)) {
              _tmpName = null
            } else {
              _tmpName = _stmt.getText(_columnIndexOfUserName)
            }
            val _tmpAvatarUrl: String?
            if (_stmt.isNull(_columnIndexOfUserAvatarUrl)) {
              _tmpAvatarUrl = null
            } else {
              _tmpAvatarUrl = _stmt.getText(_columnIndexOfUserAvatarUrl)
            }
            _tmpUser = DBNotificationUser(_tmpId_1, _tmpName, _tmpAvatarUrl)
          }
          // The achievement is absent only when both of its columns are NULL. Otherwise both are
          // read as non-null values.
          val _tmpAchievement: DBNotificationAchievement?
          if (_stmt.isNull(_columnIndexOfAchievementId) &&
              _stmt.isNull(_columnIndexOfAchievementPreviewUuid)) {
            _tmpAchievement = null
          } else {
            // _tmpId_2 and _tmpId_1 avoid clashing with _tmpId, the notification's own id declared
            // above.
            val _tmpId_2: Long
            _tmpId_2 = _stmt.getLong(_columnIndexOfAchievementId)
            val _tmpPreviewUuid: String
            _tmpPreviewUuid = _stmt.getText(_columnIndexOfAchievementPreviewUuid)
            _tmpAchievement = DBNotificationAchievement(_tmpId_2, _tmpPreviewUuid)
          }
          // Meta is absent only when all four of its columns are NULL. This mirrors the bind
          // function, which writes four NULLs when meta is null.
          val _tmpMeta: DBNotificationMeta?
          if (_stmt.isNull(_columnIndexOfMetaMessage) && _stmt.isNull(_columnIndexOfMetaTitle) &&
              _stmt.isNull(_columnIndexOfMetaEntityId) &&
              _stmt.isNull(_columnIndexOfMetaEntityType)) {
            _tmpMeta = null
          } else {
            val _tmpMessage: String?
            if (_stmt.isNull(_columnIndexOfMetaMessage)) {
              _tmpMessage = null
            } else {
              _tmpMessage = _stmt.getText(_columnIndexOfMetaMessage)
            }
            val _tmpTitle: String?
            if (_stmt.isNull(_columnIndexOfMetaTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _stmt.getText(_columnIndexOfMetaTitle)
            }
            // entityId and entityType are read unconditionally here, matching their non-null types
            // in DBNotificationMeta.
            val _tmpEntityId: Long
            _tmpEntityId = _stmt.getLong(_columnIndexOfMetaEntityId)
            val _tmpEntityType: String
            _tmpEntityType = _stmt.getText(_columnIndexOfMetaEntityType)
            _tmpMeta = DBNotificationMeta(_tmpMessage, _tmpTitle, _tmpEntityId, _tmpEntityType)
          }
          // Arguments are passed by position, so their order must follow the DBNotification
          // constructor's parameter order.
          _item = DBNotification(_tmpId, _tmpLastId, _tmpType, _tmpStatus, _tmpDate, _tmpText,
              _tmpHtml, _tmpCommentText, _tmpUrl, _tmpIcon, _tmpColor, _tmpUser, _tmpAchievement,
              _tmpMeta)
          _result.add(_item)
        }
        // The list is the value of the try block and therefore of the performSuspending lambda.
        // The finally still closes the statement before the value is returned.
        _result
      } finally {
        // Closing releases the prepared statement whichever way the block exits.
        _stmt.close()
      }
    }
  }

  /**
   * The page argument is bound as the LIMIT, so the call returns at most that many rows, taken in
   * the table's unsorted order. The row mapping below is the same as in getAll().
   */
  public override suspend fun getAll(page: Int): List<DBNotification> {
    // The placeholder is bound at runtime. A negative LIMIT means no limit in SQLite, and a LIMIT
    // of 0 returns an empty list.
    val _sql: String = "SELECT * FROM Notifications LIMIT ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Placeholder indexes start at 1, so the single LIMIT value goes to index 1.
        _stmt.bindLong(_argIndex, page.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLastId: Int = getColumnIndexOrThrow(_stmt, "lastId")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
        val _columnIndexOfHtml: Int = getColumnIndexOrThrow(_stmt, "html")
        val _columnIndexOfCommentText: Int = getColumnIndexOrThrow(_stmt, "commentText")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfUserName: Int = getColumnIndexOrThrow(_stmt, "user_name")
        val _columnIndexOfUserAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "user_avatarUrl")
        val _columnIndexOfAchievementId: Int = getColumnIndexOrThrow(_stmt, "achievement_id")
        val _columnIndexOfAchievementPreviewUuid: Int =
            getColumnIndexOrThrow(_stmt, "achievement_previewUuid")
        val _columnIndexOfMetaMessage: Int = getColumnIndexOrThrow(_stmt, "meta_message")
        val _columnIndexOfMetaTitle: Int = getColumnIndexOrThrow(_stmt, "meta_title")
        val _columnIndexOfMetaEntityId: Int = getColumnIndexOrThrow(_stmt, "meta_entityId")
        val _columnIndexOfMetaEntityType: Int = getColumnIndexOrThrow(_stmt, "meta_entityType")
        val _result: MutableList<DBNotification> = mutableListOf()
        while (_stmt.step()) {
          val _item: DBNotification
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpLastId: Long
          _tmpLastId = _stmt.getLong(_columnIndexOfLastId)
          val _tmpType: Int?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
          }
          val _tmpStatus: Int
          _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
          val _tmpDate: Long?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmpDate = null
          } else {
            _tmpDate = _stmt.getLong(_columnIndexOfDate)
          }
          val _tmpText: String?
          if (_stmt.isNull(_columnIndexOfText)) {
            _tmpText = null
          } else {
            _tmpText = _stmt.getText(_columnIndexOfText)
          }
          val _tmpHtml: String?
          if (_stmt.isNull(_columnIndexOfHtml)) {
            _tmpHtml = null
          } else {
            _tmpHtml = _stmt.getText(_columnIndexOfHtml)
          }
          val _tmpCommentText: String?
          if (_stmt.isNull(_columnIndexOfCommentText)) {
            _tmpCommentText = null
          } else {
            _tmpCommentText = _stmt.getText(_columnIndexOfCommentText)
          }
          val _tmpUrl: String?
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          }
          val _tmpIcon: String?
          if (_stmt.isNull(_columnIndexOfIcon)) {
            _tmpIcon = null
          } else {
            _tmpIcon = _stmt.getText(_columnIndexOfIcon)
          }
          val _tmpColor: String?
          if (_stmt.isNull(_columnIndexOfColor)) {
            _tmpColor = null
          } else {
            _tmpColor = _stmt.getText(_columnIndexOfColor)
          }
          val _tmpUser: DBNotificationUser?
          if (_stmt.isNull(_columnIndexOfUserId) && _stmt.isNull(_columnIndexOfUserName) &&
              _stmt.isNull(_columnIndexOfUserAvatarUrl)) {
            _tmpUser = null
          } else {
            val _tmpId_1: Int
            _tmpId_1 = _stmt.getLong(_columnIndexOfUserId).toInt()
            val _tmpName: String?
            if (_stmt.isNull(_columnIndexOfUserName)) {
              _tmpName = null
            } else {
              _tmpName = _stmt.getText(_columnIndexOfUserName)
            }
            val _tmpAvatarUrl: String?
            if (_stmt.isNull(_columnIndexOfUserAvatarUrl)) {
              _tmpAvatarUrl = null
            } else {
              _tmpAvatarUrl = _stmt.getText(_columnIndexOfUserAvatarUrl)
            }
            _tmpUser = DBNotificationUser(_tmpId_1, _tmpName, _tmpAvatarUrl)
          }
          val _tmpAchievement: DBNotificationAchievement?
          if (_stmt.isNull(_columnIndexOfAchievementId) &&
              _stmt.isNull(_columnIndexOfAchievementPreviewUuid)) {
            _tmpAchievement = null
          } else {
            val _tmpId_2: Long
            _tmpId_2 = _stmt.getLong(_columnIndexOfAchievementId)
            val _tmpPreviewUuid: String
            _tmpPreviewUuid = _stmt.getText(_columnIndexOfAchievementPreviewUuid)
            _tmpAchievement = DBNotificationAchievement(_tmpId_2, _tmpPreviewUuid)
          }
          val _tmpMeta: DBNotificationMeta?
          if (_stmt.isNull(_columnIndexOfMetaMessage) && _stmt.isNull(_columnIndexOfMetaTitle) &&
              _stmt.isNull(_columnIndexOfMetaEntityId) &&
              _stmt.isNull(_columnIndexOfMetaEntityType)) {
            _tmpMeta = null
          } else {
            val _tmpMessage: String?
            if (_stmt.isNull(_columnIndexOfMetaMessage)) {
              _tmpMessage = null
            } else {
              _tmpMessage = _stmt.getText(_columnIndexOfMetaMessage)
            }
            val _tmpTitle: String?
            if (_stmt.isNull(_columnIndexOfMetaTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _stmt.getText(_columnIndexOfMetaTitle)
            }
            val _tmpEntityId: Long
            _tmpEntityId = _stmt.getLong(_columnIndexOfMetaEntityId)
            val _tmpEntityType: String
            _tmpEntityType = _stmt.getText(_columnIndexOfMetaEntityType)
            _tmpMeta = DBNotificationMeta(_tmpMessage, _tmpTitle, _tmpEntityId, _tmpEntityType)
          }
          _item = DBNotification(_tmpId, _tmpLastId, _tmpType, _tmpStatus, _tmpDate, _tmpText,
              _tmpHtml, _tmpCommentText, _tmpUrl, _tmpIcon, _tmpColor, _tmpUser, _tmpAchievement,
              _tmpMeta)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The first parameter fills LIMIT and the second fills OFFSET. For example, page = 20 and
   * perPage = 40 skip the first 40 rows and return at most the next 20. The rows are mapped
   * exactly as in getAll().
   */
  public override suspend fun getAll(page: Int, perPage: Int): List<DBNotification> {
    // With no ORDER BY, the rows skipped by the OFFSET are not guaranteed to be the same from one
    // call to the next.
    val _sql: String = "SELECT * FROM Notifications LIMIT ? OFFSET ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Index 1 is the LIMIT placeholder.
        _stmt.bindLong(_argIndex, page.toLong())
        _argIndex = 2
        // Index 2 is the OFFSET placeholder. An OFFSET past the end of the table produces an empty
        // list.
        _stmt.bindLong(_argIndex, perPage.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLastId: Int = getColumnIndexOrThrow(_stmt, "lastId")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
        val _columnIndexOfHtml: Int = getColumnIndexOrThrow(_stmt, "html")
        val _columnIndexOfCommentText: Int = getColumnIndexOrThrow(_stmt, "commentText")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfUserName: Int = getColumnIndexOrThrow(_stmt, "user_name")
        val _columnIndexOfUserAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "user_avatarUrl")
        val _columnIndexOfAchievementId: Int = getColumnIndexOrThrow(_stmt, "achievement_id")
        val _columnIndexOfAchievementPreviewUuid: Int =
            getColumnIndexOrThrow(_stmt, "achievement_previewUuid")
        val _columnIndexOfMetaMessage: Int = getColumnIndexOrThrow(_stmt, "meta_message")
        val _columnIndexOfMetaTitle: Int = getColumnIndexOrThrow(_stmt, "meta_title")
        val _columnIndexOfMetaEntityId: Int = getColumnIndexOrThrow(_stmt, "meta_entityId")
        val _columnIndexOfMetaEntityType: Int = getColumnIndexOrThrow(_stmt, "meta_entityType")
        // Each row is mapped into the same embed-aware DBNotification shape used by the other
        // readers.
        val _result: MutableList<DBNotification> = mutableListOf()
        while (_stmt.step()) {
          val _item: DBNotification
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpLastId: Long
          _tmpLastId = _stmt.getLong(_columnIndexOfLastId)
          val _tmpType: Int?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
          }
          val _tmpStatus: Int
          _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
          val _tmpDate: Long?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmpDate = null
          } else {
            _tmpDate = _stmt.getLong(_columnIndexOfDate)
          }
          val _tmpText: String?
          if (_stmt.isNull(_columnIndexOfText)) {
            _tmpText = null
          } else {
            _tmpText = _stmt.getText(_columnIndexOfText)
          }
          val _tmpHtml: String?
          if (_stmt.isNull(_columnIndexOfHtml)) {
            _tmpHtml = null
          } else {
            _tmpHtml = _stmt.getText(_columnIndexOfHtml)
          }
          val _tmpCommentText: String?
          if (_stmt.isNull(_columnIndexOfCommentText)) {
            _tmpCommentText = null
          } else {
            _tmpCommentText = _stmt.getText(_columnIndexOfCommentText)
          }
          val _tmpUrl: String?
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          }
          val _tmpIcon: String?
          if (_stmt.isNull(_columnIndexOfIcon)) {
            _tmpIcon = null
          } else {
            _tmpIcon = _stmt.getText(_columnIndexOfIcon)
          }
          val _tmpColor: String?
          if (_stmt.isNull(_columnIndexOfColor)) {
            _tmpColor = null
          } else {
            _tmpColor = _stmt.getText(_columnIndexOfColor)
          }
          val _tmpUser: DBNotificationUser?
          if (_stmt.isNull(_columnIndexOfUserId) && _stmt.isNull(_columnIndexOfUserName) &&
              _stmt.isNull(_columnIndexOfUserAvatarUrl)) {
            _tmpUser = null
          } else {
            val _tmpId_1: Int
            _tmpId_1 = _stmt.getLong(_columnIndexOfUserId).toInt()
            val _tmpName: String?
            if (_stmt.isNull(_columnIndexOfUserName)) {
              _tmpName = null
            } else {
              _tmpName = _stmt.getText(_columnIndexOfUserName)
            }
            val _tmpAvatarUrl: String?
            if (_stmt.isNull(_columnIndexOfUserAvatarUrl)) {
              _tmpAvatarUrl = null
            } else {
              _tmpAvatarUrl = _stmt.getText(_columnIndexOfUserAvatarUrl)
            }
            _tmpUser = DBNotificationUser(_tmpId_1, _tmpName, _tmpAvatarUrl)
          }
          val _tmpAchievement: DBNotificationAchievement?
          if (_stmt.isNull(_columnIndexOfAchievementId) &&
              _stmt.isNull(_columnIndexOfAchievementPreviewUuid)) {
            _tmpAchievement = null
          } else {
            val _tmpId_2: Long
            _tmpId_2 = _stmt.getLong(_columnIndexOfAchievementId)
            val _tmpPreviewUuid: String
            _tmpPreviewUuid = _stmt.getText(_columnIndexOfAchievementPreviewUuid)
            _tmpAchievement = DBNotificationAchievement(_tmpId_2, _tmpPreviewUuid)
          }
          val _tmpMeta: DBNotificationMeta?
          if (_stmt.isNull(_columnIndexOfMetaMessage) && _stmt.isNull(_columnIndexOfMetaTitle) &&
              _stmt.isNull(_columnIndexOfMetaEntityId) &&
              _stmt.isNull(_columnIndexOfMetaEntityType)) {
            _tmpMeta = null
          } else {
            val _tmpMessage: String?
            if (_stmt.isNull(_columnIndexOfMetaMessage)) {
              _tmpMessage = null
            } else {
              _tmpMessage = _stmt.getText(_columnIndexOfMetaMessage)
            }
            val _tmpTitle: String?
            if (_stmt.isNull(_columnIndexOfMetaTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _stmt.getText(_columnIndexOfMetaTitle)
            }
            val _tmpEntityId: Long
            _tmpEntityId = _stmt.getLong(_columnIndexOfMetaEntityId)
            val _tmpEntityType: String
            _tmpEntityType = _stmt.getText(_columnIndexOfMetaEntityType)
            _tmpMeta = DBNotificationMeta(_tmpMessage, _tmpTitle, _tmpEntityId, _tmpEntityType)
          }
          _item = DBNotification(_tmpId, _tmpLastId, _tmpType, _tmpStatus, _tmpDate, _tmpText,
              _tmpHtml, _tmpCommentText, _tmpUrl, _tmpIcon, _tmpColor, _tmpUser, _tmpAchievement,
              _tmpMeta)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every row inside a write transaction. step() runs the DELETE once, and the statement
   * returns no rows to read.
   */
  public override suspend fun clearAll(): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM Notifications")
    try {
      // For a statement that produces no rows, a single step() executes it completely.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Sets status to 2 on each row whose id is in the list. The SQL is built per call, because the
   * number of placeholders depends on the list size.
   */
  public override suspend fun markAsRead(notificationIds: List<Long>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    // The IN list is completed by appendPlaceholders and the closing parenthesis that follows.
    _stringBuilder.append("UPDATE Notifications SET status = 2 WHERE id IN (")
    val _inputSize: Int = notificationIds.size
    // Appends one "?" per id, separated by commas. For example, three ids produce "?,?,?", and
    // each of them is bound in the loop below.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // The write runs inside a transaction, so every listed row is updated or none is.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Ids are bound in list order to placeholders 1 through N. A duplicate id just matches the
        // same row again.
        var _argIndex: Int = 1
        for (_item: Long in notificationIds) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        // One step() executes the UPDATE. Ids with no matching row are ignored.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets status to 2 on every row in the table in one statement, without regard to each row's
   * current status.
   */
  public override suspend fun markAllAsRead(): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("UPDATE Notifications SET status = 2")
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Newest-first paging. Room's LimitOffsetPagingSource adds LIMIT and OFFSET to this query for
   * each page and watches the Notifications table, so that inserts, deletes and updates made
   * through this DAO cause the paged data to reload.
   */
  public override fun pagingSource(): PagingSource<Int, DBNotification> {
    // Rows are sorted by date, newest first. Rows with a NULL date sort after all dated rows,
    // because SQLite treats NULL as the smallest value.
    val _sql: String = "SELECT * FROM Notifications ORDER BY date DESC"
    // The base query has no arguments, so its binding block is empty. The paging source binds its
    // own limit and offset later.
    val _rawQuery: RoomRawQuery = RoomRawQuery(_sql) { }
    // The third argument is the table whose changes invalidate the paging source.
    return object : LimitOffsetPagingSource<DBNotification>(_rawQuery, __db, "Notifications") {
      /**
       * The paging source calls this for each page, passing a query already extended with the
       * page's limit and offset. The method only turns the resulting rows into objects.
       */
      public override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int):
          List<DBNotification> = performSuspending(__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
        // The binding function from the paging query places the limit and offset values. It has to
        // run before the first step() so the page boundaries apply.
        limitOffsetQuery.getBindingFunction().invoke(_stmt)
        try {
          // Columns are still looked up by name, so the LIMIT/OFFSET wrapper does not disturb the
          // index lookups.
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfLastId: Int = getColumnIndexOrThrow(_stmt, "lastId")
          val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
          val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
          val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
          val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
          val _columnIndexOfHtml: Int = getColumnIndexOrThrow(_stmt, "html")
          val _columnIndexOfCommentText: Int = getColumnIndexOrThrow(_stmt, "commentText")
          val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
          val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
          val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
          val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
          val _columnIndexOfUserName: Int = getColumnIndexOrThrow(_stmt, "user_name")
          val _columnIndexOfUserAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "user_avatarUrl")
          val _columnIndexOfAchievementId: Int = getColumnIndexOrThrow(_stmt, "achievement_id")
          val _columnIndexOfAchievementPreviewUuid: Int =
              getColumnIndexOrThrow(_stmt, "achievement_previewUuid")
          val _columnIndexOfMetaMessage: Int = getColumnIndexOrThrow(_stmt, "meta_message")
          val _columnIndexOfMetaTitle: Int = getColumnIndexOrThrow(_stmt, "meta_title")
          val _columnIndexOfMetaEntityId: Int = getColumnIndexOrThrow(_stmt, "meta_entityId")
          val _columnIndexOfMetaEntityType: Int = getColumnIndexOrThrow(_stmt, "meta_entityType")
          val _result: MutableList<DBNotification> = mutableListOf()
          // Each row in this page is mapped with the same rules as getAll(), including the
          // all-NULL checks that decide whether an embed is null.
          while (_stmt.step()) {
            val _item: DBNotification
            val _tmpId: Int
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
            val _tmpLastId: Long
            _tmpLastId = _stmt.getLong(_columnIndexOfLastId)
            val _tmpType: Int?
            if (_stmt.isNull(_columnIndexOfType)) {
              _tmpType = null
            } else {
              _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
            }
            val _tmpStatus: Int
            _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
            val _tmpDate: Long?
            if (_stmt.isNull(_columnIndexOfDate)) {
              _tmpDate = null
            } else {
              _tmpDate = _stmt.getLong(_columnIndexOfDate)
            }
            val _tmpText: String?
            if (_stmt.isNull(_columnIndexOfText)) {
              _tmpText = null
            } else {
              _tmpText = _stmt.getText(_columnIndexOfText)
            }
            val _tmpHtml: String?
            if (_stmt.isNull(_columnIndexOfHtml)) {
              _tmpHtml = null
            } else {
              _tmpHtml = _stmt.getText(_columnIndexOfHtml)
            }
            val _tmpCommentText: String?
            if (_stmt.isNull(_columnIndexOfCommentText)) {
              _tmpCommentText = null
            } else {
              _tmpCommentText = _stmt.getText(_columnIndexOfCommentText)
            }
            val _tmpUrl: String?
            if (_stmt.isNull(_columnIndexOfUrl)) {
              _tmpUrl = null
            } else {
              _tmpUrl = _stmt.getText(_columnIndexOfUrl)
            }
            val _tmpIcon: String?
            if (_stmt.isNull(_columnIndexOfIcon)) {
              _tmpIcon = null
            } else {
              _tmpIcon = _stmt.getText(_columnIndexOfIcon)
            }
            val _tmpColor: String?
            if (_stmt.isNull(_columnIndexOfColor)) {
              _tmpColor = null
            } else {
              _tmpColor = _stmt.getText(_columnIndexOfColor)
            }
            // The user is null only when user_id, user_name and user_avatarUrl are all NULL, the
            // same pattern the bind function writes for a missing user.
            val _tmpUser: DBNotificationUser?
            if (_stmt.isNull(_columnIndexOfUserId) && _stmt.isNull(_columnIndexOfUserName) &&
                _stmt.isNull(_columnIndexOfUserAvatarUrl)) {
              _tmpUser = null
            } else {
              val _tmpId_1: Int
              _tmpId_1 = _stmt.getLong(_columnIndexOfUserId).toInt()
              val _tmpName: String?
              if (_stmt.isNull(_columnIndexOfUserName)) {
                _tmpName = null
              } else {
                _tmpName = _stmt.getText(_columnIndexOfUserName)
              }
              val _tmpAvatarUrl: String?
              if (_stmt.isNull(_columnIndexOfUserAvatarUrl)) {
                _tmpAvatarUrl = null
              } else {
                _tmpAvatarUrl = _stmt.getText(_columnIndexOfUserAvatarUrl)
              }
              _tmpUser = DBNotificationUser(_tmpId_1, _tmpName, _tmpAvatarUrl)
            }
            val _tmpAchievement: DBNotificationAchievement?
            if (_stmt.isNull(_columnIndexOfAchievementId) &&
                _stmt.isNull(_columnIndexOfAchievementPreviewUuid)) {
              _tmpAchievement = null
            } else {
              val _tmpId_2: Long
              _tmpId_2 = _stmt.getLong(_columnIndexOfAchievementId)
              val _tmpPreviewUuid: String
              _tmpPreviewUuid = _stmt.getText(_columnIndexOfAchievementPreviewUuid)
              _tmpAchievement = DBNotificationAchievement(_tmpId_2, _tmpPreviewUuid)
            }
            val _tmpMeta: DBNotificationMeta?
            if (_stmt.isNull(_columnIndexOfMetaMessage) && _stmt.isNull(_columnIndexOfMetaTitle) &&
                _stmt.isNull(_columnIndexOfMetaEntityId) &&
                _stmt.isNull(_columnIndexOfMetaEntityType)) {
              _tmpMeta = null
            } else {
              val _tmpMessage: String?
              if (_stmt.isNull(_columnIndexOfMetaMessage)) {
                _tmpMessage = null
              } else {
                _tmpMessage = _stmt.getText(_columnIndexOfMetaMessage)
              }
              val _tmpTitle: String?
              if (_stmt.isNull(_columnIndexOfMetaTitle)) {
                _tmpTitle = null
              } else {
                _tmpTitle = _stmt.getText(_columnIndexOfMetaTitle)
              }
              val _tmpEntityId: Long
              _tmpEntityId = _stmt.getLong(_columnIndexOfMetaEntityId)
              val _tmpEntityType: String
              _tmpEntityType = _stmt.getText(_columnIndexOfMetaEntityType)
              _tmpMeta = DBNotificationMeta(_tmpMessage, _tmpTitle, _tmpEntityId, _tmpEntityType)
            }
            _item = DBNotification(_tmpId, _tmpLastId, _tmpType, _tmpStatus, _tmpDate, _tmpText,
                _tmpHtml, _tmpCommentText, _tmpUrl, _tmpIcon, _tmpColor, _tmpUser, _tmpAchievement,
                _tmpMeta)
            // Items are added in the query's date-descending order, which the paging source keeps
            // within each page.
            _result.add(_item)
          }
          // The list becomes the page's content, and its size is at most the limit bound above.
          _result
        } finally {
          _stmt.close()
        }
      }
    }
  }

  /**
   * Room queries the companion for the type converters this DAO relies on.
   */
  public companion object {
    /**
     * The list is empty because every column maps directly to an SQLite integer or text value, so
     * no converter classes are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
