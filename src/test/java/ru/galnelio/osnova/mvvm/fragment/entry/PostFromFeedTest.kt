package ru.galnelio.osnova.mvvm.fragment.entry

import android.view.View
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.galnelio.osnova.Main
import ru.galnelio.osnova.R
import ru.galnelio.osnova.mvvm.fragment.HomeChildFragment
import ru.galnelio.osnova.mvvm.fragment.MainFragment
import ru.galnelio.osnova.mvvm.post.PostHideDialog
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.start.StartHost
import ru.galnelio.osnova.start.StartSteps
import ru.galnelio.osnova.start.StartSteps.find
import ru.galnelio.osnova.start.StartSteps.idle
import ru.galnelio.osnova.start.StartSteps.shownTexts
import ru.galnelio.osnova.start.StartSteps.tap
import ru.galnelio.osnova.start.StartSteps.until
import ru.galnelio.osnova.start.StartSteps.views
import ru.galnelio.osnova.view.listitem.entry.feed.PostFeedHeaderListItem

/**
 * A post read from the home feed, as a user does it from the app's start: a tap opens it with its text and comments, an empty
 * comment is not sent, a typed one (one letter too) is sent and shows in the list and in the comments' count, Back returns to the feed, whose row counts it too;
 * the feed's three dots hide a post at once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class PostFromFeedTest {
    companion object {
        @JvmStatic @BeforeClass fun start() = StartHost.startServer()

        @JvmStatic @AfterClass fun stop() = StartHost.stopServer()
    }

    private lateinit var main: Main

    @Before fun newProcess() = StartSteps.newProcess()

    @After fun stopPlayer() = StartHost.stopMusicService()

    @Test
    fun tappedPostShowsItsCommentsTakesATypedOneAndBackReturnsToTheFeed() = runBlocking {
        val (api, id) = postByAuthorReadBy("bob", "ann")
        startApp()
        tap(row(id, 1))
        idle(40)
        val screen = find<EntryFragment>(main)!!
        repeat(10) { screen.binding.list.scrollBy(0, 400); idle(2) }
        assertTrue(shownTexts(screen.binding.list).containsAll(listOf("Text of the post", "First comment")))

        val input = screen.binding.commentCreateView.binding.input
        val send = input.findViewById<View>(R.id.sendButton)
        tap(send)
        idle(20)
        assertEquals(listOf("First comment"), api.methodsV2.comments(id, null).result!!.items.map { it.text })

        StartSteps.typeIn(views(input).first { it.javaClass.simpleName == "AndroidComposeView" }, "Nice post")
        tap(send)
        idle(40)
        repeat(10) { screen.binding.list.scrollBy(0, 400); idle(2) }
        assertTrue(shownTexts(screen.binding.list).containsAll(listOf("Nice post", "2 комментария")))

        main.onBackPressedDispatcher.onBackPressed()
        idle(20)
        assertEquals(R.id.homeFragment, find<MainFragment>(main)!!.navController.currentDestination!!.id)
        // The post's footer row counts the new comment.
        assertTrue(shownTexts(row(id, 2)).contains("2"))
    }

    @Test
    fun aOneLetterCommentIsSent() = runBlocking {
        val (api, id) = postByAuthorReadBy("eve", "finn")
        startApp()
        tap(row(id, 1))
        idle(40)
        val input = find<EntryFragment>(main)!!.binding.commentCreateView.binding.input
        StartSteps.typeIn(views(input).first { it.javaClass.simpleName == "AndroidComposeView" }, "k")
        tap(input.findViewById<View>(R.id.sendButton))
        idle(40)
        assertEquals(listOf("First comment", "k"), api.methodsV2.comments(id, null).result!!.items.map { it.text })
    }

    @Test
    fun feedMenuHidesThePostAtOnce() = runBlocking {
        val id = postByAuthorReadBy("carl", "dana").second
        startApp()
        tap(row(id, 0).findViewById(R.id.menuButton))
        // The menu is built on an IO thread: it shows once that has run.
        until { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow != null }
        val hide = RuntimeEnvironment.getApplication().getString(R.string.post_menu_hide)
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        tap(views(popup).first { it.hasOnClickListeners() && shownTexts(it).contains(hide) })
        idle(30)
        val dialog = find<PostHideDialog>(main)!!
        tap(dialog.dialog!!.window!!.decorView.findViewById(R.id.btnHide))
        idle(30)
        assertFalse(home().loaderAdapter.getItems().any { it is PostFeedHeaderListItem && it.contentId == id })
    }

    // The author publishes a post with one comment; the reader is signed in when the app starts.
    private suspend fun postByAuthorReadBy(author: String, reader: String): Pair<API, Int> {
        val api = StartHost.signUp(author)
        val id = StartHost.publish(api, "A post", "Text of the post")
        api.methodsV2.commentAdd(id = id, text = "First comment", replyTo = "0", attachments = "[]", referer = "")
        return StartHost.signUp(reader) to id
    }

    // The feed's row [offset] rows below post [id]'s header, once the feed holds it, scrolled until all of it shows in the list.
    private fun row(id: Int, offset: Int): View {
        val home = home()
        val list = home.binding!!.list
        fun position() = home.loaderAdapter.getItems().indexOfFirst { it is PostFeedHeaderListItem && it.contentId == id } + offset
        until { position() >= offset }
        fun row() = list.findViewHolderForAdapterPosition(position())?.itemView
        fun shown() = row()?.takeIf { it.isShown && it.top >= 0 && it.bottom <= list.height }
        repeat(20) {
            if (shown() == null) {
                row().let { if (it == null) list.scrollToPosition(position()) else list.scrollBy(0, if (it.top < 0) it.top else it.bottom - list.height) }
                idle(2)
            }
        }
        return shown() ?: throw AssertionError("row ${position()} of ${list.adapter?.itemCount}: ${row()?.let { "${it.top}-${it.bottom}, shown ${it.isShown}" }} in a list of ${list.height} px, shown ${list.isShown}")
    }

    private fun startApp() {
        main = StartSteps.launch()
        until { shownHome()?.loaderAdapter?.getItems().orEmpty().any { it is PostFeedHeaderListItem } }
        idle(10)
    }

    // The feed on the screen: the home tab's page whose list shows (the pager holds its neighbours too).
    private fun shownHome() = StartSteps.fragments(main.supportFragmentManager).filterIsInstance<HomeChildFragment>()
        .firstOrNull { it.binding?.list?.isShown == true }

    private fun home() = shownHome() ?: throw AssertionError("no feed shows: ${StartSteps.fragments(main.supportFragmentManager)
        .filterIsInstance<HomeChildFragment>().map { "${it.isResumed} ${it.isHidden} ${it.view?.isAttachedToWindow}" }}")
}
