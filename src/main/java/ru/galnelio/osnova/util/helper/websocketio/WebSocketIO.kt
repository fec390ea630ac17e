/*
 * Keeps one Socket.IO connection, subscribes it to channels built from the signed-in user's
 * hashes, and routes each incoming "event" message to the first handler that accepts it. Handlers
 * report back through listener callbacks, which wrap the result in a LiveDataEvent and publish it
 * on the events flow; messages, typing and notifications also go to the synchronous listeners
 * first. connect must run before anything arrives: it registers the socket listeners once, starts
 * watching connectivity and opens the socket. Each successful connect resubscribes the channels
 * and restarts the reset timer. disconnect stops the timer and the connectivity watching but
 * leaves the socket listeners registered.
 */
package ru.galnelio.osnova.util.helper.websocketio

import android.content.Context
import android.util.Log
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import dagger.hilt.android.qualifiers.ApplicationContext
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import java.util.ArrayList
import java.util.Timer
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import org.json.JSONObject
import ru.galnelio.core_configuration.FlavorConfiguration
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.modules.auth.AuthImpl
import ru.galnelio.osnova.modules.messenger.Messenger
import ru.galnelio.osnova.storage.EntriesRepo
import ru.galnelio.osnova.storage.MessengerRepository
import ru.galnelio.osnova.util.ConnectionStateMonitor
import ru.galnelio.osnova.util.helper.websocketio.FeedEventsHandler.WebSocketPayload.CommentsPayload
import ru.galnelio.osnova.util.helper.websocketio.MessengerEventsHandler.WebSocketPayload.MessengerNotification
import ru.galnelio.osnova.util.helper.websocketio.MessengerEventsHandler.WebSocketPayload.TypingData
import ru.galnelio.osnova.util.helper.websocketio.NotificationsEventsHandler.WebSocketPayload.Notification
import ru.galnelio.core_configuration.ServerSetting

