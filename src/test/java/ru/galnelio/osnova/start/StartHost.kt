package ru.galnelio.osnova.start

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import androidx.media3.session.MediaSessionService
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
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
import ru.galnelio.osnova.sdk.model.attach.AndropovDto
import ru.galnelio.osnova.sdk.model.blocks.BlockDto
import ru.galnelio.osnova.sdk.model.editor.EditorPostRequestDto
import ru.galnelio.osnova.service.MusicService
import ru.galnelio.stub.api.ApiServer

/**
 * The host's part around the app's start, shared by StartApp and the tests that start the app: the stand-in API server with the
 * app's setting pointed at it, the accounts and posts it holds before the app starts, and the player service bound as Android binds it.
 */
object StartHost {
    /** The stand-in server while it runs (its mailbox gives the codes it sends). */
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

    /** The app's API client on [context]'s storage: the app's own storage is what signs the app in. */
    fun api(context: Context = RuntimeEnvironment.getApplication()): API = SharedPreferenceStorage(context).let { storage ->
        SdkModule.provideApi(context, SdkModule.provideJson(), FlavorConfigurationImpl(BuildConfiguration()), DeviceTokenManager(storage), storage)
    }

    /** [name] signs up by e-mail and follows the mailed link; the tokens are kept in [context]'s storage, whose client is returned. */
    fun signUp(name: String, context: Context = RuntimeEnvironment.getApplication()): API = api(context).also { api -> runBlocking {
        api.methodsV3.authEmailRegister("$name@mail.example", "pw", name)
        DeviceTokenManager(SharedPreferenceStorage(context)).saveAuthData(api.methodsV3.authEmailConfirm(server.mailbox("$name@mail.example")).data!!)
    } }

    /** Another device's storage, for an account the app is not signed in with: its preferences apart from the app's. */
    fun otherDevice(name: String): Context = object : ContextWrapper(RuntimeEnvironment.getApplication()) {
        override fun getSharedPreferences(file: String?, mode: Int) = super.getSharedPreferences("$name-$file", mode)
    }

    /** A text block, as the editor writes one. */
    fun textBlock(text: String) = BlockDto("text", false, data = buildJsonObject { put("text", JsonPrimitive(text)) })

    /** A post of one text block (or of [blocks]) that the signed-in user writes in their own blog and publishes, marked 18+ if [nsfw]; its id. */
    suspend fun publish(api: API, title: String, text: String = "Hi", repostId: Long? = null, blocks: List<BlockDto> = listOf(textBlock(text)), nsfw: Boolean = false): Int {
        val me = api.methodsV2.subsiteMe().result!!.id.toLong()
        return api.methodsV2.updateEditorPost(EditorPostRequestDto(title = title, userId = me, subsiteId = me, isAdult = false, isNsfw = nsfw,
            entry = EditorPostRequestDto.PostDto(blocks), repostId = repostId)).result!!.post.id!!.toInt()
            .also { api.methodsV2.publishPost(it.toLong()) }
    }

    /** The file [name] of [type] that [api]'s account uploads; the attachment's JSON, as a post's block or a comment names it. */
    fun upload(api: API, name: String, type: String, bytes: ByteArray): String = runBlocking {
        Json.encodeToString(AndropovDto.serializer(), api.methodsV2.uploadFile(
            MultipartBody.Part.createFormData("file", name, bytes.toRequestBody(type.toMediaType()))).result!!.single())
    }

    /** A 40 x 30 picture of one [color] in [format] (png, gif), as a camera or an app saves one. */
    fun picture(format: String, color: Color = Color.RED): ByteArray {
        val image = BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().run { this.color = color; fillRect(0, 0, 40, 30); dispose() }
        return ByteArrayOutputStream().also { ImageIO.write(image, format, it) }.toByteArray()
    }

    /** Signs [name] in again with the app (signed up first if new), keeping the tokens as the app does; the subsite id. */
    fun signIn(name: String): Int = runBlocking {
        if (server.mailbox("$name@mail.example") == null) signUp(name)
        else DeviceTokenManager(SharedPreferenceStorage(RuntimeEnvironment.getApplication())).saveAuthData(api().methodsV3.authEmailLogin("$name@mail.example", "pw").data!!)
        api().methodsV2.subsiteMe().result!!.id
    }

    // What Android does when Main's music connection binds the player service: the service starts, unless it runs, and hands its binder.
    fun bindMusicService(app: Application) {
        if (music == null) music = Robolectric.buildService(MusicService::class.java).create()
        val component = ComponentName(app, MusicService::class.java)
        val binder = music!!.get().onBind(Intent(MediaSessionService.SERVICE_INTERFACE).setComponent(component))
        shadowOf(app).setComponentNameAndServiceForBindService(component, binder)
    }

    // A test that binds the player service stops it before the next one starts: its media session's id stays taken while it lives.
    // The activities it started close first: destroy() idles the main looper until it rests.
    fun stopMusicService() {
        StartSteps.closeActivities()
        music?.destroy()
        music = null
    }
}
