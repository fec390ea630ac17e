/*
 * Builds an API with SdkModule against a fresh ApiServer for each test. It registers and confirms
 * Ann, stores her auth data, and installs an AuthCallback stub that only counts onUnauthorized
 * calls. Each test then overwrites the stored tokens directly in storage and makes one signed-in
 * call, checking whether the call was retried with renewed tokens or whether the user was signed
 * out.
 */
package ru.galnelio.osnova.sdk.interceptors

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import ru.galnelio.core_configuration.BuildConfiguration
import ru.galnelio.core_configuration.FlavorConfigurationImpl
import ru.galnelio.feature_storage_preferences_impl.SharedPreferenceStorage
import ru.galnelio.osnova.db.entities.DBSubsite
import ru.galnelio.osnova.devicetoken.DeviceTokenManager
import ru.galnelio.osnova.di.SdkModule
import ru.galnelio.osnova.sdk.API
import ru.galnelio.stub.api.ApiServer

/** The token rules the signed-in jobs rest on: a rejected access token is renewed with the stored refresh token once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AuthInterceptorRefreshTest {
    private lateinit var server: ApiServer
    private lateinit var storage: SharedPreferenceStorage
    private lateinit var api: API
    /**
     * Counts onUnauthorized calls. JUnit creates a new instance for each test, so the count starts
     * at 0 every time.
     */
    private var signedOut = 0

    @Before fun start() = runBlocking {
        server = ApiServer.start(0)
        System.setProperty("osnova.server", server.url())
        val context = ApplicationProvider.getApplicationContext<Context>()
        storage = SharedPreferenceStorage(context)
        val tokens = DeviceTokenManager(storage)
        api = SdkModule.provideApi(context, SdkModule.provideJson(), FlavorConfigurationImpl(BuildConfiguration()), tokens, storage)
        api.auth = object : API.AuthCallback {
            override val subsiteId: Int? = null
            override val userHash: String? = null
            override val subsite: DBSubsite? = null
            override fun onUnauthorized() { signedOut++ }
        }
        api.methodsV3.authEmailRegister("ann@mail.example", "pw", "Ann")
        // The confirmation's data!! is the auth data that gets stored, so valid access and refresh
        // tokens are in storage before either test runs.
        tokens.saveAuthData(api.methodsV3.authEmailConfirm(server.mailbox("ann@mail.example")).data!!)
    }

    @After fun stop() {
        System.clearProperty("osnova.server")
        server.stop()
    }

    @Test
    fun rejectedAccessTokenIsRefreshedAndTheCallRetried() = runBlocking {
        // The current refresh token is kept so the test can check that it gets replaced.
        val refresh = storage.refreshToken
        // The server rejects this access token, so the call can only succeed through a refresh.
        storage.deviceToken = "stale"
        // The call returns Ann, which shows the request was retried after the refresh.
        assertEquals("Ann", api.methodsV2.subsiteMe().result!!.name)
        assertNotEquals("stale", storage.deviceToken)
        assertNotEquals(refresh, storage.refreshToken) // the server rotates it; the new one is kept
        assertEquals(0, signedOut)
    }

    @Test
    fun rejectedRefreshTokenSignsOut() = runBlocking {
        storage.deviceToken = "stale"
        // Both tokens are now unusable, so the refresh fails, a 401 HttpException reaches the
        // caller, and onUnauthorized runs at least once.
        storage.refreshToken = "gone"
        val e = runCatching { api.methodsV2.subsiteMe() }.exceptionOrNull()
        assertEquals(401, (e as HttpException).code())
        assertTrue(signedOut > 0)
    }
}
