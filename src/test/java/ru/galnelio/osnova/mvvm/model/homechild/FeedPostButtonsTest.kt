package ru.galnelio.osnova.mvvm.model.homechild

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import java.time.Duration
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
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
import ru.galnelio.osnova.InjectGraph
import ru.galnelio.osnova.Main
import ru.galnelio.osnova.R
import ru.galnelio.osnova.db.AppDatabase
import ru.galnelio.osnova.db.pojo.EntryPOJO
import ru.galnelio.osnova.devicetoken.DeviceTokenManager
import ru.galnelio.osnova.di.SdkModule
import ru.galnelio.osnova.modules.entries.EntryKey
import ru.galnelio.osnova.mvvm.fragment.HomeChildFragment
import ru.galnelio.osnova.mvvm.model.entry.Action
import ru.galnelio.osnova.sdk.model.blocks.BlockDto
import ru.galnelio.osnova.sdk.model.editor.EditorPostRequestDto
import ru.galnelio.osnova.start.StartHost
import ru.galnelio.osnova.usecase.Either
import ru.galnelio.osnova.usecase.entry.EntryUseCase
import ru.galnelio.osnova.view.listitem.entry.feed.EntryFeedFooterListItem
import ru.galnelio.stub.api.ApiServer

/**
 * The buttons under a post in the home feed, in the app as it starts (its Hilt graph, the home feed's model): the favourites
 * button adds the post to the bookmarks, the comments button opens the post at its comments.
 */
@RunWith(RobolectricTestRunner::class)
class FeedPostButtonsTest {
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
    fun favouritesButtonBookmarksThePostAndCommentsButtonOpensItsComments() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val storage = SharedPreferenceStorage(app)
        val tokens = DeviceTokenManager(storage)
        val json = SdkModule.provideJson()
        val api = SdkModule.provideApi(app, json, FlavorConfigurationImpl(BuildConfiguration()), tokens, storage)
        api.methodsV3.authEmailRegister("ann@mail.example", "pw", "ann")
        tokens.saveAuthData(api.methodsV3.authEmailConfirm(server.mailbox("ann@mail.example")).data!!)
        val me = api.methodsV2.subsiteMe().result!!.id.toLong()
        val text = BlockDto("text", false, data = buildJsonObject { put("text", JsonPrimitive("Hi")) })
        val id = api.methodsV2.updateEditorPost(EditorPostRequestDto(title = "First", userId = me, subsiteId = me,
            isAdult = false, entry = EditorPostRequestDto.PostDto(listOf(text)))).result!!.post.id!!.toInt()
        api.methodsV2.publishPost(id.toLong())

        StartHost.bindMusicService(app)
        val main = Robolectric.buildActivity(Main::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        idle(20)
        val home = homeChild(main.supportFragmentManager)!!
        // The post as the feed stores it, and its footer row as the home feed's converter builds it.
        val db = AppDatabase.buildDatabase(app, json)
        val entries = InjectGraph(db, json, api, Dispatchers.IO as CoroutineDispatcher, storage, tokens,
            CoroutineScope(SupervisorJob() + Dispatchers.IO)).get(EntryUseCase::class.java)
        entries(EntryUseCase.Params(id, true))
        val footer = TimelineConverter(home.model).convert(0, db.entryDao.getAll("").single { it.id == id })
            .filterIsInstance<EntryFeedFooterListItem>().single()
        val parent = FrameLayout(main).also { (main.window.decorView as ViewGroup).addView(it) }
        val holder = footer.createViewHolder(parent)
        parent.addView(holder.itemView)
        footer.onBind(holder)
        idle(5)

        holder.itemView.findViewById<View>(R.id.favorites).performClick()
        repeat(200) { if (!entry(entries, id).isFavorited!!) idle(1) }
        assertEquals(true, entry(entries, id).isFavorited)

        // Taps closer than 200 ms to the last one are dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        holder.itemView.findViewById<View>(R.id.comments).performClick()
        idle(20)
        val opened = navs(main.supportFragmentManager).map { it.navController.currentBackStackEntry!! }
            .single { it.destination.id == R.id.entryFragment }
        assertEquals(EntryKey(id, ""), opened.arguments!!.get("entryKey"))
        assertEquals(Action.SCROLL_TO_COMMENTS.getTag(), opened.arguments!!.getInt("actionType"))
        db.close()
    }

    private fun idle(times: Int) = repeat(times) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }

    private suspend fun entry(entries: EntryUseCase, id: Int) = (entries(EntryUseCase.Params(id, true)) as Either.Success<*>).value as EntryPOJO

    private fun navs(fm: FragmentManager): List<NavHostFragment> =
        fm.fragments.flatMap { listOfNotNull(it as? NavHostFragment) + navs(it.childFragmentManager) }

    private fun homeChild(fm: FragmentManager): HomeChildFragment? =
        fm.fragments.firstNotNullOfOrNull { it as? HomeChildFragment ?: homeChild(it.childFragmentManager) }
}
