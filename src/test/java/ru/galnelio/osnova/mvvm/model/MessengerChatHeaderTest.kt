/*
 * Loads the header channel of a chat opened by another user's subsite id, against a stub API
 * server and the app's real SDK, preferences, token store and Room database, all torn down after
 * the test. The test signs up Bob, then Ann, so requests go out as Ann. It then builds the
 * dependency graph in two stages, the second needing a signed-in AuthImpl, and takes the chat
 * model from a graph seeded with Bob's id. until polls while idling the main looper, so LiveData
 * updates are seen.
 */
package ru.galnelio.osnova.mvvm.model

import android.app.Application
import android.net.ConnectivityManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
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
import ru.galnelio.osnova.usecase.notification.RemoveNotificationsUseCase
import ru.galnelio.stub.api.ApiServer

/**
 * The chat opened from a profile (by the other user's subsite id): its channel, which gives the toolbar its title and the
 * muted/pending/blocked state and read mark, loads, though Room keys the channel by the id m/channel hands back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessengerChatHeaderTest {
    /**
     * Only the server property is set; this test opens no socket.
     */
    private val server = ApiServer.start(0).also { System.setProperty("osnova.server", it.url()) }
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val storage = SharedPreferenceStorage(context)
    private val tokens = DeviceTokenManager(storage)
    private val json = SdkModule.provideJson()
    private val flavor = FlavorConfigurationImpl(BuildConfiguration())
    private val api = SdkModule.provideApi(context, json, flavor, tokens, storage)
    private val db = AppDatabase.buildDatabase(context, json)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * The scope is cancelled before the server stops and the database closes, so no background
     * work outlives them.
     */
    @After fun stop() {
        scope.cancel()
        System.clearProperty("osnova.server")
        server.stop()
        db.close()
    }

    /**
     * Checks done every 20 ms, idling the main looper before each wait, and throws a timeout after
     * 15 s.
     */
    private suspend fun until(done: () -> Boolean) = withTimeout(15000) {
        while (!done()) { shadowOf(Looper.getMainLooper()).idle(); delay(20) }
    }

    /**
     * Registers, confirms with the code from the server's mailbox, and saves the auth data, so
     * later calls go out as this account.
     */
    private suspend fun signUp(name: String) = api.methodsV3.authEmailRegister("$name@mail.example", "pw", name)
        .let { tokens.saveAuthData(api.methodsV3.authEmailConfirm(server.mailbox("$name@mail.example")).data!!) }

    @Test
    fun chatOpenedBySubsiteIdLoadsItsChannel() = runBlocking {
        signUp("Bob")
        // Bob's token is still the saved one, so this is Bob's subsite id.
        val bobId = api.methodsV2.subsiteMe().result!!.id
        signUp("Ann")
        // This graph has no auth; it only supplies the mapper and use case that AuthImpl needs.
        val base = InjectGraph(db, json, api, Dispatchers.IO as CoroutineDispatcher, storage, tokens, scope)
        val auth = AuthImpl(json, api, storage, base.get(SubsiteV2Mapper::class.java), tokens, scope, base.get(RemoveNotificationsUseCase::class.java))
        auth.updateUserInfo()
        until { auth.isLoggedIn }
        val given = arrayOf(json, api, Dispatchers.IO as CoroutineDispatcher, storage, tokens, scope, auth, flavor, Gson(), context,
            context.getSystemService(ConnectivityManager::class.java), context.contentResolver, NavigationEventBusImpl(scope), AnalyticsServiceImpl(api, json))
        val graph = InjectGraph(db, *given)
        val screenHits = AnalyticsModule().run { provideScreenHitDelegate(provideScreenHitHandler(scope,
            graph.get(SendScreenHitAnalyticsUseCase::class.java), provideTimeSpentTracker(scope, graph.get(SendTimeSpentAnalyticsUseCase::class.java)))) }

        // The graph is seeded with Bob's id as a string, as the chat screen's factory does, and
        // the model is built from it.
        val chat = InjectGraph(db, *given, screenHits, bobId.toString()).get(MessengerChatModel::class.java)
        // Without an active observer the channel LiveData would not be loaded or kept up to date.
        chat.channel.observeForever { }
        until { chat.channel.value != null }
        // The title is the other side's name, Bob, as Ann sees the chat.
        assertEquals("Bob", chat.channel.value!!.title)
    }
}
