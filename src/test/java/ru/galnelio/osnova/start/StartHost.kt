package ru.galnelio.osnova.start

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import androidx.media3.session.MediaSessionService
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
    private lateinit var server: ApiServer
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

    // A user who signed up by e-mail (the name before @) and followed the mailed link: the app holds their tokens when it starts.
    suspend fun signIn(email: String, app: Application = RuntimeEnvironment.getApplication()): API {
        val storage = SharedPreferenceStorage(app)
        val tokens = DeviceTokenManager(storage)
        val api = SdkModule.provideApi(app, SdkModule.provideJson(), FlavorConfigurationImpl(BuildConfiguration()), tokens, storage)
        api.methodsV3.authEmailRegister(email, "pw", email.substringBefore('@'))
        tokens.saveAuthData(api.methodsV3.authEmailConfirm(server.mailbox(email)).data!!)
        return api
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
