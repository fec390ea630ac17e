package ru.galnelio.osnova.view.activity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import java.awt.Color
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import javax.sound.sampled.AudioFileFormat
import javax.sound.sampled.AudioFormat
import javax.sound.sampled.AudioInputStream
import javax.sound.sampled.AudioSystem
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ru.galnelio.core_common.compose.substrate.Substrate
import ru.galnelio.core_common.compose.substrate.asSizableColorfulOrSizable
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.Main
import ru.galnelio.osnova.R
import ru.galnelio.osnova.modules.entries.EntryKey
import ru.galnelio.osnova.mvvm.fragment.MainFragment
import ru.galnelio.osnova.mvvm.fragment.entry.EntryFragment
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.sdk.model.blocks.BlockDto
import ru.galnelio.osnova.start.StartHost
import ru.galnelio.osnova.start.StartSteps
import ru.galnelio.osnova.start.StartSteps.tap
import ru.galnelio.osnova.start.StartSteps.until
import ru.galnelio.osnova.start.StartSteps.views
import ru.galnelio.osnova.view.fragment.GalleryFragment
import ru.galnelio.osnova.view.widget.blocks.AudioBlockView
import ru.galnelio.osnova.view.widget.media.MediaView
import ru.galnelio.osnova.view.widget.media.PhotoView
import ru.galnelio.osnova.view.widget.media.SubstrateView
import ru.galnelio.osnova.view.widget.media.VideoView

/**
 * A post's uploaded files, fetched where the app's media hosts name them (pointed at the stand-in), opened from the app's start:
 * an image's tap opens the gallery on it, showing it, and the gallery swipes to the next; a small GIF's preview is centred in its
 * block, whose middle opens the gallery; an audio block shows its file's length
 * and plays it; play shows the mini player, whose tap opens the player sheet; a service video's tap opens the web player; a single
 * image's substrate shows its media's colour.
 */
@RunWith(RobolectricTestRunner::class)
class PostMediaFromServerTest {
    companion object {
        @JvmStatic @BeforeClass fun start() = StartHost.startServer()

        @JvmStatic @AfterClass fun stop() = StartHost.stopServer()
    }

    private lateinit var main: Main

    @Before fun newProcess() = StartSteps.newProcess()

    @After fun stopPlayer() = StartHost.stopMusicService()

    // Robolectric's native graphics decode the image as a device does.
    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anUploadedImageShowsInTheGalleryWhichSwipesToTheNext() {
        val api = StartHost.signUp("ann")
        val (red, blue) = listOf(Color.RED, Color.BLUE).map { StartHost.upload(api, "dot.png", "image/png", StartHost.picture("png", it)) }
        tap(rowOf(openPost(api, "media", """{"items":[{"image":$red},{"image":$blue}]}""")) { it is MediaView })

        val galleryIntent = shadowOf(main).nextStartedActivity
        assertEquals(GalleryActivity::class.java.name, galleryIntent.component!!.className)
        val gallery = Robolectric.buildActivity(GalleryActivity::class.java, galleryIntent).setup().get()
        val page = StartSteps.find<GalleryFragment>(gallery)!!.binding
        until { page.touchImageView.drawable != null || page.errorContainer.isShown }
        assertFalse(page.errorContainer.isShown)

        val pager = gallery.findViewById<ViewPager>(R.id.pager)
        assertEquals(0 to 2, pager.currentItem to pager.adapter!!.count)
        pager.beginFakeDrag()
        repeat(10) { pager.fakeDragBy(-100f); StartSteps.idle(1) }
        pager.endFakeDrag()
        StartSteps.idle(10)
        assertEquals(1, pager.currentItem)
    }

