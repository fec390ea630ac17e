package ru.galnelio.osnova.mvvm.fragment.entry

import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.ProviderInfo
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.time.Duration
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowSystemClock
import ru.galnelio.core_configuration.BuildConfiguration
import ru.galnelio.core_configuration.FlavorConfigurationImpl
import ru.galnelio.core_utils.util.contracter.Permissions
import ru.galnelio.feature_mediapicker_impl.MediaPickerBottomSheetDialogFragment
import ru.galnelio.feature_storage_preferences_impl.SharedPreferenceStorage
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.Main
import ru.galnelio.osnova.R
import ru.galnelio.osnova.devicetoken.DeviceTokenManager
import ru.galnelio.osnova.di.SdkModule
import ru.galnelio.osnova.modules.entries.EntryKey
import ru.galnelio.osnova.mvvm.fragment.MainFragment
import ru.galnelio.osnova.sdk.model.attach.AndropovDto
import ru.galnelio.osnova.sdk.model.blocks.BlockDto
import ru.galnelio.osnova.sdk.model.editor.EditorPostRequestDto
import ru.galnelio.osnova.start.ComposeTaps
import ru.galnelio.osnova.start.StartHost
import ru.galnelio.osnova.view.activity.GalleryActivity
import ru.galnelio.osnova.view.activity.PlayerWebVideoActivity
import ru.galnelio.osnova.view.widget.media.MediaView
import ru.galnelio.osnova.view.widget.media.PhotoView
import ru.galnelio.stub.api.ApiServer

/**
 * A post with two images, a service video and two audio blocks, opened as the app opens it: an image's tap opens the gallery on
 * it, which swipes to the next; the video's tap opens the web player; play starts the mini player, whose tap opens the player
 * sheet; the comment box's GIF button opens the GIF sheet, listing and finding the GIFs uploaded to the server; its image button
 * shows the device's media picker with the device's images.
 */
@RunWith(RobolectricTestRunner::class)
class MediaInPostTest {
    companion object {
        lateinit var server: ApiServer

        @JvmStatic @BeforeClass fun start() {
            server = ApiServer.start(0)
            System.setProperty("osnova.server", server.url())
            System.setProperty("osnova.socket", server.socketUrl())
        }

        @JvmStatic @AfterClass fun stop() {
            System.clearProperty("osnova.server")
            System.clearProperty("osnova.socket")
            server.stop()
        }
    }

    @After fun stopPlayer() = StartHost.stopMusicService()

    @Test
    fun imagesVideoAudioGifsAndDeviceMediaOfAPost() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val storage = SharedPreferenceStorage(app)
        val tokens = DeviceTokenManager(storage)
        val api = SdkModule.provideApi(app, SdkModule.provideJson(), FlavorConfigurationImpl(BuildConfiguration()), tokens, storage)
        api.methodsV3.authEmailRegister("ann@mail.example", "pw", "ann")
        tokens.saveAuthData(api.methodsV3.authEmailConfirm(server.mailbox("ann@mail.example")).data!!)
        val me = api.methodsV2.subsiteMe().result!!.id.toLong()
        suspend fun upload(name: String, color: Color) = Json.encodeToString(AndropovDto.serializer(), api.methodsV2.uploadFile(
            MultipartBody.Part.createFormData("file", name, image(name.substringAfter('.'), color).toRequestBody("image/${name.substringAfter('.')}".toMediaType()))).result!!.single())
        val red = upload("red.png", Color.RED)
        val blue = upload("blue.png", Color.BLUE)
        val thumb = upload("thumb.png", Color.GRAY)
        upload("cats dancing.gif", Color.ORANGE)
        upload("cats sleeping.gif", Color.PINK)
        upload("dog.gif", Color.GREEN)
        val audio = """"audio_info":{"bitrate":128,"duration":12,"channel":"stereo","framesCount":1,"format":"mp3","listens_count":3}"""
        val blocks = listOf(
            "media" to """{"items":[{"title":"Red","image":$red},{"title":"Blue","image":$blue}]}""",
            "video" to """{"title":"Clip","video":{"type":"video","data":{"thumbnail":$thumb,"external_service":{"name":"youtube","id":"abc123"}}}}""",
            "audio" to """{"title":"Song one","audio":{"type":"audio","data":{"uuid":"a1","filename":"one.mp3",$audio}}}""",
            "audio" to """{"title":"Song two","audio":{"type":"audio","data":{"uuid":"a2","filename":"two.mp3",$audio}}}""",
        ).map { (type, data) -> BlockDto(type, false, data = Json.parseToJsonElement(data)) }
        val id = api.methodsV2.updateEditorPost(EditorPostRequestDto(title = "Media", userId = me, subsiteId = me, isAdult = false,
            entry = EditorPostRequestDto.PostDto(blocks))).result!!.post.id!!.toInt()
        api.methodsV2.publishPost(id.toLong())

