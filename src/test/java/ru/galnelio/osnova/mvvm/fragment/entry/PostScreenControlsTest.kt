package ru.galnelio.osnova.mvvm.fragment.entry

import android.content.ClipboardManager
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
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
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.galnelio.core_utils.util.contracter.Permissions
import ru.galnelio.feature_mediapicker_impl.MediaPickerBottomSheetDialogFragment
import ru.galnelio.osnova.Main
import ru.galnelio.osnova.R
import ru.galnelio.osnova.mvvm.fragment.HomeChildFragment
import ru.galnelio.osnova.mvvm.subsite.SubsiteFragment
import ru.galnelio.osnova.sdk.model.attach.AndropovDto
import ru.galnelio.osnova.sdk.model.blocks.BlockDto
import ru.galnelio.osnova.sdk.model.editor.EditorPostRequestDto
import ru.galnelio.osnova.start.ComposeTaps
import ru.galnelio.osnova.start.StartHost
import ru.galnelio.osnova.start.StartSteps
import ru.galnelio.osnova.start.StartSteps.idle
import ru.galnelio.osnova.start.StartSteps.tap
import ru.galnelio.osnova.start.StartSteps.tapText
import ru.galnelio.osnova.view.listitem.entry.feed.PostFeedHeaderListItem
import ru.galnelio.osnova.view.widget.media.VideoView

