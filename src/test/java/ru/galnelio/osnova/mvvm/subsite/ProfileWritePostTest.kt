package ru.galnelio.osnova.mvvm.subsite

import android.content.pm.PackageManager
import android.provider.MediaStore
import android.view.View
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import javax.sound.sampled.AudioFileFormat
import javax.sound.sampled.AudioFormat
import javax.sound.sampled.AudioInputStream
import javax.sound.sampled.AudioSystem
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.galnelio.core_utils.util.contracter.Permissions
import android.widget.EditText
import android.widget.ImageView
import com.google.android.material.card.MaterialCardView
import ru.galnelio.feature_editor_ui.mvvm.EditorFragment
import ru.galnelio.osnova.mvvm.editSubsiteInfo.EditSubsiteInfoFragment
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.Main
import ru.galnelio.osnova.R
import ru.galnelio.osnova.mvvm.fragment.MainFragment
import ru.galnelio.osnova.start.ComposeTaps
import ru.galnelio.osnova.start.StartHost
import ru.galnelio.osnova.start.StartSteps
import ru.galnelio.osnova.start.StartSteps.find
import ru.galnelio.osnova.start.StartSteps.idle
import ru.galnelio.osnova.start.StartSteps.shownTexts
import ru.galnelio.osnova.start.StartSteps.tap
import ru.galnelio.osnova.start.StartSteps.tapText
import ru.galnelio.osnova.start.StartSteps.typeIn
import ru.galnelio.osnova.start.StartSteps.until
import ru.galnelio.osnova.start.StartSteps.views

