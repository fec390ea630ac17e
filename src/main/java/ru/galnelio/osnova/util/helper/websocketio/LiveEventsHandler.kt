/*
 * Collects decoded "online" socket payloads in the inherited events list as they arrive. On reset
 * it drains that list, gathers distinct numeric user ids from user_turned_online payloads and
 * passes them to the messenger DAO in one call.
 */
package ru.galnelio.osnova.util.helper.websocketio

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import org.json.JSONObject
import ru.galnelio.osnova.storage.MessengerRepository
import timber.log.Timber

class LiveEventsHandler(
  private val json: Json,
  private val repository: MessengerRepository,
  handlers: Listener
) : WebSocketEventHandler() {
  /** Nothing is reported to it yet: online users go straight to the messenger's database. */
  interface Listener
  @Serializable
  data class WebSocketPayload(
    val type:String? = null,
    val data: Data? = null
  ) {
    companion object {
      const val TYPE_USER_TURNED_ONLINE = "user_turned_online"
    }

    @Serializable
    data class Data(
      val userId:String? = null
    )
  }

  companion object {
    private val TAG = LiveEventsHandler::class.simpleName ?: ""
  }

  override fun reset() {
    // Copies and then clears events before the loop, so the loop works on that snapshot.
    val messages = events.toMutableList()
    events.clear()
    val userIds = mutableListOf<Long>()
    messages.forEach { message ->
      try {
        val payload = message as WebSocketPayload
        when (payload.type) {
          WebSocketPayload.TYPE_USER_TURNED_ONLINE -> {
            // Missing or non-numeric ids give null and are skipped; an id of "42" seen twice is
            // added once.
            val userId = payload.data?.userId?.toLongOrNull()
            if (userId != null && !userIds.contains(userId)) {
              userIds.add(userId)
            }
          }
        }
      } catch (e:Exception) {
        // ignore
      }
    }

    // The DAO is not called when no ids were collected.
    if (userIds.isNotEmpty()) {
      repository.messengerDao.sendTextToAuthors(userIds, "Онлайн")
    }
  }

  override fun handlesEvent(eventName: String?): Boolean {
    // Null names, or names not starting with "online", give false: "online_users" matches,
    // "user_online" does not.
    return eventName?.startsWith("online") == true
  }

  override fun handleMessage(message: JSONObject): Boolean {
    try {
      events.add(json.decodeFromString(WebSocketPayload.serializer(), message.toString()))
    } catch (e:Exception) {
      Timber.tag(TAG)
      Timber.e(e)
    }

    return true
  }
}
