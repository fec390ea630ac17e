/*
 * Drives the notifications code end to end against a local ApiServer, using a real Room database,
 * SharedPreferences and the SDK's API client, all built by hand. Two InjectGraph instances are
 * built. The first supplies the mapper, use cases and repositories that AuthImpl, the counter and
 * the screen-hit handler need. The second also receives those objects and hands out the models
 * under test, so both graphs share one db, api and scope. Each test signs users up through the
 * mailbox confirmation. It picks which user the api acts as by saving that user's AuthData into
 * DeviceTokenManager. It then polls with until, because work runs on the IO dispatcher and
 * Robolectric's main looper runs queued tasks only when the test idles it.
 */
package ru.galnelio.osnova.mvvm.model.notifications

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.paging.LoadState
import androidx.paging.LoadType
import androidx.paging.PagingConfig
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.galnelio.core_common.delegate.snackbar.SnackbarDelegateImpl
import ru.galnelio.core_configuration.BuildConfiguration
import ru.galnelio.core_configuration.FlavorConfigurationImpl
import ru.galnelio.data_gif.GifRepositoryImpl
import ru.galnelio.feature_analytics_impl.AnalyticsManagerImpl
import ru.galnelio.feature_analytics_impl.ScreenHitHandlerImpl
import ru.galnelio.feature_analytics_impl.TimeSpentTrackerImpl
import ru.galnelio.feature_analytics_impl.delegate.ScreenHitDelegateImpl
import ru.galnelio.feature_analytics_impl.usecase.SendScreenHitAnalyticsUseCase
import ru.galnelio.feature_analytics_impl.usecase.SendShareHitAnalyticsUseCase
import ru.galnelio.feature_analytics_impl.usecase.SendTimeSpentAnalyticsUseCase
import ru.galnelio.feature_storage_preferences_impl.SharedPreferenceStorage
import ru.galnelio.osnova.InjectGraph
import ru.galnelio.osnova.adapter.paging.PagingListAdapter
import ru.galnelio.osnova.db.AppDatabase
import ru.galnelio.osnova.db.entities.DBNotification
import ru.galnelio.osnova.delegate.navigation.NavigationEventBusImpl
import ru.galnelio.osnova.devicetoken.DeviceTokenManager
import ru.galnelio.osnova.di.AuthModule
import ru.galnelio.osnova.di.CoroutinesScopesModule
import ru.galnelio.osnova.di.SdkModule
import ru.galnelio.osnova.di.features.DynamicColorsModule
import ru.galnelio.osnova.di.features.GifFeatureModule
import ru.galnelio.osnova.di.impl.analytics.AnalyticsServiceImpl
import ru.galnelio.osnova.exception.ExceptionMapperV3
import ru.galnelio.osnova.mapper.SubsiteV2Mapper
import ru.galnelio.osnova.modules.auth.AuthImpl
import ru.galnelio.osnova.modules.messenger.Messenger
import ru.galnelio.osnova.mvvm.model.notifications.pagingMediator.NotificationPagingMediator
import ru.galnelio.osnova.mvvm.preference.notifications.PreferencesNotificationsModel
import ru.galnelio.osnova.notifications.NotificationsImpl
import ru.galnelio.osnova.sdk.model.auth.AuthData
import ru.galnelio.osnova.sdk.model.blocks.BlockDto
import ru.galnelio.osnova.sdk.model.editor.EditorPostRequestDto
import ru.galnelio.osnova.storage.NotificationsCountRepo
import ru.galnelio.osnova.usecase.auth.LogoutUseCase
import ru.galnelio.osnova.usecase.notification.NotificationsCountUseCase
import ru.galnelio.osnova.usecase.notification.RemoveNotificationsUseCase
import ru.galnelio.osnova.util.helper.websocketio.WebSocketIO
import ru.galnelio.osnova.view.listitem.ProfileNotificationListItem
import ru.galnelio.osnova.view.listitem.entity.TextSwitchEntityListItem
import ru.galnelio.stub.api.ApiServer

