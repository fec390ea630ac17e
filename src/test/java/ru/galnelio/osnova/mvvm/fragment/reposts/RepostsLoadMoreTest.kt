package ru.galnelio.osnova.mvvm.fragment.reposts

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.adapter.ListAdapterWithFooter
import ru.galnelio.osnova.mvvm.fragment.MainFragment
import ru.galnelio.osnova.start.StartHost
import ru.galnelio.osnova.start.StartSteps
import ru.galnelio.osnova.start.StartSteps.find
import ru.galnelio.osnova.start.StartSteps.idle
import ru.galnelio.osnova.view.listitem.entry.feed.PostFeedHeaderListItem

/**
 * The reposts list of a post as the app opens it: scrolling down loads page after page (20 + 20 + 1), and once the end is
 * reached, a further load (the footer's retry) keeps the list rather than starting again from the first page.
 */
@RunWith(RobolectricTestRunner::class)
class RepostsLoadMoreTest {
    companion object {
        @JvmStatic @BeforeClass fun start() = StartHost.startServer()

        @JvmStatic @AfterClass fun stop() = StartHost.stopServer()
    }

    @Before fun newProcess() = StartSteps.newProcess()

    @After fun stopPlayer() = StartHost.stopMusicService()

    @Test
    fun scrollingLoadsEveryPageAndTheEndKeepsTheList() = runBlocking {
        val api = StartHost.signUp("ann")
        val original = StartHost.publish(api, "Original")
        repeat(41) { StartHost.publish(api, "Repost $it", repostId = original.toLong()) }

        val main = StartSteps.launch()
        idle(20)
        find<MainFragment>(main)!!.navController.navigate(GraphsDirections.ActionGlobalReposts(original, 41))
        idle(40)
        val screen = find<RepostsFragment>(main)!!
        val list = StartSteps.views(screen.requireView()).filterIsInstance<RecyclerView>().first()
        fun shown() = (list.adapter as ListAdapterWithFooter).getItems().count { it is PostFeedHeaderListItem }
        val counts = mutableListOf(shown())
        // each scroll to the end of what is listed asks for the next page (the third finds no more), then the footer's retry
        repeat(3) {
            list.scrollBy(0, 100_000)
            idle(40)
            counts += shown()
        }
        screen.viewModel.loadingMore()
        idle(40)
        counts += shown()
        assertEquals(listOf(20, 40, 41, 41, 41), counts)
    }
}