/**
 * From the app's start the user opens their own profile (More tab, their account), taps its add-post button, writes a title
 * and two text blocks in the editor, adds a quiz through the quiz editor and publishes: the profile lists the post, and the editor opens again, empty, with its
 * publish button off; its toolbar's topic chooser, tapped, opens the choice of topic, whose blog row, tapped, is chosen. The profile header's rating icon shows and its tap tells how the rating is counted; the edit button opens the
 * edit screen, whose avatar and cover open their picker sheets, each closed by its cross (the avatar sheet's camera row, the camera allowed, opens the camera), whose comment access shows whole
 * and is set to Никто and back to Все by a finger, and whose name, description and comment access, saved, the server keeps.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileWritePostTest {
    companion object {
        @JvmStatic @BeforeClass fun start() = StartHost.startServer()

        @JvmStatic @AfterClass fun stop() = StartHost.stopServer()
    }

    private lateinit var main: Main

    @Before fun newProcess() = StartSteps.newProcess()

    @After fun stopPlayer() = StartHost.stopMusicService()

    @Test
    fun theProfilesAddPostButtonWritesAndPublishesAPost() = runBlocking {
        val api = StartHost.signUp("ann")
        val ann = api.methodsV2.subsiteMe().result!!.id

        main = StartSteps.launch()
        idle(20)
        tap(find<MainFragment>(main)!!.binding.bottomNavBar.tabsView.last().view)
        tap(view(R.id.accountBinding))
        openEditor()
        type(0, "Hello")
        type(1, "First")
        // The keyboard's next key at the end of a text block opens a new one below.
        fields()[1].config[SemanticsActions.OnImeAction].action!!()
        until { fields().size >= 3 }
        type(2, "Second")
        // The tools row, scrolled to its last (ninth) tool, ends with the quiz, person and code tools: the quiz tool opens the quiz editor.
        val tools = nodes().filter { SemanticsActions.ScrollToIndex in it.config }.maxBy { it.boundsInWindow.top }
        tools.config[SemanticsActions.ScrollToIndex].action!!(8)
        idle(5)
        nodes().filter { SemanticsActions.OnClick in it.config && it.boundsInWindow.top >= tools.boundsInWindow.top && it.boundsInWindow.right <= tools.boundsInWindow.right }
            .sortedByDescending { it.boundsInWindow.left }[2].config[SemanticsActions.OnClick].action!!()
        until { fields().size == 2 && fields()[0].config[SemanticsProperties.EditableText].text != "Second" }
        type(0, "Which?")
        type(1, "Yes")
        // The quiz editor's save button, the rightmost of its toolbar.
        publishButton().config[SemanticsActions.OnClick].action!!()
        until { fields().size >= 3 }
        publishButton().config[SemanticsActions.OnClick].action!!()
        until { find<EditorFragment>(main) == null }
        val post = api.methodsV2.getEditorPost(api.methodsV2.newsMin().result!!.single().id.toLong()).result!!.post
        assertEquals(listOf("text", "text", "quiz"), post.entry!!.blocks.map { it.type })

        // The author's profile, opened again, lists the post.
        find<MainFragment>(main)!!.navController.navigate(GraphsDirections.subsite(ann))
        until { "Second" in shownTexts() }
        assertTrue(shownTexts().containsAll(listOf("Hello", "First", "Second")))

        openEditor()
        assertEquals(listOf("", ""), fields().map { it.config[SemanticsProperties.EditableText].text })
        assertTrue(SemanticsProperties.Disabled in publishButton().config)

        // Between back and ⋮ the toolbar's topic chooser shows the blog's name, and a finger's tap on it opens the choice of topic.
        ComposeTaps.touch(main.window.decorView, "ann")
        until { nodes().any { "Тема" in ComposeTaps.texts(it) } }
        // Its one row, the blog's, shows the name beside the avatar; a finger's tap chooses it and the editor's toolbar shows it again.
        until { fields().isEmpty() }
        val name = nodes().single { it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } == listOf("ann") }.boundsInWindow
        assertTrue("the name is ${name.width}x${name.height} px", name.width > 0 && name.height > 0)
        ComposeTaps.touch(main.window.decorView, "ann")
        until { nodes().none { "Тема" in ComposeTaps.texts(it) } && nodes().any { ComposeTaps.texts(it) == listOf("ann") && it.boundsInWindow.width > 0 } }
    }

    @Test
    fun theProfilesRatingIconShowsAndItsEditScreenSavesNameAndDescription() = runBlocking {
        val api = StartHost.signUp("bea")
        main = StartSteps.launch()
        idle(20)
        tap(find<MainFragment>(main)!!.binding.bottomNavBar.tabsView.last().view)
        tap(view(R.id.accountBinding))
        until { view(R.id.ratingIcon).isShown }
        assertNotNull((view(R.id.ratingIcon) as ImageView).drawable)
        tap(view(R.id.ratingIcon))
        until { RuntimeEnvironment.getApplication().getString(R.string.subsite_rating_banner_hint) in shownTexts() }

        tap(view(R.id.editButton))
        until(900) { find<EditSubsiteInfoFragment>(main)?.binding?.nicknameEditText?.text?.toString() == "bea" }
        val window = main.window.decorView
        fun seen(id: Int) = android.graphics.Rect().let { r -> view(id).getGlobalVisibleRect(r) && r.height() == view(id).height && r.height() > 0 }
        assertTrue(seen(R.id.coverImageView) && seen(R.id.avatarClickArea))
        // The avatar's and the cover's picker sheets, each closed by the cross of its title row.
        for (visual in listOf(R.id.avatarClickArea, R.id.coverImageView)) {
            tap(view(visual))
            until { ComposeTaps.windows().size > 1 }
            val close = views(ComposeTaps.windows().last()).first { it.id == R.id.closeButton } as MaterialCardView
            assertNotNull(views(close).filterIsInstance<ImageView>().single().drawable)
            tap(close)
            until { ComposeTaps.windows().size == 1 }
        }
        // The form scrolled to its end, as a finger scrolls it: the fields and comment access show whole.
        generateSequence(view(R.id.linkTextField)) { it.parent as? View }.first { it is androidx.core.widget.NestedScrollView }.scrollBy(0, 3000)
        idle(2)
        assertTrue(listOf(R.id.nicknameEditText, R.id.descriptionEditText, R.id.linkTextField).all(::seen))
        // Comment access, tapped, opens its choice in a dialog window; a choice and Готово, each a finger's tap, close it and the
        // field reads the choice: Никто, then Все again.
        for (choice in listOf("Никто", "Все")) {
            tap(view(R.id.linkTextField))
            until { ComposeTaps.windows().size > 1 }
            val dialog = ComposeTaps.windows().last()
            for (text in listOf("Никто", "Только подписчики", "Все", "Готово")) {
                val at = ComposeTaps.nodes(dialog).last { text in ComposeTaps.texts(it) }.boundsInWindow // the text itself, innermost
                assertTrue("\"$text\" at $at", !at.isEmpty && at.left >= 0 && at.top >= 0 && at.right <= dialog.width && at.bottom <= dialog.height)
            }
            ComposeTaps.touch(dialog, choice)
            idle(5)
            ComposeTaps.touch(ComposeTaps.windows().last(), "Готово")
            until { ComposeTaps.windows().size == 1 && (view(R.id.linkTextField) as android.widget.TextView).text.toString() == choice }
        }
        typeIn(view(R.id.nicknameEditText), "x")
        typeIn(view(R.id.descriptionEditText), "About me")
        val name = (view(R.id.nicknameEditText) as EditText).text.toString()
        // The toolbar's right icon saves; the screen closes once the server has it.
        tap(views(view(R.id.toolbar)).filter { it is MaterialCardView && it.isShown }.maxBy { IntArray(2).also(it::getLocationInWindow)[0] })
        until { find<EditSubsiteInfoFragment>(main) == null }
        val me = api.methodsV2.subsiteMe().result!!
        assertEquals(listOf(name, "About me", "everybody"), listOf(me.name, me.description, me.commentingPermissions))
    }

    @Test
    fun theEditScreensAvatarPhotoFromCameraOpensTheCamera() = runBlocking {
        StartHost.signUp("dee")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        shadowOf(app).grantPermissions(*Permissions.camera)
        main = StartSteps.launch()
        idle(20)
        tap(find<MainFragment>(main)!!.binding.bottomNavBar.tabsView.last().view)
        tap(view(R.id.accountBinding))
        until { view(R.id.editButton).isShown }
        tap(view(R.id.editButton))
        until(900) { find<EditSubsiteInfoFragment>(main)?.binding?.nicknameEditText?.text?.toString() == "dee" }
        // The avatar's sheet, its camera row tapped with the camera allowed: the camera opens to write the shot to a file.
        tap(view(R.id.avatarClickArea))
        until { ComposeTaps.windows().size > 1 }
        tapText(app.getString(R.string.photoFromCamera))
        until { shadowOf(main).peekNextStartedActivity()?.action == MediaStore.ACTION_IMAGE_CAPTURE }
        assertNotNull(shadowOf(main).peekNextStartedActivity().getParcelableExtra<android.net.Uri>(MediaStore.EXTRA_OUTPUT))
    }

    @Test
    fun anAudioFilesAddressTypedIntoATextBlockStaysText() = runBlocking {
        val api = StartHost.signUp("cid")
        val wav = ByteArrayOutputStream().also { out -> AudioSystem.write(AudioInputStream(ByteArrayInputStream(ByteArray(16000)),
            AudioFormat(8000f, 16, 1, true, false), 8000L), AudioFileFormat.Type.WAVE, out) }.toByteArray()
        val uuid = Json.parseToJsonElement(StartHost.upload(api, "song.wav", "audio/wav", wav)).jsonObject["data"]!!.jsonObject["uuid"]!!.jsonPrimitive.content
        main = StartSteps.launch()
        idle(20)
        tap(find<MainFragment>(main)!!.binding.bottomNavBar.tabsView.last().view)
        tap(view(R.id.accountBinding))
        openEditor()
        // A finger puts the caret in the text block, and the audio file's address is typed there: no block is made of audio, so
        // the text stays as typed.
        val at = fields()[1].boundsInWindow
        tap(main.window.decorView, at.center.x, at.center.y)
        val link = "${StartHost.server.url()}/files/$uuid"
        type(1, link)
        idle(40)
        assertEquals(listOf("", link), fields().map { it.config[SemanticsProperties.EditableText].text })
    }

    // The profile's add-post button, once it has faded in, opens the editor with a title and a text block.
    private fun openEditor() {
        until { view(R.id.addPostButton).isShown && view(R.id.addPostButton).alpha >= 1f }
        assertEquals(1f, view(R.id.addPostButton).alpha)
        tap(view(R.id.card))
        until { fields().size >= 2 }
    }

    private fun type(field: Int, text: String) {
        fields()[field].config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        idle(5)
    }

    private fun nodes(): List<SemanticsNode> =
        views(main.window.decorView).filterIsInstance<ViewRootForTest>().flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }

    private fun fields() = nodes().filter { SemanticsProperties.EditableText in it.config }.sortedBy { it.boundsInWindow.top }

    // The rightmost button of the editor's toolbar.
    private fun publishButton() = nodes().filter { SemanticsActions.OnClick in it.config && it.boundsInWindow.bottom < 200 }
        .maxBy { it.boundsInWindow.left }

    private fun view(id: Int): View = views(main.window.decorView).firstOrNull { it.id == id && it.isShown }
        ?: views(main.window.decorView).first { it.id == id }
}
