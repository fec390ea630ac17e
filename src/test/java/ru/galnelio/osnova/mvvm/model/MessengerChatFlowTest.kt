/*
 * Each test starts a stub API server, points the app at it through system properties, and builds
 * the real SDK, preferences, token store and Room database around it, all torn down after the
 * test. Accounts sign up through the server's mailbox, and saving an account's auth data makes it
 * the one whose requests go out, so the account signed up last is the one the chat acts as. app()
 * then builds the dependency graph in two stages and returns a factory for chat models. The until
 * helper polls while idling the main looper, so LiveData updates reach the observers the tests
 * register.
 */
package ru.galnelio.osnova.mvvm.model

import android.app.Application
import android.net.ConnectivityManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.galnelio.core_configuration.BuildConfiguration
import ru.galnelio.core_configuration.FlavorConfigurationImpl
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.feature_analytics.delegate.ScreenHitDelegate
import ru.galnelio.feature_analytics_impl.usecase.SendScreenHitAnalyticsUseCase
import ru.galnelio.feature_analytics_impl.usecase.SendTimeSpentAnalyticsUseCase
import ru.galnelio.feature_storage_preferences_impl.SharedPreferenceStorage
import ru.galnelio.osnova.InjectGraph
import ru.galnelio.osnova.db.AppDatabase
import ru.galnelio.osnova.delegate.navigation.NavigationEventBusImpl
import ru.galnelio.osnova.devicetoken.DeviceTokenManager
import ru.galnelio.osnova.di.AnalyticsModule
import ru.galnelio.osnova.di.SdkModule
import ru.galnelio.osnova.di.impl.analytics.AnalyticsServiceImpl
import ru.galnelio.osnova.mapper.SubsiteV2Mapper
import ru.galnelio.osnova.modules.auth.AuthImpl
import ru.galnelio.osnova.storage.MessengerRepository
import ru.galnelio.osnova.usecase.notification.RemoveNotificationsUseCase
import ru.galnelio.osnova.util.helper.websocketio.WSListeners
import ru.galnelio.osnova.util.helper.websocketio.WebSocketIO
import ru.galnelio.osnova.view.listitem.ChannelListItem
import ru.galnelio.osnova.view.listitem.ChatMessageListItem
import ru.galnelio.stub.api.ApiServer

