/*
 * Updates the main model's notification count for each web socket event whose action exactly
 * matches the notification action, ignoring all others.
 */
package ru.galnelio.osnova.mvvm.fragment

import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.osnova.util.helper.websocketio.WebSocketIO

@Suppress("ClassName")
internal class WebSocketNotificationCollector(
    private val fragment: MainFragment
) : FlowCollector<WebSocketIO.LiveDataEvent> {
    override suspend fun emit(value: WebSocketIO.LiveDataEvent) {
        if (value.action == "ACTION_NOTIFICATION") fragment.model.notificationCountUpdate()
    }
}
