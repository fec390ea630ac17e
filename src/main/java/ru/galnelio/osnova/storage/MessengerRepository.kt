/*
 * Converts messenger channels and messages from the SDK model into database rows through the
 * injected mappers, and hands each batch to the messenger DAO in a single call. Every save gathers
 * three lists (rows for channels or messages, their authors and their attachments), so the DAO
 * gets related rows together. convertAttachments ties attachments to a message id for all three
 * save paths. Unread counts, message deletion and read markers pass straight through to the DAO.
 */
package ru.galnelio.osnova.storage

import javax.inject.Inject
import ru.galnelio.osnova.db.AppDatabase
import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.db.dao.MessengerDao
import ru.galnelio.osnova.db.entities.DBAttach
import ru.galnelio.osnova.db.entities.DBMessengerAuthor
import ru.galnelio.osnova.db.entities.DBMessengerChannel
import ru.galnelio.osnova.db.entities.DBMessengerChannelSettings
import ru.galnelio.osnova.db.entities.DBMessengerMessage
import ru.galnelio.osnova.mapper.AttachMapper
import ru.galnelio.osnova.mapper.MessengerAuthorMapper
import ru.galnelio.osnova.mapper.MessengerChannelMapper
import ru.galnelio.osnova.mapper.MessengerMessageMapper
import ru.galnelio.osnova.sdk.model.Attach
import ru.galnelio.osnova.sdk.model.messenger.Channel
import ru.galnelio.osnova.sdk.model.messenger.Message