/**
 * A chat between two accounts: Ann writes to Bob from his profile (the chat opened by his subsite id: m/channel,
 * m/messages, m/send), Bob's channel list shows Ann's chat with her message (m/channels), and Bob's reply reaches
 * Ann's open chat over the socket (m:<mHash>), each through the app's Room tables. Loading older pages back to the
 * start of a chat keeps the pages loaded, and a page whose load failed loads on the next try.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessengerChatFlowTest {
    /**
     * The properties are set inside the server's initializer, so they are already in place when
     * the fields below, built in declaration order, create the API client.
     */
    private val server = ApiServer.start(0).also {
        System.setProperty("osnova.server", it.url())
        System.setProperty("osnova.socket", it.socketUrl())
    }
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val storage = SharedPreferenceStorage(context)
    private val tokens = DeviceTokenManager(storage)
    private val flavor = FlavorConfigurationImpl(BuildConfiguration())
    private val json = SdkModule.provideJson()
    private val api = SdkModule.provideApi(context, json, flavor, tokens, storage)
    private val db = AppDatabase.buildDatabase(context, json)
    /**
     * SupervisorJob keeps one failing coroutine from cancelling the others that the graph and auth
     * launch in this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * The scope is cancelled first, so no background work still runs against the server or
     * database after they are stopped or closed.
     */
    @After fun stop() {
        scope.cancel()
        System.clearProperty("osnova.server")
        System.clearProperty("osnova.socket")
        server.stop()
        db.close()
    }

    /**
     * Checks done every 20 ms, idling the main looper before each wait, and throws a timeout after
     * 15 s. done is suspending because one test makes an API call inside it.
     */
    private suspend fun until(done: suspend () -> Boolean) = withTimeout(15000) {
        while (!done()) { shadowOf(Looper.getMainLooper()).idle(); delay(20) }
    }

    /**
     * Registers, confirms with the code taken from the server's mailbox, saves the auth data so
     * later calls go out as this account, and returns that data so a test can switch back to the
     * account later.
     */
    private suspend fun signUp(name: String) = api.methodsV3.authEmailRegister("$name@mail.example", "pw", name)
        .let { api.methodsV3.authEmailConfirm(server.mailbox("$name@mail.example")).data!!.also(tokens::saveAuthData) }

    /**
     * Keeps only the message rows, in list order; a row without a message gives null.
     */
    private fun List<ListItem>.texts() = filterIsInstance<ChatMessageListItem>().map { it.data.message?.text }

    /** The app's graph for the signed-in account, and a chat as MessengerChatFragment's factory makes it. */
    private suspend fun app(): Pair<InjectGraph, (String) -> MessengerChatModel> {
        // This first graph has no auth; it only supplies the mapper and the use case that AuthImpl
        // needs.
        val base = InjectGraph(db, json, api, Dispatchers.IO as CoroutineDispatcher, storage, tokens, scope)
        val auth = AuthImpl(json, api, storage, base.get(SubsiteV2Mapper::class.java), tokens, scope, base.get(RemoveNotificationsUseCase::class.java))
        auth.updateUserInfo()
        // The full graph below needs a signed-in AuthImpl, so the test waits until the user info
        // has loaded.
        until { auth.isLoggedIn }
        val given = arrayOf(json, api, Dispatchers.IO as CoroutineDispatcher, storage, tokens, scope, auth, flavor, Gson(), context,
            context.getSystemService(ConnectivityManager::class.java), context.contentResolver, NavigationEventBusImpl(scope), AnalyticsServiceImpl(api, json))
        val graph = InjectGraph(db, *given)
        screenHits = AnalyticsModule().run { provideScreenHitDelegate(provideScreenHitHandler(scope,
            graph.get(SendScreenHitAnalyticsUseCase::class.java), provideTimeSpentTracker(scope, graph.get(SendTimeSpentAnalyticsUseCase::class.java)))) }
        // Each call to the factory builds a fresh graph seeded with the screen hit delegate and
        // the given id, and takes the chat model from it.
        return graph to { id -> InjectGraph(db, *given, screenHits, id).get(MessengerChatModel::class.java) }
    }

    /**
     * Set by app(); reading it before app() has run throws.
     */
    private lateinit var screenHits: ScreenHitDelegate

    @Test
    fun sentMessageIsListedForBothAndTheReplyComesOverTheSocket() = runBlocking {
        val bob = signUp("Bob")
        // Bob's token is still the saved one here, so this returns Bob's subsite id.
        val bobId = api.methodsV2.subsiteMe().result!!.id
        // Ann signs up last, so app() and the chat act as Ann.
        signUp("Ann")
        val (graph, chatWith) = app()

        val chat = chatWith(bobId.toString())
        var shown = emptyList<ListItem>()
        // An observer is needed to keep the LiveData active; it also keeps the latest list.
        chat.listItemsLive.observeForever { shown = it }
        chat.sendMessage(null, "Hi Bob")
        until { shown.texts() == listOf("Hi Bob") }
        // The single message is authored by the signed-in account, Ann.
        assertEquals(listOf(graph.get(AuthImpl::class.java).subsiteId), shown.filterIsInstance<ChatMessageListItem>().map { it.data.message?.authorId })

        val socket = graph.get(WebSocketIO::class.java)
        val events = CopyOnWriteArrayList<String>()
        // The listener is added before connect, so it records every action from the first event
        // on.
        socket.wsListeners.listeners.add(WSListeners.WSListener { events += it.action })
        socket.connect()
        // From here on, requests go out as Bob; Ann's graph shares the same token store.
        tokens.saveAuthData(bob)
        // The model is built by hand on Ann's repository, so Bob's channel list is written to the
        // same Room tables.
        val channels = MessengerChannelsModel(api, graph.get(MessengerRepository::class.java), screenHits)
        var rows = emptyList<ListItem>()
        channels.itemsLiveData.observeForever { rows = it }
        channels.load()
        // the row Ann's chat stored (titled Bob, as she sees it) is replaced by Bob's own list
        until { (rows.singleOrNull() as? ChannelListItem)?.data?.channel?.title == "Ann" }
        val row = (rows.single() as ChannelListItem).data.channel!!
        assertEquals("Hi Bob" to MessengerChannelsModel.State.OK, row.lastMessage?.text to channels.stateLiveData.value?.first)
        // Ann's socket listens on m:<mHash> once Bob's typing reaches her; then his reply shows in her open chat
        until { api.methodsV2.messengerTyping(row.channelId); WebSocketIO.LiveDataEvent.ACTION_MESSENGER_TYPING in events }
        val now = System.currentTimeMillis()
        api.methodsV2.messengerSendMessage(row.channelId, "Hi Ann", now, now, null)
        until { shown.texts() == listOf("Hi Ann", "Hi Bob") } // newest first: the chat is a reversed list
        socket.disconnect()
    }

    @Test
    fun olderPagesStayOnceTheStartOfTheChatIsReached() = runBlocking {
        signUp("Bob")
        val bobId = api.methodsV2.subsiteMe().result!!.id
        signUp("Ann")
        val id = api.methodsV2.messengerChannel(bobId.toString()).result!!.channel!!.idOriginal
        // Ann sends 51 messages, 3 ms apart.
        repeat(51) { api.methodsV2.messengerSendMessage(id, "m$it", 0, 0, null); delay(3) }
        val chat = app().second(bobId.toString())
        chat.listItemsLive.observeForever { }
        val state = chat.networkStateLive.also { it.observeForever { } }
        // Counts every message stored for the channel, since no stored time is above
        // Long.MAX_VALUE; the query runs on an IO thread.
        val stored = suspend { withContext(Dispatchers.IO) { db.messengerDao.countMessagesBefore(id, Long.MAX_VALUE) } }
        val counts = mutableListOf<Int>()
        // the first page, then each load-more: the older message, the start of the chat, and once more
        repeat(4) {
            // The first round waits for the first page alone; each later round first polls
            // canLoadPage(0) until it returns true, then waits for RUNNING followed by SUCCESS.
            until { it == 0 || chat.canLoadPage(0) }
            until { state.value?.status == MessengerChatModel.NetworkState.Status.RUNNING }
            until { state.value?.status == MessengerChatModel.NetworkState.Status.SUCCESS }
            counts += stored()
        }
        // The first page stores 50 of the 51 messages, the next load adds the last one, and later
        // loads change nothing.
        assertEquals(listOf(50, 51, 51, 51), counts)
    }

    @Test
    fun aPageWhoseLoadFailedLoadsWhenScrollingForMoreAgain() = runBlocking {
        signUp("Bob")
        val bobId = api.methodsV2.subsiteMe().result!!.id
        val cat = signUp("Cat")
        // Ann signs up last, so the chat is hers; Cat's auth data is kept for the refused request.
        val ann = signUp("Ann")
        val id = api.methodsV2.messengerChannel(bobId.toString()).result!!.channel!!.idOriginal
        repeat(51) { api.methodsV2.messengerSendMessage(id, "m$it", 0, 0, null); delay(3) }
        val chat = app().second(bobId.toString())
        chat.listItemsLive.observeForever { }
        val state = chat.networkStateLive.also { it.observeForever { } }
        val stored = suspend { withContext(Dispatchers.IO) { db.messengerDao.countMessagesBefore(id, Long.MAX_VALUE) } }
        until { state.value?.status == MessengerChatModel.NetworkState.Status.SUCCESS }
        // The first page holds 50 of the 51 messages.
        assertEquals(50, stored())
        // the next page is refused once: its request goes out under Cat, who is not in the chat
        tokens.saveAuthData(cat)
        until { chat.canLoadPage(0) }
        until { state.value?.status == MessengerChatModel.NetworkState.Status.FAILED }
        // Back under Ann, the next poll of canLoadPage(0) retries the same page, which now stores
        // the 51st message.
        tokens.saveAuthData(ann)
        until { chat.canLoadPage(0) }
        until { state.value?.status == MessengerChatModel.NetworkState.Status.RUNNING }
        until { state.value?.status == MessengerChatModel.NetworkState.Status.SUCCESS }
        assertEquals(51, stored())
    }
}

