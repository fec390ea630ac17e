/*
 * Timer task that calls reset on every WebSocketIO handler, catching each failure so the remaining
 * handlers still run.
 */
package ru.galnelio.osnova.util.helper.websocketio

import java.util.TimerTask

class SchedulerTask(private val webSocketIO: WebSocketIO) : TimerTask() {
    override fun run() {
        webSocketIO.handlers.forEach { handler ->
            try {
                handler.reset()
            } catch (e: Exception) {
            }
        }
    }
}
