package ru.galnelio.osnova.start

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import androidx.media3.session.MediaSessionService
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import ru.galnelio.core_configuration.BuildConfiguration
import ru.galnelio.core_configuration.FlavorConfigurationImpl
import ru.galnelio.feature_storage_preferences_impl.SharedPreferenceStorage
import ru.galnelio.osnova.devicetoken.DeviceTokenManager
import ru.galnelio.osnova.di.SdkModule
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.service.MusicService
import ru.galnelio.stub.api.ApiServer

/**
 * The host's part around the app's start, shared by StartApp and the tests that start the app: the stand-in API server with the
 * app's setting pointed at it, and the player service bound as Android binds it.
 */
object StartHost {
    lateinit var server: ApiServer
        private set
    private var music: ServiceController<MusicService>? = null

    // Before Robolectric creates MainApplication: the graph reads the hosts when it is built.
    fun startServer() {
        server = ApiServer.start(0)
        System.setProperty("osnova.server", server.url())
        System.setProperty("osnova.socket", server.socketUrl())
    }

    fun stopServer() {
        System.clearProperty("osnova.server")
        System.clearProperty("osnova.socket")
        server.stop()
    }

    /** The app's API client, with the tokens the app keeps: a test's calls go as the user the app is signed in as. */
    fun api(): API = SharedPreferenceStorage(RuntimeEnvironment.getApplication()).let { storage ->
        SdkModule.provideApi(RuntimeEnvironment.getApplication(), SdkModule.provideJson(), FlavorConfigurationImpl(BuildConfiguration()),
            DeviceTokenManager(storage), storage)
    }

    /** Signs [name] up (the first time, with the mailed code) or in at the stand-in, and keeps the tokens as the app does; the subsite id. */
    fun signIn(name: String): Int = runBlocking {
        val email = "$name@mail.example"
        val auth = if (server.mailbox(email) == null) {
            api().methodsV3.authEmailRegister(email, "pw", name)
            api().methodsV3.authEmailConfirm(server.mailbox(email)).data!!
        } else {
            api().methodsV3.authEmailLogin(email, "pw").data!!
        }
        DeviceTokenManager(SharedPreferenceStorage(RuntimeEnvironment.getApplication())).saveAuthData(auth)
        api().methodsV2.subsiteMe().result!!.id
    }

    // What Android does when Main's music connection binds the player service: the service starts and hands its binder.
    fun bindMusicService(app: Application) {
        music = Robolectric.buildService(MusicService::class.java).create()
        val component = ComponentName(app, MusicService::class.java)
        val binder = music!!.get().onBind(Intent(MediaSessionService.SERVICE_INTERFACE).setComponent(component))
        shadowOf(app).setComponentNameAndServiceForBindService(component, binder)
    }

    // A test that binds the player service stops it before the next one starts: its media session's id stays taken while it lives.
    fun stopMusicService() {
        music?.destroy()
        music = null
    }
}
