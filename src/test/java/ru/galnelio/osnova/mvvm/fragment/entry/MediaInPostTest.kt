package ru.galnelio.osnova.mvvm.fragment.entry

import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.ProviderInfo
import android.database.MatrixCursor
import android.net.Uri
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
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
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import ru.galnelio.core_utils.util.contracter.Permissions
import ru.galnelio.feature_mediapicker_impl.MediaPickerBottomSheetDialogFragment
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.R
import ru.galnelio.osnova.modules.entries.EntryKey
import ru.galnelio.osnova.mvvm.fragment.MainFragment
import ru.galnelio.osnova.sdk.model.attach.AndropovDto
import ru.galnelio.osnova.sdk.model.blocks.BlockDto
import ru.galnelio.osnova.sdk.model.editor.EditorPostRequestDto
import ru.galnelio.osnova.start.ComposeTaps
import ru.galnelio.osnova.start.StartHost
import ru.galnelio.osnova.start.StartSteps
import ru.galnelio.osnova.start.StartSteps.find
import ru.galnelio.osnova.start.StartSteps.idle
import ru.galnelio.osnova.start.StartSteps.tap
import ru.galnelio.osnova.start.StartSteps.until
import ru.galnelio.osnova.start.StartSteps.views
import ru.galnelio.osnova.view.activity.GalleryActivity
import ru.galnelio.osnova.view.activity.PlayerWebVideoActivity
import ru.galnelio.osnova.view.widget.media.MediaView
import ru.galnelio.osnova.view.widget.media.PhotoView

/**
 * A post with two images, a service video and two audio blocks, opened as the app opens it: an image's tap opens the gallery on
 * it, which swipes to the next; the video's tap opens the web player; play starts the mini player, whose tap opens the player
 * sheet; the comment box's GIF button opens the GIF sheet, listing and finding the GIFs uploaded to the server; its image button
 * shows the device's media picker with the device's images.
 */
@RunWith(RobolectricTestRunner::class)
class MediaInPostTest {
    companion object {
        @JvmStatic @BeforeClass fun start() = StartHost.startServer()

        @JvmStatic @AfterClass fun stop() = StartHost.stopServer()
    }

    @Before fun newProcess() = StartSteps.newProcess()

    @After fun stopPlayer() = StartHost.stopMusicService()

    @Test
    fun imagesVideoAudioGifsAndDeviceMediaOfAPost() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val api = StartHost.signUp("ann")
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

        val main = StartSteps.launch()
        idle(30)
        val mainFragment = find<MainFragment>(main)!!
        mainFragment.navController.navigate(GraphsDirections.entry(EntryKey(id, "")))
        idle(40)
        val list = find<EntryFragment>(main)!!.binding.list

        // The post's rows lie below one another in the list, its end under the comment box: it is scrolled until the row to tap is clear of the box.
        val box = find<EntryFragment>(main)!!.binding.commentCreateView
        fun top(view: View) = IntArray(2).also(view::getLocationInWindow)[1]
        fun clear(row: (View) -> Boolean): View {
            repeat(20) { if (views(list).none { row(it) && top(it) + it.height / 2 < top(box) }) { list.scrollBy(0, 150); idle(2) } }
            return views(list).first { row(it) && top(it) + it.height / 2 < top(box) }
        }

        // The first image opens the gallery on it, and a swipe shows the second.
        tap(clear { it is MediaView })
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

        tap((clear { it is PhotoView } as PhotoView).binding.root)
        val videoIntent = shadowOf(main).nextStartedActivity
        assertEquals(PlayerWebVideoActivity::class.java.name to "abc123", videoIntent.component!!.className to videoIntent.getStringExtra("videoId"))
        assertFalse(Robolectric.buildActivity(PlayerWebVideoActivity::class.java, videoIntent).setup().get().isFinishing)

        tap(clear { it.id == R.id.playButton })
        until { mainFragment.binding.playerView.isShown }
        assertTrue(mainFragment.binding.trackTitle.text.contains("Song one"))
        tap(mainFragment.binding.playerView)
        val playerSheet = main.supportFragmentManager.findFragmentByTag("playerDialog") as DialogFragment
        assertTrue(playerSheet.dialog!!.isShowing)
        playerSheet.dismiss()
        idle(5)

        // The featured list asks for "cats"; the search for what is typed.
        // Layout fault: the comment box's GIF and image buttons are 0 px tall, so they are clicked rather than tapped.
        views(main.window.decorView).first { it.id == R.id.gifAttachImageView }.performClick()
        idle(20)
        val gifSheet = ComposeTaps.windows().last { root -> ComposeTaps.nodes(root).any { SemanticsActions.SetText in it.config } }
        until { gifCells(gifSheet).size == 2 }
        val search = ComposeTaps.nodes(gifSheet).last { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!
        search(AnnotatedString("dog"))
        idle(40)
        until { gifCells(gifSheet).size == 1 }
        // Own GIFs need Plus: unpaid, the featured list's banner opens the Plus screen.
        search(AnnotatedString(""))
        fun plusButton() = ComposeTaps.nodes(gifSheet).filter { SemanticsProperties.Text in it.config && SemanticsActions.OnClick in it.config && SemanticsActions.SetText !in it.config }
        until { plusButton().size == 1 }
        plusButton().single().config[SemanticsActions.OnClick].action!!()
        idle(20)
        assertEquals(R.id.plusFragment, mainFragment.navController.currentDestination!!.id)
        mainFragment.navController.popBackStack()
        idle(10)

        // The device's images (its media store, here two images in one folder) follow the camera's tile.
        ShadowContentResolver.registerProviderInternal("media", DeviceMedia(2).apply { attachInfo(app, ProviderInfo().apply { authority = "media" }) })
        shadowOf(app).grantPermissions(*Permissions.neededPermissions)
        views(main.window.decorView).first { it.id == R.id.imageAttachImageView }.performClick() // the same 0-px fault
        idle(5)
        val picker = find<MediaPickerBottomSheetDialogFragment>(main)!!
        until { picker.adapter.itemCount == 3 }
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
    private fun gifCells(root: View) = ComposeTaps.nodes(root).filter { n ->
        SemanticsActions.OnLongClick in n.config && n.parent?.config?.any { it.key.name == "CollectionInfo" } == true
    }
}
