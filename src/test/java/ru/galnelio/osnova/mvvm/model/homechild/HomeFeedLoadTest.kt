package ru.galnelio.osnova.mvvm.model.homechild

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.graphics.ColorUtils
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.galnelio.osnova.R
import ru.galnelio.osnova.modules.entries.EntryKey
import ru.galnelio.osnova.mvvm.fragment.HomeChildFragment
import ru.galnelio.osnova.sdk.enums.FeedType
import ru.galnelio.osnova.start.StartHost
import ru.galnelio.osnova.start.StartSteps
import ru.galnelio.osnova.start.StartSteps.find
import ru.galnelio.osnova.start.StartSteps.idle
import ru.galnelio.osnova.start.StartSteps.until
import ru.galnelio.osnova.view.listitem.entry.feed.EntryFeedFooterListItem

/**
 * The app starts and its home feed shows the posts the server has (published beforehand), and scrolling to its end loads the next page;
 * a long post's row says "Read more", which opens the post, and its header's Subscribe reads on its button.
 */
@RunWith(RobolectricTestRunner::class)
class HomeFeedLoadTest {
    companion object {
        @JvmStatic @BeforeClass fun start() = StartHost.startServer()

        @JvmStatic @AfterClass fun stop() = StartHost.stopServer()
    }

    @Before fun newProcess() = StartSteps.newProcess()

    @After fun stopPlayer() = StartHost.stopMusicService()

    @Test
    fun publishedPostsAppearInTheHomeFeedAtStartAndTheNextPageOnScroll() = runBlocking {
        val api = StartHost.signUp("ann")
        // One more than the server's page of 20.
        val ids = (1..21).map { StartHost.publish(api, "Post $it") }

        val main = StartSteps.launch()
        val home = { find<HomeChildFragment>(main) }
        val shown = { home()?.loaderAdapter?.getItems().orEmpty().filterIsInstance<EntryFeedFooterListItem>().map { it.entry.id }.toSet() }
        until { shown().size >= 20 }
        assertEquals(20, shown().size)
        assertTrue(ids.containsAll(shown()))

        // Scrolling down to the end of the list loads the next page.
        repeat(200) { if (shown().size < 21) { home()!!.binding!!.list.scrollBy(0, 5000); idle() } }
        assertEquals(ids.toSet(), shown())
    }

    @Test @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun aLongPostsRowSaysReadMoreWhichOpensItAndItsSubscribeReads() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val bob = StartHost.signUp("bob", StartHost.otherDevice("bob"))
        val id = StartHost.publish(bob, "Long post", blocks = (1..5).map { StartHost.textBlock("Paragraph $it") })
        StartHost.signUp("erin")

        val main = StartSteps.launch()
        // "Subscribe" in the row's header reads on its button.
        StartSteps.until { StartSteps.shownText(app.getString(R.string.subscribe)) != null }
        val subscribe = StartSteps.shownText(app.getString(R.string.subscribe))!!
        val button = ((subscribe.parent as View).background as GradientDrawable).color!!.defaultColor
        assertTrue(ColorUtils.calculateContrast(subscribe.currentTextColor, button) >= 4.5)
        // The post's blocks don't all show in the feed: the row's "Read more" opens the post.
        StartSteps.tapText(app.getString(R.string.action_read_more))
        val opened = StartSteps.fragments(main.supportFragmentManager).filterIsInstance<NavHostFragment>().map { it.navController.currentBackStackEntry!! }
            .single { it.destination.id == R.id.entryFragment }
        assertEquals(id, (opened.arguments!!.get("entryKey") as EntryKey).id)
    }

    @Test
    fun anEmptyMyFeedSaysSoUnderItsSortHeader() = runBlocking {
        // Dave follows no one, so his feed has no posts although Carol published one.
        StartHost.publish(StartHost.signUp("carol"), "Post")
        StartHost.signUp("dave")

        val main = StartSteps.launch()
        StartSteps.until { StartSteps.shownText("Моя лента") != null }
        StartSteps.tapText("Моя лента")
        val my = { StartSteps.fragments(main.supportFragmentManager).filterIsInstance<HomeChildFragment>()
            .first { it.model.timelineSettings.feedType == FeedType.MY } }
        // Its own message, and under it the label to write a post, show below the sort header.
        val message = "В вашей ленте пока пусто. Подпишитесь на авторов и сообщества\n\nНаписать пост"
        StartSteps.until { my().view?.let { StartSteps.shownTexts(it) }.orEmpty().contains(message) }
        val text = StartSteps.shownText(message)!!
        val header = my().sortingView!!
        val (textY, headerY) = listOf(text, header).map { IntArray(2).also(it::getLocationInWindow)[1] }
        assertTrue(text.width > 0 && textY >= headerY + header.height)
    }
}
