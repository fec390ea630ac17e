package ru.galnelio.osnova.mvvm.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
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
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.R
import ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks.BookmarksFragment
import ru.galnelio.osnova.mvvm.subsite.SubsiteFragment
import ru.galnelio.osnova.start.StartHost
import ru.galnelio.osnova.start.StartSteps
import ru.galnelio.osnova.start.StartSteps.find
import ru.galnelio.osnova.start.StartSteps.idle
import ru.galnelio.osnova.start.StartSteps.until
import ru.galnelio.osnova.view.listitem.CommentProfileContentTextListItem
import ru.galnelio.osnova.view.listitem.entry.feed.EntryFeedContentListItem
import ru.galnelio.osnova.view.listitem.entry.feed.EntryFeedFooterListItem

/** Another author's profile page lists that author's published posts, page after page, and the bookmarks screen lists the post and the comment the user bookmarked, from its first row; the author's comments tab shows a quote once. */
@RunWith(RobolectricTestRunner::class)
class ProfileAndBookmarksListTest {
    companion object {
        @JvmStatic @BeforeClass fun start() = StartHost.startServer()

        @JvmStatic @AfterClass fun stop() = StartHost.stopServer()
    }

    @Before fun newProcess() = StartSteps.newProcess()

    @After fun stopPlayer() = StartHost.stopMusicService()

    @Test
    fun profileListsTheAuthorsPostsPageByPageAndBookmarksListWhatWasBookmarked() = runBlocking {
        val bobApi = StartHost.signUp("bob")
        val bob = bobApi.methodsV2.subsiteMe().result!!.id
        // One more than the server's page of 20.
        val ids = (1..21).map { StartHost.publish(bobApi, "Post $it") }
        val api = StartHost.signUp("ann")
        api.methodsV2.favorite(ids[1], 1, "")
        val comment = api.methodsV2.commentAdd(ids[0], "Nice", "0", null, "").result!!.id
        Thread.sleep(1000) // the server dates bookmarks in seconds: the comment's is the newer, so it lists first
        api.methodsV2.favorite(comment, 2, "")

        val main = StartSteps.launch()
        idle(20)
        val nav = find<MainFragment>(main)!!.navController

        nav.navigate(GraphsDirections.subsite(bob))
        val profile = { find<SubsiteEntriesFragment>(main)?.viewModel?.entriesItemsLiveData?.value.orEmpty()
            .filterIsInstance<EntryFeedFooterListItem>().map { it.entry.id }.toSet() }
        until { profile().size >= 20 }
        assertEquals(20, profile().size)
        idle(10) // the rows are laid out, and the page's cursor is stored before the list asks for the next page
        val profileItems = find<SubsiteEntriesFragment>(main)!!.viewModel.entriesItemsLiveData.value!!
        assertTrue(rows(find<SubsiteEntriesFragment>(main)!!) > profileItems.indexOfFirst { it is EntryFeedContentListItem })
        // Scrolling down to the end of the list loads the next page.
        val list = find<SubsiteEntriesFragment>(main)!!.requireView().findViewById<RecyclerView>(android.R.id.list)
        repeat(100) { if (profile().size < 21) { list.scrollBy(0, -100); list.scrollBy(0, 5000); idle(1) } }
        assertEquals(ids.toSet(), profile())

        nav.navigate(GraphsDirections.bookmarks())
        val bookmarks = { find<BookmarksFragment>(main)?.loadingAdapter?.getItems().orEmpty()
            .filterIsInstance<EntryFeedFooterListItem>().map { it.entry.id }.toSet() }
        until { bookmarks().isNotEmpty() }
        assertEquals(setOf(ids[1]), bookmarks())
        idle(10)
        val marked = find<BookmarksFragment>(main)!!
        assertEquals(listOf("Nice"), marked.loadingAdapter.getItems().filterIsInstance<CommentProfileContentTextListItem>()
            .filter { it.comment.commentId == comment.toLong() }.map { it.text })
        assertTrue(rows(marked) > marked.loadingAdapter.getItems().indexOfFirst { it is EntryFeedContentListItem })
        // The list opens at its first row, the bookmarked comment, and the divider over it is a line.
        assertTrue(StartSteps.shownTexts(marked.requireView()).contains("Nice"))
        val divider = marked.requireView().findViewById<View>(R.id.toolbar_divider)
        assertEquals(divider.minimumHeight, divider.height)
    }

    // A comment's one-line quote shows once on its author's comments tab, and the text under it as a row of its own.
    @Test
    fun aProfilesCommentsTabShowsAQuoteOnceAndTheReplyBelowIt() = runBlocking {
        val cidApi = StartHost.signUp("cid")
        val cid = cidApi.methodsV2.subsiteMe().result!!.id
        cidApi.methodsV2.commentAdd(StartHost.publish(cidApi, "Post"), "So:\n>a quote\nand a reply", "0", null, "")
        StartHost.signUp("dee")

        val main = StartSteps.launch()
        idle(20)
        find<MainFragment>(main)!!.navController.navigate(GraphsDirections.subsite(cid))
        idle(10)
        // The header is scrolled away, as a finger does on this small screen, so the tabs are above the bottom bar.
        find<SubsiteFragment>(main)!!.binding.appBar.setExpanded(false, false)
        idle(5)
        StartSteps.tapText(main.getString(R.string.subsite_tab_comments))
        val texts = { find<SubsiteCommentsFragment>(main)?.viewModel?.getItems()?.value.orEmpty()
            .filterIsInstance<CommentProfileContentTextListItem>().map { it.text } }
        until { texts().isNotEmpty() }
        assertEquals(listOf("So:", ">a quote", "and a reply"), texts())
    }

    // Rows the list has laid out on screen, from its top: more than the index of a post's content row means its text is on screen.
    private fun rows(fragment: Fragment) = fragment.requireView().findViewById<RecyclerView>(android.R.id.list).childCount
}
