/*
 * Pairs each channel action with a remote call on messengerService followed by a local write on
 * messengerRepository, so the stored channel state follows what the server did. For ignore, mute
 * and spam, the local write runs only when the service returns true. Acceptance records any thrown
 * failure as still pending. If the service throws in leave, remove, mark-as-read or spam, the
 * exception propagates and the local step is skipped.
 */
package ru.galnelio.osnova.messenger

import javax.inject.Inject

import ru.galnelio.osnova.db.entities.DBMessengerChannelSettings

class MessengerUseCaseImpl @Inject constructor(
    private val messengerService: MessengerService,
    private val messengerRepository: MessengerRepository
) : MessengerUseCase {
    override suspend fun leaveChannel(channelId: String) {
        messengerService.leaveChannel(channelId = channelId)
        messengerRepository.leaveChannel(channelId = channelId)
    }

    override suspend fun ignoreChannel(channelId: String, ignore: Boolean) {
        // A false result leaves the stored ignore flag as it was, so the local state only changes
        // after the server confirms.
        val result = when (ignore) {
            false -> messengerService.unignoreChannel(channelId = channelId)
            true -> messengerService.ignoreChannel(channelId = channelId)
        }

        if (result) {
            messengerRepository.updateChannelIgnore(channelId, ignore)
        }
    }

    override suspend fun acceptChannel(channelId: String) {
        // The channel stays pending when the server rejects the acceptance
        val failed = try {
            messengerService.acceptChannel(channelId)
            false
        } catch (th: Throwable) {
            true
        }

        // This runs on both paths: success stores false and clears the pending flag, while any
        // exception stores true.
        messengerRepository.updateChannelPendingAcceptance(channelId, failed)
    }

    override suspend fun removeMessages(channelId: String, messageIds: List<String>) {
        messengerService.removeMessages(channelId, messageIds)
        messengerRepository.removeMessages(channelId, messageIds)
    }

    override suspend fun markAsRead(timestamp: Long, channelId: String) {
        messengerService.markAsRead(timestamp, channelId)

        // With no stored row, a new settings object is built for the channel; either way
        // readBeforeTime becomes the timestamp and the row is saved.
        val channelSettings = (
            messengerRepository.getChannelSettings(channelId)
                ?: DBMessengerChannelSettings(channelId, timestamp)
            )
        channelSettings.readBeforeTime = timestamp
        messengerRepository.addChannelSettings(channelSettings)

        // The unread count drops to zero whatever timestamp was passed.
        messengerRepository.updateChannelUnreadCount(channelId, 0)
    }

    override suspend fun markChannelAsSpam(reason: Int?, channelId: String): Boolean {
        val success = messengerService.markChannelAsSpam(reason, channelId)

        if (success) {
            // Local deletion happens only after the server accepts the report, and the returned
            // flag tells the caller which case occurred.
            messengerRepository.removeChannelAndMessages(channelId)
        }

        return success
    }

    override suspend fun muteChannel(channelId: String, mute: Boolean) {
        val result = when (mute) {
            false -> messengerService.unmuteChannel(channelId = channelId)
            true -> messengerService.muteChannel(channelId = channelId)
        }

        if (result) {
            messengerRepository.updateChannelMute(channelId, mute)
        }
    }

    override suspend fun sendTyping(channelId: String) = messengerService.sendTyping(channelId)
}
