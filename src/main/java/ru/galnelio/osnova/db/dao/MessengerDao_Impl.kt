/*
 * Writes messenger channels, messages, authors, channel settings and attaches, and reads them back
 * as POJOs. The SQL text and the binding and reading of each entity come from one
 * DaoEntityConverters instance, shared by the five insert adapters and both row mappers. Readers
 * fetch the main rows and then, on the same connection, run one sub-query per row for its members,
 * settings, author or media, so observers list every table those sub-queries read. Methods that
 * call super run the interface's default body inside a transaction opened here. Most other writes
 * block the caller, and a few suspend.
 */
package ru.galnelio.osnova.db.dao

import androidx.lifecycle.LiveData
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import ru.galnelio.osnova.db.converters.EntityTypeConverter
import ru.galnelio.osnova.db.entities.DBAttach
import ru.galnelio.osnova.db.entities.DBMessengerAuthor
import ru.galnelio.osnova.db.entities.DBMessengerChannel
import ru.galnelio.osnova.db.entities.DBMessengerChannelSettings
import ru.galnelio.osnova.db.entities.DBMessengerMessage
import ru.galnelio.osnova.db.pojo.MessengerChannelPOJO
import ru.galnelio.osnova.db.pojo.MessengerMessagePOJO

/**
 * A channel's members are the MessengerAuthors rows whose chId is the channel's idOriginal, and
 * its settings row has the same chId. A message belongs to a channel through its channel_id or
 * channel_idOriginal, and its media are the Attaches rows whose mId is the message id.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class MessengerDao_Impl(
  private val __db: RoomDatabase,
) : MessengerDao {
  /**
   * Built once from the database and shared by every adapter and query below. All of them
   * therefore use the same insert statements and column mapping.
   */
  private val __converters: DaoEntityConverters = DaoEntityConverters(__db)

  /**
   * Each adapter takes its INSERT statement and its binding from __converters. The adapter
   * prepares the statement once per insert call and binds each entity in turn.
   */
  private val __insertAdapterOfDBAttach: EntityInsertAdapter<DBAttach> = object :
      EntityInsertAdapter<DBAttach>() {
    protected override fun createQuery(): String = __converters.insertQueryOfDBAttach

    protected override fun bind(statement: SQLiteStatement, entity: DBAttach) {
      __converters.bindDBAttach(statement, entity)
    }
  }

  private val __insertAdapterOfDBMessengerChannel: EntityInsertAdapter<DBMessengerChannel> = object :
      EntityInsertAdapter<DBMessengerChannel>() {
    protected override fun createQuery(): String = __converters.insertQueryOfDBMessengerChannel

    protected override fun bind(statement: SQLiteStatement, entity: DBMessengerChannel) {
      __converters.bindDBMessengerChannel(statement, entity)
    }
  }

  private val __insertAdapterOfDBMessengerMessage: EntityInsertAdapter<DBMessengerMessage> = object :
      EntityInsertAdapter<DBMessengerMessage>() {
    protected override fun createQuery(): String = __converters.insertQueryOfDBMessengerMessage

    protected override fun bind(statement: SQLiteStatement, entity: DBMessengerMessage) {
      __converters.bindDBMessengerMessage(statement, entity)
    }
  }

  private val __insertAdapterOfDBMessengerAuthor: EntityInsertAdapter<DBMessengerAuthor> = object :
      EntityInsertAdapter<DBMessengerAuthor>() {
    protected override fun createQuery(): String = __converters.insertQueryOfDBMessengerAuthor

    protected override fun bind(statement: SQLiteStatement, entity: DBMessengerAuthor) {
      __converters.bindDBMessengerAuthor(statement, entity)
    }
  }

  private val __insertAdapterOfDBMessengerChannelSettings: EntityInsertAdapter<DBMessengerChannelSettings> = object :
      EntityInsertAdapter<DBMessengerChannelSettings>() {
    protected override fun createQuery(): String = __converters.insertQueryOfDBMessengerChannelSettings

    protected override fun bind(statement: SQLiteStatement, entity: DBMessengerChannelSettings) {
      __converters.bindDBMessengerChannelSettings(statement, entity)
    }
  }

  /**
   * Each single-table insert is its own blocking write transaction on the calling thread.
   */
  public override fun insertAttaches(attaches: List<DBAttach>): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfDBAttach.insert(_connection, attaches)
  }

  public override fun insertChannels(dbMessengerChannels: List<DBMessengerChannel>): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfDBMessengerChannel.insert(_connection, dbMessengerChannels)
  }

  public override fun insertMessages(dbMessengerMessages: List<DBMessengerMessage>): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfDBMessengerMessage.insert(_connection, dbMessengerMessages)
  }

  public override fun insertAuthors(dbMessengerAuthors: List<DBMessengerAuthor>): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfDBMessengerAuthor.insert(_connection, dbMessengerAuthors)
  }

  public override fun insertChannelSettings(dbMessengerChannelSettings: DBMessengerChannelSettings): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfDBMessengerChannelSettings.insert(_connection, dbMessengerChannelSettings)
  }

  public override fun insertAll(
    channels: List<DBMessengerChannel>?,
    messages: List<DBMessengerMessage>?,
    attaches: List<DBAttach>?,
    authors: List<DBMessengerAuthor>?,
    removeChannels: Boolean,
  ) {
    // The interface's default body runs inside this write transaction. Whatever steps it takes for
    // channels, messages, attaches and authors commit together, or none do if it throws.
    performBlocking(__db, false, true) {
      super@MessengerDao_Impl.insertAll(channels, messages, attaches, authors, removeChannels)
    }
  }

  public override fun insertMessage(
    messageId: String,
    channels: List<DBMessengerChannel>?,
    messages: List<DBMessengerMessage>?,
    attaches: List<DBAttach>?,
    authors: List<DBMessengerAuthor>?,
  ) {
    // Uses the same transaction wrapping as insertAll, here around the default insertMessage body.
    performBlocking(__db, false, true) {
      super@MessengerDao_Impl.insertMessage(messageId, channels, messages, attaches, authors)
    }
  }

  public override suspend fun messengerChannelLeave(channelId: String) {
    // The suspending transaction keeps the default leave steps together, and the caller suspends
    // instead of blocking.
    return performInTransactionSuspending(__db) {
      super@MessengerDao_Impl.messengerChannelLeave(channelId)
    }
  }

  public override fun observeChannel(channelId: String): LiveData<MessengerChannelPOJO> {
    val _sql: String = "SELECT * FROM MessengerChannels WHERE idOriginal = ? LIMIT 1"
    // Recomputed whenever channels, authors or settings change, because the POJO holds members and
    // settings. The true argument runs the channel query and its sub-queries in one transaction,
    // so they see the same data. When no channel has this idOriginal, the LiveData holds null
    // despite its non-null type.
    return __db.invalidationTracker.createLiveData(arrayOf("MessengerChannels", "MessengerAuthors", "MessengerChannelSettings"), true) { _connection ->
      queryChannels(_connection, _sql) { it.bindText(1, channelId) }.firstOrNull()
    } as LiveData<MessengerChannelPOJO>
  }

  public override fun observeChannels(): LiveData<List<MessengerChannelPOJO>> {
    // Sorted by the lastMessage_id column as SQLite compares it, highest first. Each channel costs
    // two more queries, so 50 channels run 101 queries per refresh.
    val _sql: String = "SELECT * FROM MessengerChannels ORDER BY lastMessage_id DESC"
    return __db.invalidationTracker.createLiveData(arrayOf("MessengerChannels", "MessengerAuthors", "MessengerChannelSettings"), true) { _connection ->
      queryChannels(_connection, _sql) { }
    }
  }

  public override fun observeMessages(channelId: String): LiveData<List<MessengerMessagePOJO>> {
    // The same id is bound to both placeholders, so a caller may pass either form of the channel
    // id. Results are newest first. Authors and Attaches are in the table list because each
    // message POJO embeds them.
    val _sql: String = "SELECT * FROM MessengerMessages WHERE channel_id = ? OR channel_idOriginal = ? ORDER BY dtCreated DESC"
    return __db.invalidationTracker.createLiveData(arrayOf("MessengerMessages", "MessengerAuthors", "Attaches"), true) { _connection ->
      queryMessages(_connection, _sql) {
        it.bindText(1, channelId)
        it.bindText(2, channelId)
      }
    }
  }

  public override fun getMessage(messageId: String): MessengerMessagePOJO {
    val _sql: String = "SELECT * FROM MessengerMessages WHERE messageId = ? LIMIT 1"
    // A read-only transaction covers the message and its author and media sub-queries. If no
    // message has this id, error throws IllegalStateException.
    return performBlocking(__db, true, true) { _connection ->
      queryMessages(_connection, _sql) { it.bindText(1, messageId) }.firstOrNull()
          ?: error("The query result was empty, but expected a single row to return a NON-NULL object of type 'ru.galnelio.osnova.db.pojo.MessengerMessagePOJO'.")
    }
  }

  /**
   * The comparison is strict, so a message created exactly at beforeTime is not counted.
   */
  public override fun countMessagesBefore(channelId: String, beforeTime: Long): Int {
    // Example: messages created at 100, 200 and 300 with beforeTime 300 give 2. COUNT always
    // yields one row, so the 0 fallback only guards an empty list.
    val _sql: String = "SELECT COUNT(messageId) FROM MessengerMessages WHERE (channel_id = ? OR channel_idOriginal = ?) AND dtCreated < ?"
    return performBlocking(__db, true, false) { _connection ->
      _connection.queryList(_sql, {
        it.bindText(1, channelId)
        it.bindText(2, channelId)
        it.bindLong(3, beforeTime)
      }) { it.getLong(0).toInt() }.firstOrNull() ?: 0
    }
  }

  public override fun getChannelSettings(channelId: String): DBMessengerChannelSettings? {
    val _sql: String = "SELECT * FROM MessengerChannelSettings WHERE chId = ? LIMIT 1"
    // Returns null when the channel has no settings row.
    return performBlocking(__db, true, false) { _connection ->
      _connection.queryList(_sql, { it.bindText(1, channelId) }) {
        __converters.readDBMessengerChannelSettings(it)
      }.firstOrNull()
    }
  }

  public override fun countAll(): Int {
    // COUNT over idOriginal counts the channel rows whose idOriginal is not NULL.
    val _sql: String = "SELECT COUNT(idOriginal) FROM MessengerChannels"
    return performBlocking(__db, true, false) { _connection ->
      _connection.queryList(_sql, { }) { it.getLong(0).toInt() }.firstOrNull() ?: 0
    }
  }

  public override fun countUnreadMessages(): Int {
    // Sums unread counts over every channel with no filter, so muted and ignored channels are
    // included. The total is narrowed to Int.
    val _sql: String = "SELECT SUM(unreadCount) FROM MessengerChannels"
    return performBlocking(__db, true, false) { _connection ->
      _connection.queryList(_sql, { }) { it.getLong(0).toInt() }.firstOrNull() ?: 0
    }
  }

  public override fun deleteMessagesFromChannel(channelId: String, messageIds: List<String>) {
    // placeholders builds one ? per id, so the ids take indexes 1 to n and the channel id takes
    // n+1 and n+2. Example: two ids bind at 1 and 2, and the channel id at 3 and 4. The channel
    // condition leaves matching ids in other channels untouched.
    val _sql: String = "DELETE FROM MessengerMessages WHERE messageId IN (${placeholders(messageIds.size)}) AND (channel_id = ? OR channel_idOriginal = ?)"
    performBlocking(__db, false, true) { _connection ->
      _connection.execute(_sql) { _stmt ->
        messageIds.forEachIndexed { _i, _id -> _stmt.bindText(_i + 1, _id) }
        _stmt.bindText(messageIds.size + 1, channelId)
        _stmt.bindText(messageIds.size + 2, channelId)
      }
    }
  }

  public override fun deleteChannelMessages(channelId: String) {
    // Only MessengerMessages rows are removed. Their Attaches rows stay unless they are deleted
    // separately.
    write("DELETE FROM MessengerMessages WHERE channel_id = ? OR channel_idOriginal = ?", channelId, channelId)
  }

  /**
   * The attaches are found through the channel's messages, so this runs before those are deleted.
   */
  public override fun deleteChannelAttaches(channelId: String) {
    write("DELETE FROM Attaches WHERE mId IN (SELECT messageId FROM MessengerMessages WHERE channel_id = ? OR channel_idOriginal = ?)", channelId, channelId)
  }

  public override fun deleteAllChannels() {
    // Only channel rows go. Messages, authors, settings and attaches are left in their tables.
    write("DELETE FROM MessengerChannels")
  }

  public override fun deleteMessage(messageId: String) {
    // Leaves the message's Attaches rows in place. deleteMessageAttaches removes those by mId.
    write("DELETE FROM MessengerMessages WHERE messageId = ?", messageId)
  }

  public override fun deleteMessageAttaches(messageId: String) {
    write("DELETE FROM Attaches WHERE mId = ?", messageId)
  }

  public override suspend fun deleteMessageAsync(messageId: String) {
    val _sql: String = "DELETE FROM MessengerMessages WHERE messageId = ?"
    // Suspending counterpart of deleteMessage, with the same delete statement and the same
    // write-transaction flags.
    return performSuspending(__db, false, true) { _connection ->
      _connection.execute(_sql) { it.bindText(1, messageId) }
    }
  }

  public override fun updateChannelCount(channelIdOriginal: String, count: Int) {
    // Sets the count outright instead of adding to it. An unknown idOriginal changes nothing.
    val _sql: String = "UPDATE MessengerChannels SET unreadCount = ? WHERE idOriginal = ?"
    performBlocking(__db, false, true) { _connection ->
      _connection.execute(_sql) {
        it.bindLong(1, count.toLong())
        it.bindText(2, channelIdOriginal)
      }
    }
  }

  /**
   * The queue status is the message's local send state.
   */
  public override fun setMessageQueueStatus(messageId: String, queueStatus: Int) {
    // Only the row with this messageId changes. Observers of that channel's messages still re-run,
    // because MessengerMessages was written.
    val _sql: String = "UPDATE MessengerMessages SET inAppStatus = ? WHERE messageId = ?"
    performBlocking(__db, false, true) { _connection ->
      _connection.execute(_sql) {
        it.bindLong(1, queueStatus.toLong())
        it.bindText(2, messageId)
      }
    }
  }

  public override suspend fun setChannelMuted(channelIdOriginal: String, isMuted: Boolean) {
    // Muting is stored as 1 or 0 on the channel row keyed by idOriginal.
    val _sql: String = "UPDATE MessengerChannels SET isMuted = ? WHERE idOriginal = ?"
    return performSuspending(__db, false, true) { _connection ->
      _connection.execute(_sql) {
        it.bindLong(1, if (isMuted) 1L else 0L)
        it.bindText(2, channelIdOriginal)
      }
    }
  }

  public override suspend fun updateChannelSettings(
    channelId: String,
    ignored: Boolean,
    ignoredType: Int,
  ) {
    // Writes the ignore state to the MessengerChannels row, not to MessengerChannelSettings. The
    // three values bind in placeholder order.
    val _sql: String = "UPDATE MessengerChannels SET isIgnored = ?, ignoredType = ? WHERE idOriginal = ?"
    return performSuspending(__db, false, true) { _connection ->
      _connection.execute(_sql) {
        it.bindLong(1, if (ignored) 1L else 0L)
        it.bindLong(2, ignoredType.toLong())
        it.bindText(3, channelId)
      }
    }
  }

  public override suspend fun setChannelIgnored(channelIdOriginal: String, ignored: Boolean) {
    // Changes isIgnored alone and leaves ignoredType as stored, unlike updateChannelSettings.
    val _sql: String = "UPDATE MessengerChannels SET isIgnored = ? WHERE idOriginal = ?"
    return performSuspending(__db, false, true) { _connection ->
      _connection.execute(_sql) {
        it.bindLong(1, if (ignored) 1L else 0L)
        it.bindText(2, channelIdOriginal)
      }
    }
  }

  public override fun deleteChannel(channelIdOriginal: String) {
    // Only the channel row is deleted. Its members, settings and messages stay.
    val _sql: String = "DELETE FROM MessengerChannels WHERE idOriginal = ?"
    performBlocking(__db, false, true) { _connection ->
      _connection.execute(_sql) { it.bindText(1, channelIdOriginal) }
    }
  }

  public override fun setChannelPendingAcceptance(channelIdOriginal: String, isPendingAcceptance: Boolean) {
    val _sql: String = "UPDATE MessengerChannels SET pendingAcceptance = ? WHERE idOriginal = ?"
    performBlocking(__db, false, true) { _connection ->
      _connection.execute(_sql) {
        it.bindLong(1, if (isPendingAcceptance) 1L else 0L)
        it.bindText(2, channelIdOriginal)
      }
    }
  }

  /**
   * Writes the text as the authors' last-seen state.
   */
  public override fun sendTextToAuthors(authorIds: List<Long>, text: String) {
    // The text takes index 1, and the ids follow from index 2, each bound as its decimal string.
    // Example: ids 7 and 9 bind the text, then "7", then "9".
    val _sql: String = "UPDATE MessengerAuthors SET lastSeen = ? WHERE id IN (${placeholders(authorIds.size)})"
    performBlocking(__db, false, true) { _connection ->
      _connection.execute(_sql) { _stmt ->
        _stmt.bindText(1, text)
        authorIds.forEachIndexed { _i, _id -> _stmt.bindText(_i + 2, _id.toString()) }
      }
    }
  }

  /**
   * Binds every argument as text from index 1 in the order given, so the number of args must equal
   * the number of placeholders in the SQL. Runs as a blocking write transaction.
   */
  private fun write(_sql: String, vararg args: String) {
    performBlocking(__db, false, true) { _connection ->
      _connection.execute(_sql) { _stmt -> args.forEachIndexed { _i, _arg -> _stmt.bindText(_i + 1, _arg) } }
    }
  }

  /**
   * The channel list is fully read before map runs. For each channel, map then queries its members
   * and its first settings row by chId on the same connection, which the caller must already hold.
   */
  private fun queryChannels(
    _connection: SQLiteConnection,
    _sql: String,
    bind: (SQLiteStatement) -> Unit,
  ): List<MessengerChannelPOJO> = _connection.queryList(_sql, bind) { __converters.readDBMessengerChannel(it) }
      .map { _channel ->
        MessengerChannelPOJO(
            idOriginal = _channel.idOriginal,
            channelId = _channel.channelId,
            type = _channel.type,
            title = _channel.title,
            description = _channel.description,
            picture = _channel.picture,
            dtCreated = _channel.dtCreated,
            dtUpdated = _channel.dtUpdated,
            dtLeave = _channel.dtLeave,
            pendingAcceptance = _channel.pendingAcceptance,
            role = _channel.role,
            membersCount = _channel.membersCount,
            unreadCount = _channel.unreadCount,
            isMuted = _channel.isMuted,
            isEnabledMessenger = _channel.isEnabledMessenger,
            isIgnored = _channel.isIgnored,
            ignoredType = _channel.ignoredType,
            isBanned = _channel.isBanned,
            isVerified = _channel.isVerified,
            isInexistent = _channel.isInexistent,
            isNew = _channel.isNew,
            lastMessage = _channel.lastMessage,
            members = _connection.queryList("SELECT * FROM MessengerAuthors WHERE chId = ?", {
              it.bindText(1, _channel.idOriginal)
            }) { __converters.readDBMessengerAuthor(it) },
            settings = _connection.queryList("SELECT * FROM MessengerChannelSettings WHERE chId = ? LIMIT 1", {
              it.bindText(1, _channel.idOriginal)
            }) { __converters.readDBMessengerChannelSettings(it) }.firstOrNull(),
        )
      }

  /**
   * A missing type becomes 0 and a missing status becomes -1. An authorId that is null or not an
   * integer becomes 0 in the POJO, but the author lookup still uses the raw text, so a non-numeric
   * id can still find its author. A null authorId gives no author. Media are the message's
   * attaches in ascending id order.
   */
  private fun queryMessages(
    _connection: SQLiteConnection,
    _sql: String,
    bind: (SQLiteStatement) -> Unit,
  ): List<MessengerMessagePOJO> = _connection.queryList(_sql, bind) { __converters.readDBMessengerMessage(it) }
      .map { _message ->
        MessengerMessagePOJO(
            messageId = _message.messageId,
            type = _message.type ?: 0,
            status = _message.status ?: -1,
            authorId = _message.authorId?.toIntOrNull() ?: 0,
            text = _message.text,
            removed = _message.removed,
            dtCreated = _message.dtCreated,
            paramsJson = _message.paramsJson,
            inAppStatus = _message.inAppStatus,
            inAppMedia = _message.inAppMedia,
            replyTo = _message.replyTo,
            channel = _message.channel,
            author = _message.authorId?.let { _authorId ->
              _connection.queryList("SELECT * FROM MessengerAuthors WHERE id = ? LIMIT 1", {
                it.bindText(1, _authorId)
              }) { __converters.readDBMessengerAuthor(it) }.firstOrNull()
            },
            media = _connection.queryList("SELECT * FROM Attaches WHERE mId = ? ORDER BY id ASC", {
              it.bindText(1, _message.messageId)
            }) { __converters.readDBAttach(it) },
        )
      }

  public companion object {
    /**
     * Lists EntityTypeConverter as the one converter the database has to provide for this class.
     */
    public fun getRequiredConverters(): List<KClass<*>> = listOf(EntityTypeConverter::class)

    /**
     * Example: 3 gives "?,?,?", and 0 gives an empty string.
     */
    private fun placeholders(count: Int): String = List(count) { "?" }.joinToString(",")
  }
}
