/*
 * Reacts to socket events according to mode. Mode 0 emits a subscribe message for each stored
 * channel and restarts a repeating payload task. Mode 1 emits unsubscribe for each channel and
 * drops the task. Any other mode routes an incoming channel message to the registered handlers.
 * The current task is kept in webSocketIO.schedulerTask, so mode 0 cancels the task it finds there
 * before scheduling another.
 */
package unnamed

import io.socket.emitter.Emitter
import java.util.ConcurrentModificationException
import java.util.Timer
import org.json.JSONObject
import ru.galnelio.osnova.util.helper.websocketio.WebSocketIO
import ru.galnelio.osnova.util.helper.websocketio.WebSocketPayloadsTask

class WebSocketEventListener(val webSocketIO: WebSocketIO, val mode: Int) :
    Emitter.Listener {

    private companion object {
        /**
         * The timer is created lazily, so no timer thread starts until the first mode-0 event.
         * Because it lives in the companion, every listener shares this one timer.
         */
        val payloadsTimer: Timer by lazy { Timer("WebSocketPayloadsTimer", true) }
    }

    override fun call(vararg args: Any) {
        when (mode) {
            0 -> {
                try {
                    for (channel in webSocketIO.channels) {
                        webSocketIO.socket.emit("subscribe", JSONObject().put("channel", channel))
                    }
                } catch (e: ConcurrentModificationException) {
                    // the channel list changed while it was walked; the rest is skipped
                }

                webSocketIO.schedulerTask?.cancel()
                // One shared daemon timer thread runs the payload tasks.
                payloadsTimer.also {
                    WebSocketPayloadsTask(webSocketIO).also { task ->
                        it.schedule(task, 15000L, 15000L)
                        webSocketIO.schedulerTask = task
                    }
                }
            }
            1 -> {
                args.last()
                try {
                    for (channel in webSocketIO.channels) {
                        webSocketIO.socket.emit("unsubscribe", JSONObject().put("channel", channel))
                    }
                } catch (e: ConcurrentModificationException) {
                    // the channel list changed while it was walked; the rest is skipped
                }

                webSocketIO.schedulerTask?.cancel()
                // The task is cleared so that a later mode-0 call has no stale task to cancel.
                webSocketIO.schedulerTask = null
            }
            else -> {

                // If the last argument is not a JSONObject this yields null, so type is null and
                // nothing is dispatched.
                val jsonObject = args.last() as? JSONObject
                val channel = jsonObject?.getString("channel")
                val data = jsonObject?.getJSONObject("data")
                val type = data?.getString("type")

                if (type != null) {
                    try {

                        webSocketIO.handlers.forEach { handler ->
                            val handlerTypes = handler.eventTypes()

                            // A handler is skipped when it refuses the channel, or when its type
                            // list is non-empty and lacks this type. An empty list accepts every
                            // type.
                            if (!handler.acceptsChannel(channel) || (handlerTypes.isNotEmpty() && !handlerTypes.contains(
                                    type
                                ))
                            ) return@forEach

                            // A handler that returns true ends call at once, so later handlers
                            // never see the event.
                            if (handler.handle(data)) return
                        }
                    } catch (e: Exception) {
                        // a failing handler ends the dispatch of this event
                    }
                }
            }
        }
    }
}
