package ru.galnelio.osnova.mvvm.fragment

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.galnelio.core_configuration.BuildConfiguration
import ru.galnelio.core_configuration.FlavorConfigurationImpl
import ru.galnelio.feature_storage_preferences_impl.SharedPreferenceStorage
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.Main
import ru.galnelio.osnova.devicetoken.DeviceTokenManager
import ru.galnelio.osnova.di.SdkModule
import ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks.BookmarksFragment
import ru.galnelio.osnova.sdk.model.blocks.BlockDto
import ru.galnelio.osnova.sdk.model.editor.EditorPostRequestDto
import ru.galnelio.osnova.start.StartHost
import ru.galnelio.osnova.view.listitem.CommentProfileContentTextListItem
import ru.galnelio.osnova.view.listitem.entry.feed.EntryFeedContentListItem
import ru.galnelio.osnova.view.listitem.entry.feed.EntryFeedFooterListItem
import ru.galnelio.stub.api.ApiServer

/** Another author's profile page lists that author's published posts, page after page, and the bookmarks screen lists the post and the comment the user bookmarked. */
@RunWith(RobolectricTestRunner::class)
class ProfileAndBookmarksListTest {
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

    @After fun stopPlayer() = StartHost.stopMusicService()

    @Test
    fun profileListsTheAuthorsPostsPageByPageAndBookmarksListWhatWasBookmarked() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val storage = SharedPreferenceStorage(app)
        val tokens = DeviceTokenManager(storage)
        val api = SdkModule.provideApi(app, SdkModule.provideJson(), FlavorConfigurationImpl(BuildConfiguration()), tokens, storage)
        val signIn = { name: String -> runBlocking {
            api.methodsV3.authEmailRegister("$name@mail.example", "pw", name)
            tokens.saveAuthData(api.methodsV3.authEmailConfirm(server.mailbox("$name@mail.example")).data!!)
            api.methodsV2.subsiteMe().result!!.id
        } }
        val bob = signIn("bob")
        val text = BlockDto("text", false, data = buildJsonObject { put("text", JsonPrimitive("Hi")) })
        // One more than the server's page of 20.
        val ids = (1..21).map { "Post $it" }.map { title ->
            val id = api.methodsV2.updateEditorPost(EditorPostRequestDto(title = title, userId = bob.toLong(), subsiteId = bob.toLong(),
                isAdult = false, entry = EditorPostRequestDto.PostDto(listOf(text)))).result!!.post.id!!.toInt()
            api.methodsV2.publishPost(id.toLong())
            id
        }
        signIn("ann")
        api.methodsV2.favorite(ids[1], 1, "")
        val comment = api.methodsV2.commentAdd(ids[0], "Nice", "0", null, "").result!!.id
        api.methodsV2.favorite(comment, 2, "")

        StartHost.bindMusicService(app)
        val main = Robolectric.buildActivity(Main::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        idle(20)
        val nav = find<MainFragment>(main.supportFragmentManager)!!.navController

        nav.navigate(GraphsDirections.subsite(bob))
        val profile = { find<SubsiteEntriesFragment>(main.supportFragmentManager)?.viewModel?.entriesItemsLiveData?.value.orEmpty()
            .filterIsInstance<EntryFeedFooterListItem>().map { it.entry.id }.toSet() }
        repeat(100) { if (profile().size < 20) idle(1) }
        assertEquals(20, profile().size)
        idle(10) // the rows are laid out, and the page's cursor is stored before the list asks for the next page
        val profileItems = find<SubsiteEntriesFragment>(main.supportFragmentManager)!!.viewModel.entriesItemsLiveData.value!!
        assertTrue(rows(find<SubsiteEntriesFragment>(main.supportFragmentManager)!!) > profileItems.indexOfFirst { it is EntryFeedContentListItem })
        // Scrolling down to the end of the list loads the next page.
        val list = find<SubsiteEntriesFragment>(main.supportFragmentManager)!!.requireView().findViewById<RecyclerView>(android.R.id.list)
        repeat(100) { if (profile().size < 21) { list.scrollBy(0, -100); list.scrollBy(0, 5000); idle(1) } }
        assertEquals(ids.toSet(), profile())

        nav.navigate(GraphsDirections.bookmarks())
        val bookmarks = { find<BookmarksFragment>(main.supportFragmentManager)?.loadingAdapter?.getItems().orEmpty()
            .filterIsInstance<EntryFeedFooterListItem>().map { it.entry.id }.toSet() }
        repeat(100) { if (bookmarks().isEmpty()) idle(1) }
        assertEquals(setOf(ids[1]), bookmarks())
        idle(10)
        val marked = find<BookmarksFragment>(main.supportFragmentManager)!!
        assertEquals(listOf("Nice"), marked.loadingAdapter.getItems().filterIsInstance<CommentProfileContentTextListItem>()
            .filter { it.comment.commentId == comment.toLong() }.map { it.text })
        assertTrue(rows(marked) > marked.loadingAdapter.getItems().indexOfFirst { it is EntryFeedContentListItem })
    }

    // Rows the list has laid out on screen, from its top: more than the index of a post's content row means its text is on screen.
    private fun rows(fragment: Fragment) = fragment.requireView().findViewById<RecyclerView>(android.R.id.list).childCount

    private fun idle(times: Int) = repeat(times) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }

    private inline fun <reified T> find(fm: FragmentManager): T? = fragments(fm).firstNotNullOfOrNull { it as? T }

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
}
