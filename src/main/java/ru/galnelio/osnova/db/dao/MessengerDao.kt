/*
 * Room DAO for the locally cached messenger data: channels, messages, attachments, authors and
 * per-channel settings. Screens observe channels and messages through LiveData, which re-emits
 * whenever the queried tables change. Writes mostly go through bulk inserts that replace rows with
 * the same primary key, plus single-column UPDATEs and DELETEs. The default methods combine these
 * steps. insertAll and insertMessage do their deletes and inserts inside one transaction, so
 * observers never see a half-applied state.
 */
package ru.galnelio.osnova.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import ru.galnelio.osnova.db.entities.DBAttach
import ru.galnelio.osnova.db.entities.DBMessengerAuthor
import ru.galnelio.osnova.db.entities.DBMessengerChannel
import ru.galnelio.osnova.db.entities.DBMessengerChannelSettings
import ru.galnelio.osnova.db.entities.DBMessengerMessage
import ru.galnelio.osnova.db.pojo.MessengerChannelPOJO
import ru.galnelio.osnova.db.pojo.MessengerMessagePOJO

@Dao
interface MessengerDao {

    /**
     * Runs in a transaction so every read Room makes to build the POJO sees the same database
     * state.
     */
    @Transaction
    @Query("SELECT * FROM messenger_channels WHERE id_original IN (:channelId)")
    fun observeChannel(
        channelId: String
    ): LiveData<MessengerChannelPOJO>

    /**
     * Messages come oldest first by createdAt, and the list is re-emitted after any change to the
     * table.
     */
    @Transaction
    @Query("SELECT * FROM messenger_messages WHERE channelId = :channelId ORDER BY createdAt")
    fun observeMessages(
        channelId: String
    ): LiveData<List<MessengerMessagePOJO>>

    @Query("SELECT * FROM messenger_messages WHERE id_original = :messageId")
    fun getMessage(
        messageId: String
    ): MessengerMessagePOJO

    /**
     * Counts only rows strictly older than beforeTime. With createdAt values 10, 20 and 30 and
     * beforeTime 30 the result is 2, which is that message's index in the list from
     * observeMessages when times are distinct.
     */
    @Query("SELECT COUNT(id_original) FROM messenger_messages WHERE channelId = :channelId AND createdAt < :beforeTime")
    fun countMessagesBefore(
        channelId: String,
        beforeTime: Long
    ): Int

    /**
     * Sorted by the lastMessageId column in descending order, not by a timestamp.
     */
    @Transaction
    @Query("SELECT * FROM messenger_channels ORDER BY lastMessageId DESC")
    fun observeChannels(): LiveData<List<MessengerChannelPOJO>>

    /**
     * Null when no settings row exists yet for the channel.
     */
    @Query("SELECT * FROM messenger_channel_settings WHERE id = :channelId")
    fun getChannelSettings(
        channelId: String
    ): DBMessengerChannelSettings?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAttaches(
        attaches: List<DBAttach>
    )

    /**
     * With REPLACE, a row whose primary key already exists is deleted and written again, so
     * repeated syncs never fail on duplicates.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertChannels(
        dbMessengerChannels: List<DBMessengerChannel>
    )

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMessages(
        dbMessengerMessages: List<DBMessengerMessage>
    )

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAuthors(
        dbMessengerAuthors: List<DBMessengerAuthor>
    )

    /**
     * Replaces the whole settings row, whereas setChannelMuted changes only the muted column.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertChannelSettings(
        dbMessengerChannelSettings: DBMessengerChannelSettings
    )

    /**
     * A row is deleted only when both its id is in the list and it belongs to the given channel.
     */
    @Query("DELETE FROM messenger_messages WHERE id IN (:messageIds) AND channelId = :channelId")
    fun deleteMessagesFromChannel(
        channelId: String,
        messageIds: List<String>
    )

    @Query("DELETE FROM messenger_messages WHERE channelId = :channelId")
    fun deleteChannelMessages(
        channelId: String
    )

    @Query("DELETE FROM messenger_attaches WHERE channelId = :channelId")
    fun deleteChannelAttaches(
        channelId: String
    )

    /**
     * Removes every channel row; insertAll calls it when removeChannels is true.
     */
    @Query("DELETE FROM messenger_channels")
    fun deleteAllChannels()

    @Query("DELETE FROM messenger_messages WHERE id_original = :messageId")
    fun deleteMessage(
        messageId: String
    )

