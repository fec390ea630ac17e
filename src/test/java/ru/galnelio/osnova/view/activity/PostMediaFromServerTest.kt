package ru.galnelio.osnova.view.activity

import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import javax.sound.sampled.AudioFileFormat
import javax.sound.sampled.AudioFormat
import javax.sound.sampled.AudioInputStream
import javax.sound.sampled.AudioSystem
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.Main
import ru.galnelio.osnova.R
import ru.galnelio.osnova.modules.entries.EntryKey
import ru.galnelio.osnova.mvvm.fragment.MainFragment
import ru.galnelio.osnova.mvvm.fragment.entry.EntryFragment
import ru.galnelio.osnova.sdk.model.attach.AndropovDto
import ru.galnelio.osnova.sdk.model.blocks.BlockDto
import ru.galnelio.osnova.sdk.model.editor.EditorPostRequestDto
import ru.galnelio.osnova.start.StartHost
import ru.galnelio.osnova.start.StartSteps
import ru.galnelio.osnova.start.StartSteps.tap
import ru.galnelio.osnova.start.StartSteps.until
import ru.galnelio.osnova.start.StartSteps.views
import ru.galnelio.osnova.view.fragment.GalleryFragment
import ru.galnelio.osnova.view.widget.blocks.AudioBlockView
import ru.galnelio.osnova.view.widget.media.MediaView

/**
 * A post's uploaded files, fetched where the app's media hosts name them (pointed at the stand-in): an image shows in the gallery
 * that a tap on it opens, and an audio block shows its file's length and plays it.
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
    fun anUploadedImageShowsInTheGallery() {
        val me = StartHost.signIn("ann")
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        val image = upload("dot.png", "image/png", png)
        tap(rowOf(openPost(me, "media", """{"items":[{"image":$image},{"image":$image}]}""")) { it is MediaView })

        val gallery = Robolectric.buildActivity(GalleryActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val page = StartSteps.find<GalleryFragment>(gallery)!!.binding
        until { page.touchImageView.drawable != null || page.errorContainer.isShown }
        assertFalse(page.errorContainer.isShown)
    }

    @Test
    fun anAudioBlockShowsItsUploadedFilesLengthAndPlaysIt() {
        val me = StartHost.signIn("bob")
        val format = AudioFormat(8000f, 16, 1, true, false)
        val wav = ByteArrayOutputStream().also { out -> // 3 s of silence
            AudioSystem.write(AudioInputStream(ByteArrayInputStream(ByteArray(48000)), format, 24000), AudioFileFormat.Type.WAVE, out)
        }.toByteArray()
        val block = rowOf(openPost(me, "audio", """{"title":"Song","audio":${upload("song.wav", "audio/wav", wav)}}""")) { it is AudioBlockView }
        assertEquals("0:03", block.findViewById<TextView>(R.id.durationText).text.toString())

        tap(block.findViewById(R.id.playButton))
        val seekBar = block.findViewById<SeekBar>(R.id.seekBar)
        until { seekBar.max == 3000 && seekBar.progress > 0 }
    }

    private fun upload(name: String, type: String, bytes: ByteArray) = runBlocking {
        Json.encodeToString(AndropovDto.serializer(), StartHost.api().methodsV2.uploadFile(
            MultipartBody.Part.createFormData("file", name, bytes.toRequestBody(type.toMediaType()))).result!!.single())
    }

    // The author's post of one block, opened from the app's start.
    private fun openPost(me: Int, type: String, data: String): RecyclerView {
        val id = runBlocking {
            val post = EditorPostRequestDto(title = "Media", userId = me.toLong(), subsiteId = me.toLong(), isAdult = false,
                entry = EditorPostRequestDto.PostDto(listOf(BlockDto(type, false, data = Json.parseToJsonElement(data)))))
            StartHost.api().methodsV2.updateEditorPost(post).result!!.post.id!!.also { StartHost.api().methodsV2.publishPost(it) }
        }
        main = StartSteps.launch()
        StartSteps.idle(20)
        StartSteps.find<MainFragment>(main)!!.navController.navigate(GraphsDirections.entry(EntryKey(id.toInt(), "")))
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
