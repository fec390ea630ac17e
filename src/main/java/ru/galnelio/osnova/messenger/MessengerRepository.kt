package ru.galnelio.osnova.messenger

import ru.galnelio.osnova.db.entities.DBMessengerChannelSettings

/**
 * The local side of the chat actions in MessengerUseCase: what the stored channels and messages
 * become once the server has accepted an action.
 */
interface MessengerRepository {
    suspend fun leaveChannel(channelId: String)

    suspend fun updateChannelIgnore(channelId: String, ignore: Boolean)

    suspend fun updateChannelPendingAcceptance(channelId: String, isPendingAcceptance: Boolean)

    suspend fun removeMessages(channelId: String, messageIds: List<String>)

    suspend fun getChannelSettings(channelId: String): DBMessengerChannelSettings?

    suspend fun addChannelSettings(channelSettings: DBMessengerChannelSettings)

    suspend fun updateChannelUnreadCount(channelId: String, count: Int)

    suspend fun removeChannelAndMessages(channelId: String)

    suspend fun updateChannelMute(channelId: String, mute: Boolean)
}
