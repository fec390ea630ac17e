/*
 * Passes web socket events to WebSocketNotificationCollector, suspending while collection runs.
 */
package ru.galnelio.osnova.mvvm.fragment

internal suspend fun MainFragment.observeWebSocketEvents() {
    webSocketIO.events.collect(WebSocketNotificationCollector(this@observeWebSocketEvents))
}
