package ru.galnelio.osnova.mvvm.fragment.entry

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import java.time.Duration
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import org.junit.After
import org.junit.Before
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
import org.robolectric.annotation.Config
import ru.galnelio.core_utils.view.SafeClickHandler
import ru.galnelio.core_configuration.BuildConfiguration
import ru.galnelio.core_configuration.FlavorConfigurationImpl
import ru.galnelio.feature_storage_preferences_impl.SharedPreferenceStorage
import ru.galnelio.osnova.Main
import ru.galnelio.osnova.R
import ru.galnelio.osnova.devicetoken.DeviceTokenManager
import ru.galnelio.osnova.di.SdkModule
import ru.galnelio.osnova.mvvm.fragment.HomeChildFragment
import ru.galnelio.osnova.mvvm.fragment.MainFragment
import ru.galnelio.osnova.mvvm.post.PostHideDialog
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.sdk.model.blocks.BlockDto
import ru.galnelio.osnova.sdk.model.editor.EditorPostRequestDto
import ru.galnelio.osnova.start.ComposeTaps
import ru.galnelio.osnova.start.StartHost
import ru.galnelio.osnova.view.listitem.entry.feed.PostFeedHeaderListItem
import ru.galnelio.stub.api.ApiServer

/**
 * A post read from the home feed, as a user does it from the app's start: a tap opens it with its text and comments, an empty
 * comment is not sent, a typed one shows in the list, Back returns to the feed; the feed's three dots hide a post at once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class PostFromFeedTest {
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

    // Static state an earlier test in this JVM may leave: the tab bar's last tap time, and Compose's stalled frame flags.
    @Before fun startAsANewProcess() { SafeClickHandler.lastClickTime = 0L; ComposeTaps.clearPendingFrames() }

    @Test
    fun tappedPostShowsItsCommentsTakesATypedOneAndBackReturnsToTheFeed() = runBlocking {
        val (api, id) = postByAuthorReadBy("bob@mail.example", "ann@mail.example")
        val home = startApp()
        val row = home.loaderAdapter.getItems().indexOfFirst { it is PostFeedHeaderListItem && it.contentId == id } + 1
        tap(home.binding!!.list.findViewHolderForAdapterPosition(row)!!.itemView)
        idle(40)
        val screen = find<EntryFragment>(main.supportFragmentManager)!!
        repeat(10) { screen.binding.list.scrollBy(0, 400); idle(2) }
        assertTrue(texts(screen.binding.list).containsAll(listOf("Text of the post", "First comment")))

        val input = screen.binding.commentCreateView.binding.input
        val send = input.findViewById<View>(R.id.sendButton)
        tap(send)
        idle(20)
        assertEquals(listOf("First comment"), api.methodsV2.comments(id, null).result!!.items.map { it.text })

        val field = views(input).first { it.javaClass.simpleName == "AndroidComposeView" }
        tap(field)
        repeat(40) { if (field.onCreateInputConnection(EditorInfo()) == null) idle(1) }
        field.onCreateInputConnection(EditorInfo())!!.commitText("Nice post", 1)
        idle(5)
        tap(send)
        idle(40)
        repeat(10) { screen.binding.list.scrollBy(0, 400); idle(2) }
        assertTrue(texts(screen.binding.list).contains("Nice post"))

        main.onBackPressedDispatcher.onBackPressed()
        idle(20)
        assertEquals(R.id.homeFragment, find<MainFragment>(main.supportFragmentManager)!!.navController.currentDestination!!.id)
    }

    @Test
    fun feedMenuHidesThePostAtOnce() = runBlocking {
        val id = postByAuthorReadBy("carl@mail.example", "dana@mail.example").second
        val home = startApp()
        val header = home.loaderAdapter.getItems().indexOfFirst { it is PostFeedHeaderListItem && it.contentId == id }
        tap(home.binding!!.list.findViewHolderForAdapterPosition(header)!!.itemView.findViewById(R.id.menuButton))
        idle(20)
        val hide = app().getString(R.string.post_menu_hide)
        val popup = shadowOf(app()).latestPopupWindow.contentView
        tap(views(popup).first { it.hasOnClickListeners() && texts(it).contains(hide) })
        idle(30)
        val dialog = find<PostHideDialog>(main.supportFragmentManager)!!
        tap(dialog.dialog!!.window!!.decorView.findViewById(R.id.btnHide))
        idle(30)
        assertFalse(home.loaderAdapter.getItems().any { it is PostFeedHeaderListItem && it.contentId == id })
    }

    // The author publishes a post with one comment; the reader is signed in when the app starts.
    private suspend fun postByAuthorReadBy(author: String, reader: String): Pair<API, Int> {
        val storage = SharedPreferenceStorage(app())
        val tokens = DeviceTokenManager(storage)
        val api = SdkModule.provideApi(app(), SdkModule.provideJson(), FlavorConfigurationImpl(BuildConfiguration()), tokens, storage)
        api.methodsV3.authEmailRegister(author, "pw", author.substringBefore('@'))
        tokens.saveAuthData(api.methodsV3.authEmailConfirm(server.mailbox(author)).data!!)
        val me = api.methodsV2.subsiteMe().result!!.id.toLong()
        val text = BlockDto("text", false, data = buildJsonObject { put("text", JsonPrimitive("Text of the post")) })
        val id = api.methodsV2.updateEditorPost(EditorPostRequestDto(title = "A post", userId = me, subsiteId = me,
            isAdult = false, entry = EditorPostRequestDto.PostDto(listOf(text)))).result!!.post.id!!.toInt()
        api.methodsV2.publishPost(id.toLong())
        api.methodsV2.commentAdd(id = id, text = "First comment", replyTo = "0", attachments = "[]", referer = "")
        api.methodsV3.authEmailRegister(reader, "pw", reader.substringBefore('@'))
        tokens.saveAuthData(api.methodsV3.authEmailConfirm(server.mailbox(reader)).data!!)
        return api to id
    }

    private fun startApp(): HomeChildFragment {
        StartHost.bindMusicService(app())
        main = Robolectric.buildActivity(Main::class.java, app().packageManager.getLaunchIntentForPackage(app().packageName)).setup().get()
        val home = { find<HomeChildFragment>(main.supportFragmentManager) }
        repeat(200) { if (home()?.loaderAdapter?.getItems().orEmpty().none { it is PostFeedHeaderListItem }) idle(1) }
        idle(10)
        return home()!!
    }

    private fun app() = RuntimeEnvironment.getApplication()

    // A finger's down and up on the middle of the view; taps closer than the debounce to the last one are dropped.
    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    private fun idle(times: Int) = repeat(times) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50) }

    private fun texts(view: View) = views(view).filter { it.isShown }.mapNotNull { (it as? TextView)?.text?.toString() }

    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private inline fun <reified T> find(fm: FragmentManager): T? = fragments(fm).firstNotNullOfOrNull { it as? T }

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
}
