package ru.galnelio.osnova.mvvm.fragment.reposts

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
import ru.galnelio.osnova.adapter.ListAdapterWithFooter
import ru.galnelio.osnova.devicetoken.DeviceTokenManager
import ru.galnelio.osnova.di.SdkModule
import ru.galnelio.osnova.mvvm.fragment.MainFragment
import ru.galnelio.osnova.sdk.model.blocks.BlockDto
import ru.galnelio.osnova.sdk.model.editor.EditorPostRequestDto
import ru.galnelio.osnova.start.StartHost
import ru.galnelio.osnova.view.listitem.entry.feed.PostFeedHeaderListItem
import ru.galnelio.stub.api.ApiServer

/**
 * The reposts list of a post as the app opens it: scrolling down loads page after page (20 + 20 + 1), and once the end is
 * reached, a further load (the footer's retry) keeps the list rather than starting again from the first page.
 */
@RunWith(RobolectricTestRunner::class)
class RepostsLoadMoreTest {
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
    fun scrollingLoadsEveryPageAndTheEndKeepsTheList() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val storage = SharedPreferenceStorage(app)
        val tokens = DeviceTokenManager(storage)
        val api = SdkModule.provideApi(app, SdkModule.provideJson(), FlavorConfigurationImpl(BuildConfiguration()), tokens, storage)
        api.methodsV3.authEmailRegister("ann@mail.example", "pw", "ann")
        tokens.saveAuthData(api.methodsV3.authEmailConfirm(server.mailbox("ann@mail.example")).data!!)
        val me = api.methodsV2.subsiteMe().result!!.id.toLong()
        val text = BlockDto("text", false, data = buildJsonObject { put("text", JsonPrimitive("Hi")) })
        suspend fun post(title: String, repostId: Long? = null) = api.methodsV2.updateEditorPost(EditorPostRequestDto(title = title, userId = me,
            subsiteId = me, isAdult = false, entry = EditorPostRequestDto.PostDto(listOf(text)), repostId = repostId)).result!!.post.id!!
            .toLong().also { api.methodsV2.publishPost(it) }
        val original = post("Original")
        repeat(41) { post("Repost $it", original) }

        StartHost.bindMusicService(app)
        val main = Robolectric.buildActivity(Main::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        idle(20)
        find<MainFragment>(main.supportFragmentManager)!!.navController.navigate(GraphsDirections.ActionGlobalReposts(original.toInt(), 41))
        idle(40)
        val screen = find<RepostsFragment>(main.supportFragmentManager)!!
        val list = views(screen.requireView()).filterIsInstance<RecyclerView>().first()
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

    private fun idle(times: Int) = repeat(times) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }

    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private inline fun <reified T> find(fm: FragmentManager): T? = fragments(fm).firstNotNullOfOrNull { it as? T }

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
}