/**
 * Notifications as the app wires them against the stand-in server: the list (counter, fetch into Room, a tap, the paging
 * refresh, mark all as read) through NotificationsModel; the settings screen's switches through PreferencesNotificationsModel
 * and NotificationsImpl; and a sign-in handing the account to the socket and the settings.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@OptIn(androidx.paging.ExperimentalPagingApi::class)
class NotificationsFlowTest {
    /**
     * The server starts on a free port (0). Its URL is put in the osnova.server property during
     * field initialisation, before the API client below is created, so field order matters here.
     * stop() clears the property again.
     */
    private val server = ApiServer.start(0).also { System.setProperty("osnova.server", it.url()) }
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val storage = SharedPreferenceStorage(context)
    /**
     * Holds the current AuthData: signUp saves each new user's token here, and the tests switch
     * users by saving another user's AuthData.
     */
    private val tokens = DeviceTokenManager(storage)
    private val json = SdkModule.provideJson()
    private val flavor = FlavorConfigurationImpl(BuildConfiguration())
    private val api = SdkModule.provideApi(context, json, flavor, tokens, storage)
    /**
     * A real Room database on the Robolectric context, closed in stop().
     */
    private val db = AppDatabase.buildDatabase(context, json)
    /**
     * The shared application scope on the IO dispatcher, used by auth, notifications and
     * analytics. Cancelling it in stop() ends their background work.
     */
    private val scope = CoroutinesScopesModule.provideApplicationScope(Dispatchers.IO)
    private val analytics = AnalyticsServiceImpl(api, json)
    /**
     * A graph of core pieces only. It exists so that AuthImpl, the counter and the screen-hit
     * handler can get their dependencies before the full graph below can be built.
     */
    private val base = InjectGraph(db, json, api, Dispatchers.IO as CoroutineDispatcher, scope, context, analytics)
    private val auth = AuthImpl(json, api, storage, base.get(SubsiteV2Mapper::class.java), tokens, scope,
        base.get(RemoveNotificationsUseCase::class.java))
    /**
     * Fetches the unread count through the API for the signed-in user and writes it to the
     * NotificationsCountRepo row that the list model reads.
     */
    private val counter = NotificationsCountUseCase(Dispatchers.IO, base.get(NotificationsCountRepo::class.java), api, auth)
    private val screenHits = ScreenHitHandlerImpl(scope, base.get(SendScreenHitAnalyticsUseCase::class.java),
        TimeSpentTrackerImpl(scope, base.get(SendTimeSpentAnalyticsUseCase::class.java)))
    /**
     * Keeps the account's notification settings. The settings model reaches it through the graph,
     * and the sign-in callback reaches it through a lambda.
     */
    private val notifications = NotificationsImpl(scope, context, api, storage, counter, flavor)
    /**
     * Gets the same db, api, scope, auth, counter and notifications as the fields, so the models
     * it creates share state with what the tests drive and inspect.
     */
    private val graph = InjectGraph(db, json, api, Dispatchers.IO as CoroutineDispatcher, scope, context, storage, api.methodsV2,
        auth, counter, notifications, NavigationEventBusImpl(scope), SnackbarDelegateImpl(context), ScreenHitDelegateImpl(screenHits),
        DynamicColorsModule().provideDynamicResources(json, storage, scope), GifFeatureModule().provideGifApiKeyFactory(),
        AnalyticsManagerImpl(scope, storage, flavor, SendShareHitAnalyticsUseCase(Dispatchers.IO, analytics)))

    /**
     * Background coroutines are cancelled first, before the server and database they use are
     * stopped and closed.
     */
    @After fun stop() {
        scope.cancel()
        System.clearProperty("osnova.server")
        System.clearProperty("osnova.socket")
        server.stop()
        db.close()
    }

    /**
     * Registers a name-based address, confirms it with what the server's mailbox holds for that
     * address, and saves the returned AuthData, so later api calls act as this user.
     */
    private suspend fun signUp(name: String): AuthData {
        api.methodsV3.authEmailRegister("$name@mail.example", "pw", name)
        return api.methodsV3.authEmailConfirm(server.mailbox("$name@mail.example")).data!!.also { tokens.saveAuthData(it) }
    }

    /**
     * Checks every 10 ms, advancing the paused main looper by 10 ms and suspending so IO work can
     * progress. After 5 s withTimeout throws and the test fails.
     */
    private suspend fun until(check: suspend () -> Boolean) = withTimeout(5000) {
        while (!check()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); delay(10) }
    }

    @Test
    fun commentsAreCountedFetchedOpenedAndMarkedRead() = runBlocking {
        // Ann publishes a one-text-block post; then Bob comments twice on it, giving Ann two
        // comment notifications.
        val annAuth = signUp("ann")
        val ann = api.methodsV2.subsiteMe().result!!.id.toLong()
        val text = BlockDto("text", false, data = buildJsonObject { put("text", JsonPrimitive("Hi")) })
        val post = api.methodsV2.updateEditorPost(EditorPostRequestDto(title = "First", userId = ann, subsiteId = ann,
            isAdult = false, entry = EditorPostRequestDto.PostDto(listOf(text)))).result!!.post.id!!
        api.methodsV2.publishPost(post)
        signUp("bob")
        // Bob's token is the active one here, because signUp just saved it, so these comments are
        // his.
        for (t in listOf("One", "Two")) api.methodsV2.commentAdd(post.toInt(), t, "0", null, "")
        // Switches back to Ann. isLoggedIn turning true shows that auth has reloaded her profile.
        tokens.saveAuthData(annAuth)
        auth.updateUserInfo()
        until { auth.isLoggedIn }

        // Invoking the use case fetches the count and stores it, so the flow's first value is 2.
        counter(Unit)
        val count = db.notificationsCountDao.getNotificationsCountFlow(NotificationsCountRepo.NOTIFICATIONS_COUNT_ROW_ID)
        assertEquals(2, count.first())
        // the screen's model fetches as soon as the stored count is positive
        val model = graph.get(NotificationsModel::class.java)
        // Polls Room rather than the model, since the fetch writes the rows from the IO
        // dispatcher.
        until { db.notificationsDao.getAll().size == 2 }
        // The higher id comes first; the assertion below confirms it is the later comment.
        val (newest, older) = db.notificationsDao.getAll().sortedByDescending { it.id }
        assertEquals("Two", newest.commentText)

        // a tap on the row marks it read here and on the server, and opens its link
        val row = NotificationItemFactory(model)(newest) as ProfileNotificationListItem
        // Calling the row's listener directly performs the screen's tap without any view.
        row.listener!!.onNotificationClick(newest.id, newest.url!!)
        // Sorted so row order does not matter: one row reads 0 locally and the tapped one reads 2.
        until { db.notificationsDao.getAll().map { it.status }.sorted() == listOf(0, 2) }
        // On the server the untapped row reads 1 and the tapped one reads 2.
        assertEquals(mapOf(newest.id to 2, older.id to 1), api.methodsV2.notifications("", true).result!!.associate { it.id to it.status })
        // Robolectric records the started activity instead of launching it; its data is the
        // notification's url.
        assertEquals(newest.url, shadowOf(context as Application).nextStartedActivity.dataString)

        // the list's refresh reloads the page and clears the counter; "mark all as read" reads the rest
        val page = graph.get(NotificationPagingMediator::class.java).load(LoadType.REFRESH, PagingState(emptyList(), null, PagingConfig(20), 0))
        // A REFRESH with an empty PagingState (no pages, no anchor, page size 20, no leading
        // placeholders) loads the first page. Even with two rows the mediator reports more may
        // follow, and the refresh has reset the stored count to 0.
        assertEquals(false, (page as RemoteMediator.MediatorResult.Success).endOfPaginationReached)
        assertEquals(0, count.first())
        // Marks the remaining row read; the poll waits until every row in Room reaches status 2.
        model.onMarkAllAsRead()
        until { db.notificationsDao.getAll().all { it.status == 2 } }
    }

    @Test
    fun aRowStoredWhileTheListOpensShowsInIt() = runBlocking {
        val model = graph.get(NotificationsModel::class.java)
        // A write (as the eager fetch's or the mediator's) holds the database while the list opens and takes its first page
        val writing = CountDownLatch(1)
        val commit = CountDownLatch(1)
        // A plain thread opens a Room transaction, inserts one row and then blocks on the commit
        // latch. The insert stays uncommitted while the list opens.
        val writer = thread { runBlocking { db.withTransaction {
            db.notificationsDao.insertAll(listOf(DBNotification(1, 1, 8, 0, 1, "Hi", null, null, null, null, null, null, null, null)))
            writing.countDown()
            commit.await()
        } } }
        // Waits until the row is written inside the open transaction before the list is opened.
        writing.await()
        val list = PagingListAdapter()
        var opened = false
        // Collects on the main dispatcher, as a screen does. The inner launch sets opened once the
        // paging source's first refresh has finished.
        val showing = launch(Dispatchers.Main) {
            launch { list.loadStateFlow.first { it.source.refresh is LoadState.NotLoading }; opened = true }
            model.pagingData.collectLatest(list::submitData)
        }
        until { opened }
        // The first page was read while the write was still uncommitted, so the list is empty.
        assertEquals(0, list.itemCount)
        // Committing must invalidate the paging source so that the row appears on its own.
        commit.countDown()
        writer.join()
        // the stored row shows without a pull
        until { list.itemCount == 1 }
        // showing is a child of runBlocking, so without this cancel the test would never return.
        // The poll keeps idling the looper until it completes.
        showing.cancel()
        until { showing.isCompleted }
    }

    @Test
    fun settingsComeFromTheServerAndSwitchesAreSentBack() = runBlocking {
        signUp("ann")
        api.methodsV2.userPushSettingsUpdate("2") // votes on posts only, not on comments
        // join waits until NotificationsImpl has fetched the settings that were just set to 2 on
        // the server.
        notifications.refresh().join()
        val settings = graph.get(PreferencesNotificationsModel::class.java)
        // Read again on every call, because items holds a new list each time a switch is applied.
        fun rows() = settings.items.value.filterIsInstance<TextSwitchEntityListItem>().associateBy { it.data.entityKey }
        // the server's in-app "all on" replaces the local defaults; the vote push is only half on
        assertEquals(listOf(true, false), listOf(rows().getValue("MENTION").data.isSwitched, rows().getValue("VOTE_PUSH").data.isSwitched))

        // The server is then expected to hold 2 or 4, which is 6: the earlier 2 plus the bit this
        // switch adds.
        rows().getValue("VOTE_PUSH").data.listener.onSwitchChanged("VOTE_PUSH", true)
        until { api.methodsV2.userPushSettingsGet().result!!.settings == 2 or 4 }
        // turning the in-app vote notification off takes its push with it
        rows().getValue("VOTE").data.listener.onSwitchChanged("VOTE", false)
        // Both switches read off in the model before the server is checked.
        until { rows().getValue("VOTE").data.isSwitched == false && rows().getValue("VOTE_PUSH").data.isSwitched == false }
        // -1 - 2 is -3, meaning every bit of the in-app mask is set except the one worth 2.
        until { api.methodsV2.userNotificationsSettingsGet().result!!.internalNotificationsBitmask == -1 - 2 }
        // No push bit is left, including the one VOTE_PUSH set above.
        until { api.methodsV2.userPushSettingsGet().result!!.settings == 0 }
        // two pushes switched on one after the other are both kept
        rows().getValue("MENTION_PUSH").data.listener.onSwitchChanged("MENTION_PUSH", true)
        // Sent right after the previous switch. The expected 32 or 8, which is 40, shows the
        // second send kept the first one's bit.
        rows().getValue("COMMENT_PUSH").data.listener.onSwitchChanged("COMMENT_PUSH", true)
        until { api.methodsV2.userPushSettingsGet().result!!.settings == 32 or 8 }
    }

    @Test
    fun aSignInJoinsTheAccountsSocketChannelAndFetchesItsSettings() = runBlocking {
        // The socket URL is set before WebSocketIO is taken from the graph and connected; stop()
        // clears it.
        System.setProperty("osnova.socket", server.socketUrl())
        val socket = graph.get(WebSocketIO::class.java).apply { connect() }
        // The sign-in callback gets lambdas for the socket, notifications and auth, plus a logout
        // use case. This callback is what joins the account's channel and fetches its settings
        // when someone signs in.
        auth.setAuthCallback(AuthModule.provideAuthCallback(scope, flavor, { socket }, graph.get(Messenger::class.java),
            { notifications }, storage, { auth }, LogoutUseCase(Dispatchers.IO, graph.get(ExceptionMapperV3::class.java), api,
                graph.get(GifRepositoryImpl::class.java))))
        // Bob is signed up first and Ann last, so Ann's AuthData is active when updateUserInfo
        // signs her in.
        val bob = signUp("bob")
        signUp("ann")
        auth.updateUserInfo()
        // the sign-in fetches the account's notification settings
        until { notifications.isInitialized() }

        // auth.subsiteId is Ann's id now, so the empty post is hers.
        val post = api.methodsV2.updateEditorPost(EditorPostRequestDto(title = "First", userId = auth.subsiteId!!.toLong(),
            subsiteId = auth.subsiteId!!.toLong(), isAdult = false, entry = EditorPostRequestDto.PostDto(emptyList()))).result!!.post.id!!
        api.methodsV2.publishPost(post)
        // Events are added from IO while the test reads them from its own thread.
        val events = CopyOnWriteArrayList<WebSocketIO.LiveDataEvent>()
        val listening = launch(Dispatchers.IO) { socket.events.collect { events += it } }
        // Bob's token makes the comment his, which gives Ann a notification.
        tokens.saveAuthData(bob)
        api.methodsV2.commentAdd(post.toInt(), "Nice", "0", null, "")
        // Ann's socket hears of it on her own channel, which it joined at her sign-in
        until { events.any { it.action == WebSocketIO.LiveDataEvent.ACTION_NOTIFICATION } }
        assertEquals(post.toInt(), events.first { it.action == WebSocketIO.LiveDataEvent.ACTION_NOTIFICATION }.notification!!.entryId)
        // listening belongs to runBlocking, not to scope, so it must be cancelled here or the test
        // would never return.
        listening.cancel()
        socket.disconnect()
    }
}