/**
 * A post opened from the feed by a finger's taps, its controls reachable: a comment offers Reply, the comment box's GIF and image
 * buttons open their pickers, a link's long press opens its actions (Copy copies it), the report form opens at a usable width and
 * sends, a GIF comment shows and keeps the screen running when tapped, and the author's profile shows its posts under its header.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class PostScreenControlsTest {
    companion object {
        @JvmStatic @BeforeClass fun start() = StartHost.startServer()

        @JvmStatic @AfterClass fun stop() = StartHost.stopServer()
    }

    private lateinit var main: Main
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun newProcess() = StartSteps.newProcess()

    @After fun stopPlayer() = StartHost.stopMusicService()

    @Test
    fun aCommentOffersReplyAndTheBoxOpensTheImageAndGifPickers() {
        val screen = openPost(post("ann", "See it"))
        repeat(10) { if (StartSteps.shownText(app.getString(R.string.reply)) == null) { screen.binding.list.scrollBy(0, 400); idle(2) } }
        tapText(app.getString(R.string.reply))

        shadowOf(app).grantPermissions(*Permissions.neededPermissions)
        tap(main.findViewById(R.id.imageAttachImageView))
        assertNotNull(StartSteps.find<MediaPickerBottomSheetDialogFragment>(main))
        StartSteps.find<MediaPickerBottomSheetDialogFragment>(main)!!.dismiss()
        idle(10)
        tap(main.findViewById(R.id.gifAttachImageView))
        assertEquals(2, ComposeTaps.windows().size)
    }

    @Test
    fun aLinksLongPressOpensItsActionsWhoseCopyCopiesIt() {
        openPost(post("bob", "<a href=\"https://example.org/page\">The site</a> is worth a look"))
        val text = StartSteps.views(main.window.decorView).filterIsInstance<TextView>().first { it.text.startsWith("The site") }
        val link = (text.text as Spanned).let { it.getSpanEnd(it.getSpans(0, it.length, ClickableSpan::class.java).single()) }
        // Where the link lies, as the text's layout places its letters.
        val x = (0 until text.width).first { text.layout.getOffsetForHorizontal(0, it.toFloat()) < link }
        StartSteps.longPress(text, text.totalPaddingLeft + x + 1f, text.totalPaddingTop + text.layout.getLineBottom(0) / 2f)
        assertTrue(StartSteps.shownTexts().containsAll(listOf("https://example.org/page", app.getString(R.string.commonActionCopy))))
        tapText(app.getString(R.string.commonActionCopy))
        assertEquals("https://example.org/page", main.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        assertEquals(1, ComposeTaps.windows().size)
    }

    @Test
    fun theReportFormOpensUsableAndItsButtonsCancelAndSend() {
        openPost(post("carl", "Report me"))
        fun openForm() {
            tap(main.findViewById(R.id.menuButton))
            tapText(app.getString(R.string.post_menu_complaint))
            assertTrue(ComposeTaps.windows().last().width >= 280 * app.resources.displayMetrics.density)
        }
        openForm()
        tap(ComposeTaps.windows().last().findViewById(R.id.cancelButton))
        assertEquals(1, ComposeTaps.windows().size)
        openForm()
        val confirm = ComposeTaps.windows().last().findViewById<View>(R.id.confirmButton)
        assertEquals(app.getString(R.string.action_complain), confirm.findViewById<TextView>(R.id.confirmButtonText).text)
        tap(confirm)
        StartSteps.until { StartSteps.shownText(app.getString(R.string.complaint_message)) != null }
    }

    @Test
    fun aGifCommentShowsAndTheScreenKeepsRunningWhenItIsTapped() {
        val screen = openPost(post("dana", "With a GIF", gifComment = true))
        fun gif() = StartSteps.views(screen.binding.list).filterIsInstance<VideoView>().firstOrNull { it.isShown }
        repeat(10) { if (gif() == null) { screen.binding.list.scrollBy(0, 400); idle(2) } }
        tap(gif()!!.binding.container)
        idle(20)
        assertTrue(screen.isResumed && gif()!!.binding.media.height > 0)
    }

    @Test
    fun theAuthorsProfileShowsItsPostsUnderItsHeader() {
        openPost(post("eve", "On the profile"))
        tap(main.findViewById(R.id.authorName))
        val profile = StartSteps.find<SubsiteFragment>(main)!!
        fun title() = StartSteps.views(profile.binding.viewPager).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == "A post" }
        StartSteps.until { title() != null }
        val (header, post) = listOf(profile.binding.appBar, title()!!).map { IntArray(2).also(it::getLocationOnScreen)[1] }
        assertTrue("$header ${profile.binding.appBar.height} $post", post >= header + profile.binding.appBar.height && post < main.window.decorView.height)
        assertTrue("${profile.binding.mockBlog.root.isVisible} ${profile.binding.toolbarOverlay.height} ${profile.binding.toolbar.height}", !profile.binding.mockBlog.root.isVisible && profile.binding.toolbarOverlay.height <= profile.binding.toolbar.height)
    }

    /** The author publishes a post titled "A post" with [text] and a comment (or a GIF comment); the reader starts the app signed in. */
    private fun post(author: String, text: String, gifComment: Boolean = false): Int = runBlocking {
        val api = StartHost.signUp(author)
        val me = api.methodsV2.subsiteMe().result!!.id.toLong()
        val block = BlockDto("text", false, data = buildJsonObject { put("text", JsonPrimitive("<p>$text</p>")) })
        val id = api.methodsV2.updateEditorPost(EditorPostRequestDto(title = "A post", userId = me, subsiteId = me, isAdult = false,
            entry = EditorPostRequestDto.PostDto(listOf(block)))).result!!.post.id!!.toInt()
        api.methodsV2.publishPost(id.toLong())
        val attachments = if (!gifComment) "[]" else {
            val gif = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "gif", it) }.toByteArray()
            val file = api.methodsV2.uploadFile(MultipartBody.Part.createFormData("file", "cat.gif", gif.toRequestBody("image/gif".toMediaType())))
            "[" + Json.encodeToString(AndropovDto.serializer(), file.result!!.single()) + "]"
        }
        api.methodsV2.commentAdd(id = id, text = "First comment", replyTo = "0", attachments = attachments, referer = "")
        StartHost.signUp("reader-$author")
        id
    }

    private fun openPost(id: Int): EntryFragment {
        main = StartSteps.launch()
        val home = { StartSteps.find<HomeChildFragment>(main) }
        fun row() = home()?.loaderAdapter?.getItems().orEmpty().indexOfFirst { it is PostFeedHeaderListItem && it.contentId == id }
        StartSteps.until { row() >= 0 }
        idle(10)
        tap(home()!!.binding!!.list.findViewHolderForAdapterPosition(row() + 1)!!.itemView)
        StartSteps.until { StartSteps.find<EntryFragment>(main)?.isResumed == true }
        idle(20)
        return StartSteps.find<EntryFragment>(main)!!
    }
}