    @Query("DELETE FROM messenger_attaches WHERE parentId = :messageId")
    fun deleteMessageAttaches(
        messageId: String
    )

    /**
     * Overwrites the stored queued-message count with the given value rather than adding to it.
     */
    @Query("UPDATE messenger_channels SET messagesQueued = :count WHERE id_original = :channelIdOriginal")
    fun updateChannelCount(
        channelIdOriginal: String,
        count: Int
    )

    @Query("UPDATE messenger_messages SET queued = :queueStatus WHERE id_original = :messageId")
    fun setMessageQueueStatus(
        messageId: String,
        queueStatus: Int
    )

    @Query("SELECT COUNT(id_original) FROM messenger_channels")
    fun countAll(): Int

    @Query("SELECT SUM(unreadCount) FROM MessengerChannels")
    fun countUnreadMessages(): Int

    /**
     * If the channel has no settings row, the UPDATE matches nothing and no row is created.
     */
    @Query("UPDATE messenger_channel_settings SET muted = :isMuted WHERE id = :channelIdOriginal")
    suspend fun setChannelMuted(
        channelIdOriginal: String,
        isMuted: Boolean
    )

    @Suppress("unused")
    @Query("UPDATE messenger_channel_settings SET ignored = :ignored, ignored_type = :ignoredType WHERE id = :channelId")
    suspend fun updateChannelSettings(
        channelId: String,
        ignored: Boolean,
        ignoredType: Int
    )

    @Query("UPDATE MessengerChannels SET isIgnored = :ignored WHERE idOriginal = :channelIdOriginal")
    suspend fun setChannelIgnored(
        channelIdOriginal: String,
        ignored: Boolean
    )

    @Query("DELETE FROM MessengerChannels WHERE idOriginal = :channelIdOriginal")
    fun deleteChannel(
        channelIdOriginal: String
    )

    @Query("UPDATE messenger_channels SET requestedChannel = :isPendingAcceptance WHERE id_original = :channelIdOriginal")
    fun setChannelPendingAcceptance(
        channelIdOriginal: String,
        isPendingAcceptance: Boolean
    )

    @Suppress("unused")
    @Query("DELETE FROM messenger_messages WHERE id_original = :messageId")
    suspend fun deleteMessageAsync(
        messageId: String
    )

    @Suppress("unused")
    @Query("UPDATE messengerauthors SET sendMessage = :text WHERE id IN(:authorIds)")
    fun sendTextToAuthors(
        authorIds: List<Long>,
        text: String
    )

    /**
     * Очистить данные канала
     */

    fun deleteChannelData(channelId: String) {
        // Attachments are removed before the messages they belong to.
        deleteChannelAttaches(channelId)
        deleteChannelMessages(channelId)
    }

    /**
     * Null lists are treated as empty. When removeChannels is true, all channels are deleted first
     * and the new ones are inserted in the same transaction, so observers go from the old set
     * straight to the new one. For example, old channels A and C with input A and B leave A and B;
     * messages of C are not deleted by this.
     */
    @Transaction
    fun insertAll(
        channels: List<DBMessengerChannel>?,
        messages: List<DBMessengerMessage>?,
        attaches: List<DBAttach>?,
        authors: List<DBMessengerAuthor>?,
        removeChannels: Boolean = false
    ) {
        if (removeChannels) deleteAllChannels()
        insertChannels(channels.orEmpty())
        insertMessages(messages.orEmpty())
        insertAttaches(attaches.orEmpty())
        insertAuthors(authors.orEmpty())
    }

    /**
     * Deletes the message and its attachments by messageId before re-inserting. REPLACE alone
     * would leave behind attachments that are missing from the new data. The inner insertAll joins
     * this transaction and never clears channels.
     */
    @Transaction
    fun insertMessage(
        messageId: String,
        channels: List<DBMessengerChannel>?,
        messages: List<DBMessengerMessage>?,
        attaches: List<DBAttach>?,
        authors: List<DBMessengerAuthor>?
    ) {
        deleteMessage(messageId)
        deleteMessageAttaches(messageId)
        insertAll(
            channels.orEmpty(), messages.orEmpty(),
            attaches.orEmpty(), authors.orEmpty(),
            false
        )
    }

    /**
     * Same deletes as deleteChannelData, but suspending and atomic.
     */
    @Transaction
    suspend fun messengerChannelLeave(channelId: String) {
        deleteChannelAttaches(channelId)
        deleteChannelMessages(channelId)
    }
}
