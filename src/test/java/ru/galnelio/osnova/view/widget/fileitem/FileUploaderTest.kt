/*
 * Runs FileUploader against an in-process ApiServer started once for the class. The test signs up
 * a user and confirms it with the code the server keeps in its mailbox. It uploads a GIF itself to
 * get a file URL on that server, then starts three uploads and waits on sharedUpdates until all
 * three have settled.
 */
package ru.galnelio.osnova.view.widget.fileitem

import com.google.gson.Gson
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.galnelio.core_configuration.BuildConfiguration
import ru.galnelio.core_configuration.FlavorConfigurationImpl
import ru.galnelio.feature_storage_preferences_impl.SharedPreferenceStorage
import ru.galnelio.osnova.devicetoken.DeviceTokenManager
import ru.galnelio.osnova.di.SdkModule
import ru.galnelio.osnova.view.widget.fileitem.FileUploader.FileData
import ru.galnelio.osnova.view.widget.fileitem.FileUploader.State
import ru.galnelio.osnova.view.widget.fileitem.FileUploader.Type
import ru.galnelio.stub.api.ApiServer

/**
 * A comment's attachments upload: a picked image file and a picked GIF's link end FINISHED with the server's attach; a file the
 * server refuses ends in ERROR.
 */
@RunWith(RobolectricTestRunner::class)
class FileUploaderTest {
    companion object {
        lateinit var server: ApiServer

        @JvmStatic @BeforeClass fun start() {
            server = ApiServer.start(0)
            // The property is set before any API object is built in this class and is cleared in
            // stop, so it does not outlast the class.
            System.setProperty("osnova.server", server.url())
        }

        @JvmStatic @AfterClass fun stop() {
            System.clearProperty("osnova.server")
            server.stop()
        }
    }

    @Test
    fun picksUploadToTheServerAndARefusedFileFails() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val storage = SharedPreferenceStorage(app)
        val tokens = DeviceTokenManager(storage)
        val api = SdkModule.provideApi(app, SdkModule.provideJson(), FlavorConfigurationImpl(BuildConfiguration()), tokens, storage)
        api.methodsV3.authEmailRegister("ann@mail.example", "pw", "ann")
        // Confirming with the mailed code signs the user in. The tokens are saved because the
        // server's upload endpoint refuses a request with no signed-in user.
        tokens.saveAuthData(api.methodsV3.authEmailConfirm(server.mailbox("ann@mail.example")).data!!)
        // A null format writes plain text under a .png name. The server finds neither an image nor
        // audio in it and answers 400, and the uploader must end that item in ERROR.
        fun file(name: String, format: String?) = File.createTempFile("pick", name).also { f ->
            if (format == null) f.writeText("not an image") else ImageIO.write(BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), format, f)
        }
        val gif = file(".gif", "gif")
        val held = api.methodsV2.uploadFile(MultipartBody.Part.createFormData("file", "dog.gif", gif.asRequestBody("image/gif".toMediaType())))
            .result!!.single().data.toString()
        // The server takes by URL only files it already holds under its own /files/ path, so the
        // link is built from the uuid of the upload above.
        val gifUrl = server.url() + "/files/" + Regex("\"uuid\":\"([^\"]+)\"").find(held)!!.groupValues[1]

        val uploader = FileUploader(app, CoroutineScope(Dispatchers.IO), api, Gson())
        uploader.startUpload(FileData("image", file(".png", "png"), null, null, relationHash = "draft", type = Type.FILE_IMAGE))
        uploader.startUpload(FileData("gif", null, null, gifUrl, isGif = true, relationHash = "draft", type = Type.LINK_IMAGE))
        uploader.startUpload(FileData("text", file(".png", null), null, null, relationHash = "draft", type = Type.FILE_IMAGE))
        // first takes the first emission in which all three items have settled; otherwise
        // withTimeout fails the test after 20 s.
        val done = withTimeout(20_000) { uploader.sharedUpdates.first { all -> all.size == 3 && all.all { it.state == State.FINISHED || it.state == State.ERROR } } }

        assertEquals(listOf("image" to State.FINISHED, "gif" to State.FINISHED, "text" to State.ERROR), done.map { it.id to it.state })
        // type is the image format the server read from each file, lowercased: png, then gif.
        assertEquals(listOf("png", "gif"), done.take(2).map { it.jsonElement!!.asJsonObject["data"].asJsonObject["type"].asString })
        assertEquals(Type.LINK_IMAGE, done[1].type)
    }
}
