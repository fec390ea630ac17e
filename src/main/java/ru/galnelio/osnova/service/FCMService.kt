package ru.galnelio.osnova.service

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import ru.galnelio.core_utils.serialization.defaultJson
import ru.galnelio.osnova.util.LOG
import timber.log.Timber

class FCMService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        // The data and notification checks are separate, so a message carrying both goes through
        // both branches.
        if (data.isNotEmpty()) {
            defaultJson.encodeToString(MapSerializer(String.serializer(), String.serializer()), data)
            LOG.level
        }
        if (message.notification != null) {
            LOG.level
        }
    }

    /**
     * The new token is only written to the log here.
     */
    override fun onNewToken(token: String) {
        Timber.e("FCMSERVICE-token: $token")
    }
}
