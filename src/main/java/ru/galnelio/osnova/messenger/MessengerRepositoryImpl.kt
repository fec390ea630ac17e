/*
 * Implements the messenger repository by forwarding each call to MessengerDao. Every method is one
 * DAO call except removeChannelAndMessages, which issues two deletes inside withTransaction.
 * Nothing is checked or merged here, so DAO behaviour on an unknown channel id reaches callers
 * unchanged.
 */
package ru.galnelio.osnova.messenger

import javax.inject.Inject

import ru.galnelio.osnova.db.AppDatabase
import ru.galnelio.osnova.db.dao.MessengerDao
import ru.galnelio.osnova.db.entities.DBMessengerChannelSettings
import ru.galnelio.osnova.storage.Repo

/**
 * MessengerRepository over the messenger tables; transactions come from Repo.
 */
class MessengerRepositoryImpl @Inject constructor(
    database: AppDatabase,
    private val dao: MessengerDao
) : Repo<MessengerDao>(database), MessengerRepository {

    override suspend fun leaveChannel(channelId: String) = dao.messengerChannelLeave(channelId)

    override suspend fun updateChannelIgnore(channelId: String, ignore: Boolean) =
        dao.setChannelIgnored(channelId, ignore)

    override suspend fun updateChannelPendingAcceptance(channelId: String, isPendingAcceptance: Boolean) =
        dao.setChannelPendingAcceptance(channelId, isPendingAcceptance)

    override suspend fun removeMessages(channelId: String, messageIds: List<String>) =
        dao.deleteMessagesFromChannel(channelId, messageIds)

    /**
     * Null means the DAO found no settings row for this channel.
     */
    override suspend fun getChannelSettings(channelId: String): DBMessengerChannelSettings? =
        dao.getChannelSettings(channelId)

    override suspend fun addChannelSettings(channelSettings: DBMessengerChannelSettings) =
        dao.insertChannelSettings(channelSettings)

    override suspend fun updateChannelUnreadCount(channelId: String, count: Int) =
        dao.updateChannelCount(channelId, count)

    /**
     * Channel data is deleted before the channel row, and wrapping both deletes in withTransaction
     * is meant to keep a failure from leaving one without the other.
     */
    override suspend fun removeChannelAndMessages(channelId: String) = withTransaction {
        dao.deleteChannelData(channelId)
        dao.deleteChannel(channelId)
    }

    override suspend fun updateChannelMute(channelId: String, mute: Boolean) =
        dao.setChannelMuted(channelId, mute)
}
