/*
 * Drives AuthImpl against a local ApiServer through the real API client, preference storage and
 * database. One account is registered and confirmed to get tokens. A first AuthImpl then loads the
 * profile, and a second one built over the same storage already knows the account. Spoiling the
 * stored tokens makes the next refused request clear the session. A second test checks that
 * setAccountInfo and removeAccountInfo take effect before they return.
 */
package ru.galnelio.osnova.modules.auth

import android.content.Context
import androidx.test.core.app.ApplicationProvider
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
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galnelio.core_configuration.BuildConfiguration
import ru.galnelio.core_configuration.FlavorConfigurationImpl
import ru.galnelio.feature_storage_preferences_impl.SharedPreferenceStorage
import ru.galnelio.osnova.InjectGraph
import ru.galnelio.osnova.db.AppDatabase
import ru.galnelio.osnova.db.entities.DBSubsite
import ru.galnelio.osnova.devicetoken.DeviceTokenManager
import ru.galnelio.osnova.di.SdkModule
import ru.galnelio.osnova.mapper.SubsiteV2Mapper
import ru.galnelio.osnova.usecase.notification.RemoveNotificationsUseCase
import ru.galnelio.stub.api.ApiServer

/** The signed-in account as the app keeps it: fetched, kept across a restart, dropped when the session is refused. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AuthImplSessionTest {
    /**
     * Port 0 lets the server pick a free port. It is started in the first initializer, so its URL
     * is in the osnova.server property before the api initializer below runs.
     */
    private val server = ApiServer.start(0).also { System.setProperty("osnova.server", it.url()) }
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val storage = SharedPreferenceStorage(context)
    private val tokens = DeviceTokenManager(storage)
    private val json = SdkModule.provideJson()
    private val api = SdkModule.provideApi(context, json, FlavorConfigurationImpl(BuildConfiguration()), tokens, storage)
    private val db = AppDatabase.buildDatabase(context, json)
    /**
     * graph.get supplies each AuthImpl with the mapper and the notifications use case, built from
     * these objects.
     */
    private val graph = InjectGraph(db, json, api, Dispatchers.IO as CoroutineDispatcher)
    /**
     * SupervisorJob keeps one failed child from cancelling the whole scope. stop cancels the scope
     * so that no coroutine outlives the test.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Each call builds a fresh AuthImpl over the same storage and token manager, standing in for a
     * process restart.
     */
    private fun newAuth() = AuthImpl(json, api, storage, graph.get(SubsiteV2Mapper::class.java), tokens, scope,
        graph.get(RemoveNotificationsUseCase::class.java))

    @After fun stop() {
        // The scope is cancelled first, so pending work stops before the server and the database
        // go away under it.
        scope.cancel()
        System.clearProperty("osnova.server")
        server.stop()
        db.close()
    }

    @Test
    fun accountIsFetchedKeptAcrossARestartAndDroppedWhenTheSessionIsRefused() = runBlocking {
        api.methodsV3.authEmailRegister("ann@mail.example", "pw", "Ann")
        // The confirmation token is read from the server's mailbox for the address. Saving the
        // returned auth data makes the following subsiteMe call run as this account.
        tokens.saveAuthData(api.methodsV3.authEmailConfirm(server.mailbox("ann@mail.example")).data!!)
        val me = api.methodsV2.subsiteMe().result!!.id
        val first = newAuth()
        // A fresh AuthImpl reports signed out although tokens are stored. It turns true after
        // updateUserInfo, which is polled every 10 ms for up to 5 s.
        assertFalse(first.isLoggedIn)
        first.updateUserInfo()
        withTimeout(5000) { while (!first.isLoggedIn) delay(10) }

        // This instance is built after the first one finished, and it must know the subsite id
        // without any updateUserInfo call.
        val restarted = newAuth()
        assertEquals(me, restarted.subsiteId)
        assertEquals(true, restarted.isCurrentSubsite(me))

        // Both tokens are spoiled so that the server refuses the next request. runCatching
        // swallows the expected failure. The test then waits for AuthImpl to sign out and expects
        // both tokens and the stored user info to be empty strings.
        storage.deviceToken = "stale"
        storage.refreshToken = "gone"
        runCatching { api.methodsV2.subsiteMe() }
        withTimeout(5000) { while (restarted.isLoggedIn) delay(10) }
        assertEquals(listOf("", "", ""), listOf(storage.deviceToken, storage.refreshToken, storage.userInfo))
    }

    @Test
    fun signingInAndOutIsSeenBeforeTheCallReturns() {
        // The main looper runs nothing until idled, so only what the calls do themselves is seen.
        val auth = AuthImpl(json, api, storage, graph.get(SubsiteV2Mapper::class.java), tokens, CoroutineScope(Dispatchers.Main),
            graph.get(RemoveNotificationsUseCase::class.java))
        // The scope is bound to the unidled main looper, so only the calls' own synchronous work
        // can make these assertions pass.
        auth.setAccountInfo(DBSubsite(id = 7), true)
        assertEquals(7, auth.subsiteId)
        auth.removeAccountInfo()
        assertFalse(auth.isLoggedIn)
    }
}