    // A GIF smaller than the block: its preview sits in the block's middle, and a tap there, once it plays, opens the gallery.
    @Test
    fun aSmallGifsPreviewIsCentredAndATapInItsMiddleOpensTheGallery() {
        val api = StartHost.signUp("eve")
        val gif = StartHost.upload(api, "dot.gif", "image/gif", StartHost.picture("gif"))
        val block = rowOf(openPost(api, "media", """{"items":[{"image":$gif}]}""")) { it is VideoView }
        until { !block.findViewById<View>(R.id.playImage).isShown }
        val left = { view: View -> IntArray(2).also(view::getLocationInWindow)[0] }
        val media = block.findViewById<View>(R.id.media)
        assertEquals(left(block) + block.width / 2, left(media) + media.width / 2)
        tap(block)
        assertEquals(GalleryActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun anAudioBlockShowsItsUploadedFilesLengthAndPlaysIt() {
        val api = StartHost.signUp("bob")
        val block = rowOf(openPost(api, "audio", """{"title":"Song","audio":${StartHost.upload(api, "song.wav", "audio/wav", silence(3))}}""")) { it is AudioBlockView }
        assertEquals("0:03", block.findViewById<TextView>(R.id.durationText).text.toString())

        tap(block.findViewById(R.id.playButton))
        val seekBar = block.findViewById<SeekBar>(R.id.seekBar)
        until { seekBar.max == 3000 && seekBar.progress > 0 }
    }

    /*
     * The mini player shows, opaque, while a track is loaded and playing, in the room kept for it below the tab bar, so that the
     * post screen's back arrow and the home screen's tabs take their taps; its tap opens the player sheet, whose play/pause is
     * drawn apart from the sheet and whose previous and next a finger reaches. Robolectric's audio track takes what it is given
     * at once, so the track is long enough to play on for the test's length.
     */
    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun playShowsTheMiniPlayerWhoseTapOpensThePlayerSheet() {
        val api = StartHost.signUp("dan")
        val block = rowOf(openPost(api, "audio", """{"title":"Song one","audio":${StartHost.upload(api, "one.wav", "audio/wav", silence(1200))}}""")) { it is AudioBlockView }
        tap(block.findViewById(R.id.playButton))
        val mainFragment = StartSteps.find<MainFragment>(main)!!
        val player = mainFragment.binding.playerView
        until { player.isShown }
        assertTrue(mainFragment.binding.trackTitle.text.contains("Song one"))
        val top = { view: View -> IntArray(2).also(view::getLocationInWindow)[1] }
        val tabBar = mainFragment.binding.bottomNavBar
        assertEquals(1f, player.alpha)
        assertEquals(top(tabBar) + tabBar.height to player.rootView.height, top(player) to top(player) + player.height)
        tap(StartSteps.find<EntryFragment>(main)!!.binding.toolbar.getChildAt(0))
        assertEquals(null, StartSteps.find<EntryFragment>(main))
        StartSteps.tapText("Свежее")
        assertEquals(1, main.findViewById<ViewPager>(R.id.viewPager).currentItem)
        assertTrue(player.isShown)

        tap(player)
        val playerSheet = main.supportFragmentManager.findFragmentByTag("playerDialog") as DialogFragment
        assertTrue(playerSheet.dialog!!.isShowing)
        val sheet = playerSheet.dialog!!.window!!.decorView
        val playPause = sheet.findViewById<View>(R.id.playPauseButton)
        val shot = Bitmap.createBitmap(sheet.width, sheet.height, Bitmap.Config.ARGB_8888).also { sheet.draw(Canvas(it)) }
        val at = IntArray(2).also(playPause::getLocationInWindow)
        assertNotEquals(shot.getPixel(at[0] + 1, at[1] + 1), shot.getPixel(at[0] + playPause.width / 2 - 2, at[1] + playPause.height / 2))
        tap(sheet.findViewById(R.id.previousButton))
        tap(sheet.findViewById(R.id.nextButton))
        playerSheet.dismiss()
        StartSteps.idle(5)
    }

    @Test
    fun aServiceVideosTapOpensTheWebPlayer() {
        val api = StartHost.signUp("cat")
        val thumb = StartHost.upload(api, "thumb.png", "image/png", StartHost.picture("png"))
        val video = """{"title":"Clip","video":{"type":"video","data":{"thumbnail":$thumb,"external_service":{"name":"youtube","id":"abc123"}}}}"""
        tap((rowOf(openPost(api, "video", video)) { it is PhotoView } as PhotoView).binding.root)
        val videoIntent = shadowOf(main).nextStartedActivity
        assertEquals(PlayerWebVideoActivity::class.java.name to "abc123", videoIntent.component!!.className to videoIntent.getStringExtra("videoId"))
        assertFalse(Robolectric.buildActivity(PlayerWebVideoActivity::class.java, videoIntent).setup().get().isFinishing)
    }

    // The substrate around a single image shows the colour its media carries, darkened, not the placeholder's grey over it.
    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aSingleImagesSubstrateShowsItsMediasColour() {
        val api = StartHost.signUp("fay")
        val image = StartHost.upload(api, "dot.png", "image/png", StartHost.picture("png")).replace("\"uuid\"", "\"color\":\"ff0000\",\"uuid\"")
        val substrate = rowOf(openPost(api, "media", """{"items":[{"image":$image}]}""")) { it is SubstrateView }
        val pixel = Bitmap.createBitmap(substrate.width, substrate.height, Bitmap.Config.ARGB_8888).also { substrate.draw(Canvas(it)) }.getPixel(1, 1)
        assertEquals(0 to 0, android.graphics.Color.green(pixel) to android.graphics.Color.blue(pixel))
    }

    // A media colour that SubstrateView's parse can't read, such as one that already carries its '#', gives the plain substrate.
    @Test
    fun onlyAColourThatParsesGivesAColouredSubstrate() {
        assertEquals(Substrate.SizableColorful(3, 4, "336699"), asSizableColorfulOrSizable(4, 3, "336699"))
        assertEquals(Substrate.Sizable(3, 4), asSizableColorfulOrSizable(4, 3, "#336699"))
        assertEquals(Substrate.Sizable(3, 4), asSizableColorfulOrSizable(4, 3, "blue"))
    }

    // [seconds] of silence, as a WAVE file.
    private fun silence(seconds: Int): ByteArray = ByteArrayOutputStream().also { out ->
        AudioSystem.write(AudioInputStream(ByteArrayInputStream(ByteArray(16000 * seconds)), AudioFormat(8000f, 16, 1, true, false), 8000L * seconds),
            AudioFileFormat.Type.WAVE, out)
    }.toByteArray()

    // The author's post of one block, opened from the app's start.
    private fun openPost(api: API, type: String, data: String): RecyclerView {
        val id = runBlocking { StartHost.publish(api, "Media", blocks = listOf(BlockDto(type, false, data = Json.parseToJsonElement(data)))) }
        main = StartSteps.launch()
        StartSteps.idle(20)
        StartSteps.find<MainFragment>(main)!!.navController.navigate(GraphsDirections.entry(EntryKey(id, "")))
        until { (StartSteps.find<EntryFragment>(main)?.binding?.list?.adapter?.itemCount ?: 0) > 1 }
        return StartSteps.find<EntryFragment>(main)!!.binding.list
    }

    // The list scrolled down to the row's view and on until it starts at the list's top, where a finger can reach it.
    private fun rowOf(list: RecyclerView, which: (View) -> Boolean): View {
        repeat(20) { if (views(list).none(which)) { list.scrollBy(0, 100); StartSteps.idle(2) } }
        val top = { view: View -> IntArray(2).also(view::getLocationInWindow)[1] }
        list.scrollBy(0, top(views(list).first(which)) - top(list))
        StartSteps.idle(5)
        return views(list).first(which)
    }
}