@Singleton
class WebSocketIO @Inject constructor(
    @ApplicationContext context: Context,
    ioScope: CoroutineScope,
    json: Json,
    auth: Auth,
    val wsListeners: WSListeners,
    flavorConfiguration: FlavorConfiguration,
    messengerRepository: MessengerRepository,
    entriesRepo: EntriesRepo,
    messenger: Messenger
) {
    /**
     * One shape for every socket event: action says which nullable field is filled, and the others
     * stay null, e.g. ACTION_MESSENGER_TYPING carries only messengerTypingData.
     */
    data class LiveDataEvent(
        val action: String,
        val messengerNotification: MessengerNotification? = null,
        val messengerTypingData: TypingData? = null,
        val onlineUserId: Int? = null,
        val entries: List<*>? = null,
        val commentsPayload: CommentsPayload? = null,
        val notification: Notification? = null,
    ) {
        companion object {
            const val ACTION_MESSENGER_MESSAGE = "ACTION_MESSENGER_MESSAGE"
            const val ACTION_MESSENGER_TYPING = "ACTION_MESSENGER_TYPING"
            const val ACTION_COMMENTS_CHANGED = "ACTION_COMMENTS_CHANGED"
            const val ACTION_NEW_ENTRIES_PUBLISHED = "ACTION_NEW_ENTRIES_PUBLISHED"
            const val ACTION_NOTIFICATION = "ACTION_NOTIFICATION"
        }
    }

    /**
     * Replaced on each successful connect and set to null by disconnect.
     */
    var schedulerTask: SchedulerTask? = null

    private var schedulerTimer: Timer? = null

    private val scope = ioScope

    /**
     * With no replay or buffer, emit suspends until every current collector takes the value, and
     * values emitted while nobody collects are lost; that is why emits run in launched coroutines
     * and not on the socket thread.
     */
    val events = MutableSharedFlow<LiveDataEvent>()

    /**
     * distinctUntilChanged keeps repeated true values from triggering connect again.
     */
    private val connectionState = connectionMonitor(context).distinctUntilChanged()
    // Every regained connection (true) connects again; losing it (false) changes nothing.
    private val connectionObserver = Observer<Boolean> { connected -> if (connected) connect() }

    /**
     * A null hash leaves its channel out of the list.
     */
    private var messengerHash: String? = null
    private var userHash: String? = null
    private val socket: Socket

    /**
     * Read by the connect listener to resubscribe after every reconnect; subscribe and unsubscribe
     * keep it in step with the server.
     */
    private val channels: ArrayList<String>

    companion object {
        private const val TAG_WEB_SOCKET = "WebSocketIO"

        // Order is user, messenger, then the fixed ones, e.g. ("abc", null) gives ["mobile:abc",
        // "api", "online"].
        private fun buildChannelList(userHash: String?, messengerHash: String?): ArrayList<String> {
            val channels = listOfNotNull(
                userHash?.let { "mobile:${it}" },
                messengerHash?.let { "m:$it" },
                "api",
                "online"
            )
            return ArrayList(channels)
        }

        // The first call stores the monitor in the shared static instance, and later calls reuse
        // it whatever context they pass.
        private fun connectionMonitor(context: Context): ConnectionStateMonitor {
            if (ConnectionStateMonitor.instance == null) {
                ConnectionStateMonitor.instance = ConnectionStateMonitor(context)
            }
            return ConnectionStateMonitor.instance as ConnectionStateMonitor
        }
    }

    /**
     * Launched so the socket callback thread never waits on slow collectors.
     */
    private fun onCommentsChanged(flatEvent: LiveDataEvent) {
        scope.launch {
            events.emit(flatEvent)
        }
    }

    private fun onNewEntriesPublished(flatEvent: LiveDataEvent) {
        scope.launch {
            events.emit(flatEvent)
        }
    }

    private fun onNotification(flatEvent: LiveDataEvent) {
        // Direct listeners (the activity's in-app notification) run on the socket's thread first.
        wsListeners.listeners.forEach { it.onEvent(flatEvent) }
        scope.launch {
            events.emit(flatEvent)
        }
    }

    // Only the user-specific channels ("mobile:" and "m:") are resubscribed
    fun updateChannels(userHash: String?, messengerHash: String?) {
        // Equal hashes make this a no-op; changing only the messenger hash still swaps both
        // user-specific channels, since each is unsubscribed and subscribed again.
        if (this.userHash != userHash || this.messengerHash != messengerHash) {
            this.userHash = userHash
            this.messengerHash = messengerHash

            // Snapshot taken before unsubscribe and subscribe change channels; "api" and "online"
            // are never touched here.
            val oldChannels = ArrayList(channels)
            val newChannels = buildChannelList(userHash, messengerHash)

            oldChannels
                .filter { it.startsWith("mobile:") || it.startsWith("m:") }
                .also { unsubscribe(it) }

            newChannels
                .filter { it.startsWith("mobile:") || it.startsWith("m:") }
                .also { subscribe(it) }
        }
    }

    /**
     * Messenger callbacks share one path: the synchronous listeners run on the calling thread,
     * then the event is emitted asynchronously.
     */
    private val listener = object {
        fun onNewMessage(notification: MessengerNotification) {
            val event = LiveDataEvent(LiveDataEvent.ACTION_MESSENGER_MESSAGE, messengerNotification = notification)
            wsListeners.listeners.forEach { it.onEvent(event) /* sync */ }
            scope.launch { events.emit(event) }
        }

        fun onTyping(data: TypingData) {
            val event = LiveDataEvent(LiveDataEvent.ACTION_MESSENGER_TYPING, messengerTypingData = data)
            wsListeners.listeners.forEach { it.onEvent(event) /* sync */ }
            scope.launch { events.emit(event) }
        }
    }

    /**
     * List order is dispatch priority, because the event listener stops at the first handler that
     * accepts a payload; SchedulerTask resets these same instances.
     */
    val handlers = listOf(
        FeedEventsHandler(json, entriesRepo, object : FeedEventsHandler.Listener {
            override fun onCommentsChanged(payload: CommentsPayload) =
                this@WebSocketIO.onCommentsChanged(LiveDataEvent(LiveDataEvent.ACTION_COMMENTS_CHANGED, commentsPayload = payload))

            override fun onNewEntriesPublished(entries: List<FeedEventsHandler.WebSocketPayload.NewEntryPublished>) =
                this@WebSocketIO.onNewEntriesPublished(LiveDataEvent(LiveDataEvent.ACTION_NEW_ENTRIES_PUBLISHED, entries = entries))
        }),
        MessengerEventsHandler(json, auth, messengerRepository, messenger, object : MessengerEventsHandler.Listener {
            override fun onNewMessage(notification: MessengerNotification) = listener.onNewMessage(notification)

            override fun onTyping(data: TypingData) = listener.onTyping(data)
        }),
        MobileEventsHandler(),
        LiveEventsHandler(json, messengerRepository, object : LiveEventsHandler.Listener {}),
        NotificationsEventsHandler(context, json) { notification ->
            this@WebSocketIO.onNotification(LiveDataEvent(LiveDataEvent.ACTION_NOTIFICATION, notification = notification))
        },
    )

    /**
     * Runs after the property initializers above it, so handlers already exist; auth must be an
     * AuthImpl or construction throws ClassCastException.
     */
    init {
        val auth = auth as AuthImpl

        // A null subsite leaves both hashes null, so only "api" and "online" are subscribed.
        messengerHash = auth.subsite?.messengerHashIfEnabled
        userHash = auth.subsite?.userHash

        val endpoint = ServerSetting.socket("https://ws-sio." + "media.example")

        // Only the websocket transport is allowed, so there is no polling fallback.
        socket = IO.socket(endpoint, IO.Options().apply { transports = arrayOf("websocket") })

        channels = buildChannelList(userHash, messengerHash)
    }

    /**
     * Registers only when the event has no listeners yet, so repeated connect calls don't stack
     * duplicates; the closures built by a later connect are simply discarded.
     */
    fun addListenerIfAbsent(emitter: Emitter, event: String, listener: Emitter.Listener) {
        val listeners = emitter.listeners(event)
        if (listeners == null || listeners.isEmpty()) {
            emitter.on(event, listener)
        }
    }

    fun connect() {

        // Runs on every successful connect and reconnect, so all channels in the list are
        // subscribed again each time.
        val connectListener = Emitter.Listener {
            Log.d(TAG_WEB_SOCKET, "WebSockets connected")
            // Iterates a copy so changes to channels during the loop don't disturb it.
            channels.toList().forEach { channel ->
                with(JSONObject()) {
                    put("channel", channel)
                    socket.emit("subscribe", this)
                }
                Log.d(TAG_WEB_SOCKET, "WebSockets subscribe $channel")
            }

            // The handlers' queued events are processed every 15 s, by one timer at a time.
            schedulerTask?.cancel()
            // Cancelling the old timer ends its thread, so reconnects never leave more than one
            // timer running.
            schedulerTimer?.cancel()
            // Not a daemon thread; the first reset comes 15000 ms after connecting, then every
            // 15000 ms.
            Timer("WebSocketPayloadsTimer", false).also { timer ->
                schedulerTimer = timer
                SchedulerTask(this).also { task ->
                    timer.schedule(task, 15000L, 15000L)
                    schedulerTask = task
                }
            }
        }

        addListenerIfAbsent(socket, Socket.EVENT_CONNECT, connectListener)
        addListenerIfAbsent(socket, Socket.EVENT_DISCONNECT, Emitter.Listener {
            Log.d(TAG_WEB_SOCKET, "WebSockets disconnected")
        })
        addListenerIfAbsent(socket, Socket.EVENT_CONNECT_ERROR, Emitter.Listener {
            Log.d(TAG_WEB_SOCKET, "WebSockets error connecting")
        })
        addListenerIfAbsent(socket, "error", Emitter.Listener {
            Log.d(TAG_WEB_SOCKET, "WebSockets error")
        })

        addListenerIfAbsent(socket, "event", Emitter.Listener {
            // Only {channel, data: {type, ...}} objects are handled; any other shape is dropped
            // silently.
            val message = it.lastOrNull() as? JSONObject ?: return@Listener
            // A missing channel becomes an empty string, which each handler's handlesEvent then
            // judges.
            val channel = message.optString("channel")
            val payload = message.optJSONObject("data") ?: return@Listener
            val inEventType = payload.optString("type")
            try {
                // Handlers are asked in list order; the first that takes the payload ends the
                // dispatch. A handler without event names takes every type of its channels.
                for (handler in handlers) {
                    val eventNames = handler.eventNames
                    // For example, a handler with eventNames ["a"] skips a payload of type "b"
                    // even on its own channel.
                    if (!handler.handlesEvent(channel) || (eventNames.isNotEmpty() && inEventType !in eventNames)) continue
                    // A false result lets the next matching handler try the same payload.
                    if (handler.handleMessage(payload)) break
                }
            } catch (e: Exception) {
                // An exception from any handler ends dispatch for this payload only; later events
                // still arrive.
                Log.d(TAG_WEB_SOCKET, "WebSockets event not handled", e)
            }
        })

        // LiveData requires the main thread here, and adding the same observer again on a later
        // connect is ignored.
        connectionState.observeForever(connectionObserver)

        socket.connect()
    }

    /**
     * Closes the socket until the next connect.
     */
    fun disconnect() {
        // Removed first so regained connectivity can no longer reopen the socket once
        // disconnected.
        connectionState.removeObserver(connectionObserver)
        schedulerTask?.cancel()
        schedulerTask = null
        schedulerTimer?.cancel()
        schedulerTimer = null
        // The socket listeners stay registered, so the next connect reuses them.
        socket.disconnect()
    }

    /**
     * Emits at once, so it only reaches the server while connected; the list also feeds
     * resubscription after reconnects.
     */
    fun subscribe(channels: List<String>) {
        channels.forEach { channel ->
            with(JSONObject()) {
                put("channel", channel)
                socket.emit("subscribe", this)
            }
            // Not checked for duplicates, so a channel already listed is added and later
            // subscribed twice.
            this.channels.add(channel)
        }
    }

    fun unsubscribe(channels: List<String>) {
        channels.forEach { channel ->
            with(JSONObject()) {
                put("channel", channel)
                socket.emit("unsubscribe", this)
            }
            // ArrayList.remove drops only the first matching entry.
            this.channels.remove(channel)
        }
    }
}
