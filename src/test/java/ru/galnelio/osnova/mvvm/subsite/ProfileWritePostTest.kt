package ru.galnelio.osnova.mvvm.subsite

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.galnelio.core_configuration.BuildConfiguration
import ru.galnelio.core_configuration.FlavorConfigurationImpl
import ru.galnelio.feature_editor_ui.mvvm.EditorFragment
import ru.galnelio.feature_storage_preferences_impl.SharedPreferenceStorage
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.Main
import ru.galnelio.osnova.R
import ru.galnelio.osnova.devicetoken.DeviceTokenManager
import ru.galnelio.osnova.di.SdkModule
import ru.galnelio.osnova.ktx.SafeClickHandler
import ru.galnelio.osnova.mvvm.fragment.MainFragment
import ru.galnelio.osnova.start.ComposeTaps
import ru.galnelio.osnova.start.StartHost
import ru.galnelio.stub.api.ApiServer

/**
 * From the app's start the user opens their own profile (More tab, their account), taps its add-post button, writes a title
 * and two text blocks in the editor, adds a quiz through the quiz editor and publishes: the profile lists the post, and the editor opens again, empty, with its
 * publish button off.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileWritePostTest {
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

    private lateinit var main: Main

    @After fun stopPlayer() = StartHost.stopMusicService()

    // The tab bar's debounce keeps the last tap's time in a static field, which an earlier test's clock may have left ahead.
    @Before fun forgetLastTap() { SafeClickHandler.lastClickTime = 0L }

    // An earlier test that ended mid-frame would leave Compose waiting for that frame.
    @Before fun forgetPendingFrames() = ComposeTaps.clearPendingFrames()

    @Test
    fun theProfilesAddPostButtonWritesAndPublishesAPost() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val storage = SharedPreferenceStorage(app)
        val tokens = DeviceTokenManager(storage)
        val api = SdkModule.provideApi(app, SdkModule.provideJson(), FlavorConfigurationImpl(BuildConfiguration()), tokens, storage)
        api.methodsV3.authEmailRegister("ann@mail.example", "pw", "ann")
        tokens.saveAuthData(api.methodsV3.authEmailConfirm(server.mailbox("ann@mail.example")).data!!)
        val ann = api.methodsV2.subsiteMe().result!!.id

        StartHost.bindMusicService(app)
        main = Robolectric.buildActivity(Main::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        idle(20)
        tap(find<MainFragment>()!!.binding.bottomNavBar.tabsView.last().view)
        tap(view(R.id.accountBinding))
        openEditor()
        type(0, "Hello")
        type(1, "First")
        // The keyboard's next key at the end of a text block opens a new one below.
        fields()[1].config[SemanticsActions.OnImeAction].action!!()
        repeat(100) { if (fields().size < 3) idle(1) }
        type(2, "Second")
        // The tools row, scrolled to its last (ninth) tool, ends with the quiz, person and code tools: the quiz tool opens the quiz editor.
        val tools = nodes().filter { SemanticsActions.ScrollToIndex in it.config }.maxBy { it.boundsInWindow.top }
        tools.config[SemanticsActions.ScrollToIndex].action!!(8)
        idle(5)
        nodes().filter { SemanticsActions.OnClick in it.config && it.boundsInWindow.top >= tools.boundsInWindow.top && it.boundsInWindow.right <= tools.boundsInWindow.right }
            .sortedByDescending { it.boundsInWindow.left }[2].config[SemanticsActions.OnClick].action!!()
        repeat(100) { if (fields().size != 2 || fields()[0].config[SemanticsProperties.EditableText].text == "Second") idle(1) }
        type(0, "Which?")
        type(1, "Yes")
        // The quiz editor's save button, the rightmost of its toolbar.
        publishButton().config[SemanticsActions.OnClick].action!!()
        repeat(100) { if (fields().size < 3) idle(1) }
        publishButton().config[SemanticsActions.OnClick].action!!()
        repeat(100) { if (find<EditorFragment>() != null) idle(1) }
        val post = api.methodsV2.getEditorPost(api.methodsV2.newsMin().result!!.single().id.toLong()).result!!.post
        assertEquals(listOf("text", "text", "quiz"), post.entry!!.blocks.map { it.type })

        // The author's profile, opened again, lists the post.
        find<MainFragment>()!!.navController.navigate(GraphsDirections.subsite(ann))
        repeat(100) { if ("Second" !in texts()) idle(1) }
        assertTrue(texts().containsAll(listOf("Hello", "First", "Second")))

        openEditor()
        assertEquals(listOf("", ""), fields().map { it.config[SemanticsProperties.EditableText].text })
        assertTrue(SemanticsProperties.Disabled in publishButton().config)
    }

    // The profile's add-post button, once it has faded in, opens the editor with a title and a text block.
    private fun openEditor() {
        repeat(100) { if (!view(R.id.addPostButton).isShown || view(R.id.addPostButton).alpha < 1f) idle(1) }
        assertEquals(1f, view(R.id.addPostButton).alpha)
        tap(view(R.id.card))
        repeat(100) { if (fields().size < 2) idle(1) }
    }

    // A device draws every frame, and Compose lays out what changed when it draws: here it is asked to.
    private fun idle(times: Int) = repeat(times) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        views(main.window.decorView).filterIsInstance<ViewRootForTest>().forEach { it.measureAndLayoutForTest() }
        Thread.sleep(50)
    }

    private fun tap(view: View) {
        val at = IntArray(2).also(view::getLocationInWindow)
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle(20)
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

    private fun texts() = views(main.window.decorView).filter { it.isShown }.mapNotNull { (it as? TextView)?.text?.toString() }

    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private inline fun <reified T> find(): T? = fragments(main.supportFragmentManager).firstNotNullOfOrNull { it as? T }

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
}
