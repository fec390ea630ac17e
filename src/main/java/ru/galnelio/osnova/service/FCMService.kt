/*
 * Receives Firebase Cloud Messaging callbacks. The data map is serialized to a JSON string before
 * a debug log. A notification body is logged separately. A refreshed token is logged at error
 * level.
 */
package ru.galnelio.osnova.service

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import timber.log.Timber

class FCMService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        // A message can carry a data map, a notification, or both. Each part is checked and logged
        // on its own.
        if (data.isNotEmpty()) {
            val json = Json.encodeToString(MapSerializer(String.serializer(), String.serializer()), data)
            Timber.d("FCMSERVICE-data: $json")
        }
        if (message.notification != null) {
            Timber.d("FCMSERVICE-notification: ${message.notification?.body}")
        }
    }

    /**
     * Messages and the new token are only written to the log here.
     */
    override fun onNewToken(token: String) {
        // Logging at error level makes the token appear even where lower levels are filtered,
        // assuming a standard Timber tree.
        Timber.e("FCMSERVICE-token: $token")
    }
}
