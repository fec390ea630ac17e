package ru.galnelio.osnova.util.helper.websocketio

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import org.json.JSONObject
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.modules.messenger.Messenger
import ru.galnelio.osnova.sdk.model.messenger.Author
import ru.galnelio.osnova.sdk.model.messenger.Channel
import ru.galnelio.osnova.sdk.model.messenger.Message
import ru.galnelio.osnova.storage.MessengerRepository
import timber.log.Timber

class MessengerEventsHandler(
    private val json: Json,
    private val auth: Auth,
    private val repository: MessengerRepository,
    private val messenger: Messenger,
    private val handlers: Listener
) : WebSocketEventHandler() {
    /** Told of each new message worth a notification and of each typing event. */
    interface Listener {
        fun onNewMessage(notification: WebSocketPayload.MessengerNotification)
        fun onTyping(data: WebSocketPayload.TypingData)
    }

    companion object {
        private val tag = MessengerEventsHandler::class.simpleName ?: ""
    }

    override fun getEventNames(): Array<String> = arrayOf("messenger_event")

    override fun handlesEvent(code: String?): Boolean = code?.startsWith("m:") ?: false

    override fun handleMessage(msg: JSONObject): Boolean {
        try {
            val data = json.decodeFromString(WebSocketPayload.serializer(), msg.toString())
            val action = data.action ?: return true

            when (action) {
                WebSocketPayload.ACTION_ADD_MESSAGE -> {
                    val channel = data.channel
                    val message = data.message
                    val queueId = data.idTmp

                    if (channel != null) {
                        repository.saveChannels(listOf(channel), false)

                        val unreadMessagesCount = repository.getCountUnreadMessages()
                        messenger.setCounter(unreadMessagesCount)
                    }

                    val channelId = channel?.id
                    if (message == null || channelId.isNullOrEmpty()) return true

                    if (queueId != null) {
                        val userId = message.author?.id?.toIntOrNull()

                        if (auth.isCurrentSubsite(userId)) {
                            // updating
                            repository.updateQueuedMessage(queueId.toString(), message)
                        } else {
                            repository.insertMessages(channelId, listOf(message))
                        }
                    } else {
                        repository.insertMessages(channelId, listOf(message))
                    }

                    val messageId = message.id
                    val userId = message.author?.id
                    val userName = message.author?.title
                    val preview = message.text
                    val userAvatar = message.author?.picture

                    if (!auth.isCurrentSubsite(userId?.toIntOrNull()) &&
                        !channel!!.isIgnored && !channel.isMuted &&
                        !messageId.isNullOrEmpty() &&
                        !userName.isNullOrEmpty()
                    ) {
                        val messageData = WebSocketPayload.MessengerNotification(
                            channelId = channelId,
                            messageId = messageId,
                            dtCreated = message.dtCreatedToLong,
                            authorName = userName,
                            text = if (!preview.isNullOrEmpty()) preview else "\uD83D\uDDBC", // picture emoji
                            authorAvatar = userAvatar
                        )

                        handlers.onNewMessage(messageData)
                    }
                }

                WebSocketPayload.ACTION_MESSAGES_REMOVED -> {
                    val channelId = data.channelId
                    val messagesIds = data.messagesIds

                    if (channelId != null && !messagesIds.isNullOrEmpty()) {
                        repository.removeChannelMessages(channelId, messagesIds)
                    }
                }

                WebSocketPayload.ACTION_MARK_AS_READ -> {
                    val channelId = data.channelId
                    val beforeTime = data.beforeTime
                    if (channelId != null && beforeTime > 0) {
                        repository.setChannelMessagesStatusRead(channelId, beforeTime)
                    }
                }

                WebSocketPayload.ACTION_TYPING -> {
                    val author = data.author
                    val channelId = data.channelId
                    val notification = WebSocketPayload.TypingData(
                        time = System.currentTimeMillis(),
                        channelId = channelId,
                        author = author
                    )
                    handlers.onTyping(notification)
                }
            }
        } catch (e: Exception) {
            Timber.tag(tag)
            Timber.e(e)
        }

        return true
    }

    @Serializable
    data class WebSocketPayload(
        val action: String? = null,
        val type: String? = null,

        // ACTION_ADD_MESSAGE
        val channel: Channel? = null,
        val message: Message? = null,

        // ACTION_MESSAGES_REMOVED
        // ACTION_TYPING
        // ACTION_MARK_AS_READ
        val channelId: String? = null,

        // ACTION_TYPING
        val author: Author? = null,

        // ACTION_MESSAGES_REMOVED
        val messagesIds: List<String>? = null,

        // ACTION_MARK_AS_READ
        @SerialName("beforeTime") private val beforeTimeValue: Double? = null,

        // queueId
        val idTmp: Long? = null
    ) {
        companion object {
            const val TYPE_MESSENGER_EVENT = "messenger_event"

            const val ACTION_ADD_MESSAGE = "addMessage"
            const val ACTION_MESSAGES_REMOVED = "messagesRemoved"
            const val ACTION_MARK_AS_READ = "markAsRead"
            const val ACTION_TYPING = "typing"
        }

        val beforeTime: Long get() {
            val value = beforeTimeValue ?: 0.0
            val toMillis = if (value < 1000000000000) 1000 else 1
            return (value * toMillis).toLong()
        }

        data class TypingData(
            val time: Long,
            val channelId: String?,
            val author: Author?
        )

        data class MessengerNotification(
            val channelId: String,
            val messageId: String,
            val dtCreated: Long,
            val authorName: String,
            val text: String,
            val authorAvatar: String?,
            // 0 for messages whose click opens the channel (the in-app notification routes by it).
            val authorId: Long = 0L
        )
    }
}