class MessengerRepository @Inject constructor(
    database: AppDatabase,
    val messengerDao: MessengerDao,
    val attachMapper: AttachMapper,
    val messengerAuthorMapper: MessengerAuthorMapper,
    val messengerChannelMapper: MessengerChannelMapper,
    val messengerMessageMapper: MessengerMessageMapper,
) : Repo<MessengerDao>(database) {

    /**
     * Stores a batch of channel summaries without message rows. Each channel adds its member
     * authors, the author of its last message and that message's attachments. areAllChannelsLoaded
     * goes to the DAO as removeChannels.
     */
    fun saveChannels(channels: List<Channel>, areAllChannelsLoaded: Boolean) {
        var dbChannels = mutableListOf<DBMessengerChannel>()
        var dbAuthors = mutableListOf<DBMessengerAuthor>()
        var dbAttachments = mutableListOf<DBAttach>()
        for (ch in channels) {
            val messengerChannel = messengerChannelMapper.convert(ch)
            // Member rows get chId set to the channel's idOriginal, while the last-message author
            // below is converted without it. A member who also wrote the last message is added
            // twice.
            val authors = ch.members.map {
                val dbAuthor = messengerAuthorMapper.convert(it)
                dbAuthor.chId = ch.idOriginal
                dbAuthor
            }
            val author = ch.lastMessage?.author?.let {
                messengerAuthorMapper.convert(it)
            }

            dbChannels.add(messengerChannel)
            author?.let {
                dbAuthors.add(it)
            }
            dbAuthors.addAll(authors)

            // With no last message the id is null, so convertAttachments yields nothing for this
            // channel.
            dbAttachments.addAll(
                convertAttachments(
                    ch.lastMessage?.id,
                    ch.lastMessage?.media ?: emptyList()
                )
            )
        }
        messengerDao.insertAll(
            channels = dbChannels,
            messages = emptyList(),
            attaches = dbAttachments,
            authors = dbAuthors,
            removeChannels = areAllChannelsLoaded
        )
    }

    /**
     * Maps each attachment with its position in the list and stamps it with messageId. For
     * example, three media under id "m1" give rows with indexes 0, 1 and 2, all with mId "m1". A
     * null id, a null list or an empty list gives an empty result.
     */
    fun convertAttachments(
        messageId: String?,
        media: List<Attach>?
    ): List<DBAttach> {
        return if (messageId != null && media != null && media.isNotEmpty()) {
            media.mapIndexed { index, it ->
                attachMapper
                    .convertForComment(it, "", 0L, index)
                    .apply { mId = messageId }
            }
        } else {
            emptyList()
        }
    }

    /**
     * Saves a batch of messages with their authors and attachments in one DAO call. The returned
     * value is the size of the given list, so it also counts messages skipped for a null id.
     */
    fun insertMessages(channelId: String, messages: List<Message>): Int {
        var dbMessages = mutableListOf<DBMessengerMessage>()
        var dbAttachments = mutableListOf<DBAttach>()
        var dbAuthors = mutableListOf<DBMessengerAuthor>()
        for (message in messages) {
            if (message.id == null) continue
            // A reply target counts only when its id is non-empty. In that case its author is
            // saved too, ahead of the message's own author.
            message.replyTo?.takeIf {
                it.id?.isNotEmpty() ?: false
            }?.let {
                it.channel?.id?.let { replyChannelId ->
                    Embeds.MessengerChannel(replyChannelId, message.channel?.idOriginal, message.channel?.type ?: 0)
                }

                it.author?.let { author -> messengerAuthorMapper.convert(author) }?.let {
                    dbAuthors.add(it)
                }
            }
            val dbMessage = messengerMessageMapper.convertWithReplyTo(message, message.replyTo)
            dbMessages.add(dbMessage)

            // Attachments are keyed by the mapped row's messageId, not by the SDK message id.
            dbAttachments.addAll(
                convertAttachments(dbMessage.messageId, message.media ?: emptyList())
            )

            message.author?.let { messengerAuthorMapper.convert(it) }?.let {
                dbAuthors.add(it)
            }
        }
        messengerDao.insertAll(
            channels = emptyList(),
            messages = dbMessages,
            attaches = dbAttachments,
            authors = dbAuthors
        )
        return messages.size
    }

    /**
     * Writes one message the way a single pass of insertMessages does, but through insertMessage,
     * which also gets messageId alongside the rows. Unlike insertMessages, it does not skip a
     * message whose id is null.
     */
    fun updateQueuedMessage(messageId: String, queuedMessage: Message) {
        var dbMessages = mutableListOf<DBMessengerMessage>()
        var dbAuthors = mutableListOf<DBMessengerAuthor>()
        var dbAttachments = mutableListOf<DBAttach>()
        queuedMessage.replyTo?.takeIf {
            it.id?.isNotEmpty() ?: false
        }?.let {
            it.channel?.id?.let { replyChannelId ->
                Embeds.MessengerChannel(replyChannelId, queuedMessage.channel?.idOriginal, queuedMessage.channel?.type ?: 0)
            }
            it.author?.let { author -> messengerAuthorMapper.convert(author) }?.let {
                dbAuthors.add(it)
            }
        }
        val dbMessage =
            messengerMessageMapper.convertWithReplyTo(queuedMessage, queuedMessage.replyTo)
        queuedMessage.author?.let { messengerAuthorMapper.convert(it) }?.let {
            dbAuthors.add(it)
        }
        dbMessages.add(dbMessage)
        dbAttachments.addAll(
            convertAttachments(dbMessage.messageId, queuedMessage.media ?: emptyList())
        )
        messengerDao.insertMessage(
            messageId = messageId,
            channels = emptyList(),
            messages = dbMessages,
            attaches = dbAttachments,
            authors = dbAuthors
        )
    }

    /**
     * Unread messages over all stored channels.
     */
    fun getCountUnreadMessages(): Int = messengerDao.countUnreadMessages()

    fun removeChannelMessages(channelId: String, messageIds: List<String>) =
        messengerDao.deleteMessagesFromChannel(channelId, messageIds)

    /**
     * The channel's messages up to beforeTime count as read (kept in its settings row).
     */
    fun setChannelMessagesStatusRead(channelId: String, beforeTime: Long) =
        messengerDao.insertChannelSettings(DBMessengerChannelSettings(channelId, beforeTime))
}
