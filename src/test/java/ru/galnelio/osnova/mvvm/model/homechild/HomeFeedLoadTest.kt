package ru.galnelio.osnova.mvvm.model.homechild

import android.os.Looper
import androidx.fragment.app.FragmentManager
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
import ru.galnelio.osnova.Main
import ru.galnelio.osnova.devicetoken.DeviceTokenManager
import ru.galnelio.osnova.di.SdkModule
import ru.galnelio.osnova.mvvm.fragment.HomeChildFragment
import ru.galnelio.osnova.sdk.model.blocks.BlockDto
import ru.galnelio.osnova.sdk.model.editor.EditorPostRequestDto
import ru.galnelio.osnova.start.StartHost
import ru.galnelio.osnova.view.listitem.entry.feed.EntryFeedFooterListItem
import ru.galnelio.stub.api.ApiServer

/** The app starts and its home feed shows the posts the server has (published beforehand), and scrolling to its end loads the next page. */
@RunWith(RobolectricTestRunner::class)
class HomeFeedLoadTest {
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
    fun publishedPostsAppearInTheHomeFeedAtStartAndTheNextPageOnScroll() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val storage = SharedPreferenceStorage(app)
        val tokens = DeviceTokenManager(storage)
        val json = SdkModule.provideJson()
        val api = SdkModule.provideApi(app, json, FlavorConfigurationImpl(BuildConfiguration()), tokens, storage)
        api.methodsV3.authEmailRegister("ann@mail.example", "pw", "ann")
        tokens.saveAuthData(api.methodsV3.authEmailConfirm(server.mailbox("ann@mail.example")).data!!)
        val me = api.methodsV2.subsiteMe().result!!.id.toLong()
        val text = BlockDto("text", false, data = buildJsonObject { put("text", JsonPrimitive("Hi")) })
        // One more than the server's page of 20.
        val ids = (1..21).map {
            val id = api.methodsV2.updateEditorPost(EditorPostRequestDto(title = "Post $it", userId = me, subsiteId = me,
                isAdult = false, entry = EditorPostRequestDto.PostDto(listOf(text)))).result!!.post.id!!.toInt()
            api.methodsV2.publishPost(id.toLong())
            id
        }

        StartHost.bindMusicService(app)
        val main = Robolectric.buildActivity(Main::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        val home = { homeChild(main.supportFragmentManager) }
        val shown = { home()?.loaderAdapter?.getItems().orEmpty().filterIsInstance<EntryFeedFooterListItem>().map { it.entry.id }.toSet() }
        repeat(200) { if (shown().size < 20) idle() }
        assertEquals(20, shown().size)
        assertTrue(ids.containsAll(shown()))

        // Scrolling down to the end of the list loads the next page.
        repeat(200) { if (shown().size < 21) { home()!!.binding!!.list.scrollBy(0, 5000); idle() } }
        assertEquals(ids.toSet(), shown())
    }

    private fun idle() { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }

    private fun homeChild(fm: FragmentManager): HomeChildFragment? =
        fm.fragments.firstNotNullOfOrNull { it as? HomeChildFragment ?: homeChild(it.childFragmentManager) }
}