        ComposeTaps.clearPendingFrames()
        StartHost.bindMusicService(app)
        val main = Robolectric.buildActivity(Main::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        idle(30)
        val mainFragment = find<MainFragment>(main.supportFragmentManager)!!
        mainFragment.navController.navigate(GraphsDirections.entry(EntryKey(id, "")))
        idle(40)
        val list = find<EntryFragment>(main.supportFragmentManager)!!.binding.list

        // The first image opens the gallery on it, and a swipe shows the second.
        views(list).filterIsInstance<MediaView>()[0].performClick()
        val galleryIntent = shadowOf(main).nextStartedActivity
        assertEquals(GalleryActivity::class.java.name, galleryIntent.component!!.className)
        val pager = Robolectric.buildActivity(GalleryActivity::class.java, galleryIntent).setup().get().findViewById<ViewPager>(R.id.pager)
        idle(10)
        assertEquals(0 to 2, pager.currentItem to pager.adapter!!.count)
        pager.beginFakeDrag()
        repeat(10) { pager.fakeDragBy(-100f); idle(1) }
        pager.endFakeDrag()
        idle(10)
        assertEquals(1, pager.currentItem)

        // The post's rows lie below one another in the list: it is scrolled to each one that is tapped.
        fun scrollTo(row: (View) -> Boolean) = repeat(20) { if (views(list).none(row)) { list.scrollBy(0, 300); idle(2) } }
        scrollTo { it is PhotoView }
        views(list).filterIsInstance<PhotoView>().single().binding.root.performClick()
        val videoIntent = shadowOf(main).nextStartedActivity
        assertEquals(PlayerWebVideoActivity::class.java.name to "abc123", videoIntent.component!!.className to videoIntent.getStringExtra("videoId"))
        assertFalse(Robolectric.buildActivity(PlayerWebVideoActivity::class.java, videoIntent).setup().get().isFinishing)

        scrollTo { it.id == R.id.playButton }
        views(list).first { it.id == R.id.playButton }.performClick()
        until { mainFragment.binding.playerView.isShown }
        assertTrue(mainFragment.binding.trackTitle.text.contains("Song one"))
        mainFragment.binding.playerView.performClick()
        idle(10)
        val playerSheet = main.supportFragmentManager.findFragmentByTag("playerDialog") as DialogFragment
        assertTrue(playerSheet.dialog!!.isShowing)
        playerSheet.dismiss()
        idle(5)

        // The featured list asks for "cats"; the search for what is typed.
        views(main.window.decorView).first { it.id == R.id.gifAttachImageView }.performClick()
        idle(20)
        val gifSheet = windowRoots().last { root -> semantics(root).any { SemanticsActions.SetText in it.config } }
        until { gifCells(gifSheet).size == 2 }
        assertEquals(2, gifCells(gifSheet).size)
        val search = semantics(gifSheet).last { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!
        search(AnnotatedString("dog"))
        idle(40)
        until { gifCells(gifSheet).size == 1 }
        assertEquals(1, gifCells(gifSheet).size)
        // Own GIFs need Plus: unpaid, the featured list's banner opens the Plus screen.
        search(AnnotatedString(""))
        fun plusButton() = semantics(gifSheet).filter { SemanticsProperties.Text in it.config && SemanticsActions.OnClick in it.config && SemanticsActions.SetText !in it.config }
        until { plusButton().size == 1 }
        plusButton().single().config[SemanticsActions.OnClick].action!!()
        idle(20)
        assertEquals(R.id.plusFragment, mainFragment.navController.currentDestination!!.id)
        mainFragment.navController.popBackStack()
        idle(10)

        // The device's images (its media store, here two images in one folder) follow the camera's tile.
        ShadowContentResolver.registerProviderInternal("media", DeviceMedia(2).apply { attachInfo(app, ProviderInfo().apply { authority = "media" }) })
        shadowOf(app).grantPermissions(*Permissions.neededPermissions)
        views(main.window.decorView).first { it.id == R.id.imageAttachImageView }.performClick()
        idle(5)
        val picker = find<MediaPickerBottomSheetDialogFragment>(main.supportFragmentManager)!!
        until { picker.adapter.itemCount == 3 }
        assertEquals(3, picker.adapter.itemCount)
    }

    /** The device's media store, as the media picker reads it: images 1..images in one folder. */
    class DeviceMedia(private val images: Int) : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
            MatrixCursor(projection).apply {
                for (i in 1..images) addRow(projection!!.map<String, Any?> { column ->
                    mapOf("_id" to i.toLong(), "mime_type" to "image/png", "bucket_id" to 7L, "bucket_display_name" to "Camera")[column]
                })
            }
        override fun getType(uri: Uri) = "image/png"
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    private fun image(format: String, color: Color): ByteArray {
        val image = BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().run { this.color = color; fillRect(0, 0, 40, 30); dispose() }
        return ByteArrayOutputStream().also { ImageIO.write(image, format, it) }.toByteArray()
    }

    // The GIF grid's cells: a tap picks, a long tap offers the GIF's options.
    private fun gifCells(root: View) = semantics(root).filter { n ->
        SemanticsActions.OnLongClick in n.config && n.parent?.config?.any { it.key.name == "CollectionInfo" } == true
    }

    // The compose trees of a window, laid out first as a frame would (the host draws no frames for the sheet's window).
    private fun semantics(root: View): List<SemanticsNode> = views(root).filterIsInstance<ViewRootForTest>()
        .onEach { it.measureAndLayoutForTest() }.flatMap { descendants(it.semanticsOwner.unmergedRootSemanticsNode) }

    private fun descendants(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { descendants(it) }

    @Suppress("UNCHECKED_CAST")
    private fun windowRoots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        return (global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>).toList()
    }

    // Waits, bounded, for what loads on IO threads.
    private fun until(done: () -> Boolean) = repeat(100) { if (!done()) idle(1) }

    // Bounded, as the sheets' animations can keep the main looper busy.
    private fun idle(times: Int) = repeat(times) {
        val looper = shadowOf(Looper.getMainLooper())
        var tasks = 0
        while (!looper.isIdle && tasks++ < 3000) looper.runOneTask()
        ShadowSystemClock.advanceBy(Duration.ofMillis(50))
        Thread.sleep(50)
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private inline fun <reified T> find(fm: FragmentManager): T? = fragments(fm).firstNotNullOfOrNull { it as? T }

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
}
