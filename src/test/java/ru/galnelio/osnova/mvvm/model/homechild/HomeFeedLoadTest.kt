package ru.galnelio.osnova.mvvm.model.homechild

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
import ru.galnelio.osnova.mvvm.fragment.HomeChildFragment
import ru.galnelio.osnova.sdk.enums.FeedType
import ru.galnelio.osnova.start.StartHost
import ru.galnelio.osnova.start.StartSteps
import ru.galnelio.osnova.start.StartSteps.find
import ru.galnelio.osnova.start.StartSteps.idle
import ru.galnelio.osnova.start.StartSteps.until
import ru.galnelio.osnova.view.listitem.entry.feed.EntryFeedFooterListItem

/** The app starts and its home feed shows the posts the server has (published beforehand), and scrolling to its end loads the next page. */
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
