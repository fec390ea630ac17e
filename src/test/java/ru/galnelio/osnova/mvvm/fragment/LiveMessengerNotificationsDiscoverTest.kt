package ru.galnelio.osnova.mvvm.fragment

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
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
import ru.galnelio.core_model.notifications.bannedContent.BannedContentType
import ru.galnelio.feature_notifications.bans.BannedContentFragment
import ru.galnelio.feature_notifications.bans.model.BannedContentParam
import ru.galnelio.feature_storage_preferences_impl.SharedPreferenceStorage
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.Main
import ru.galnelio.osnova.R
import ru.galnelio.osnova.adapter.ListAdapter
import ru.galnelio.osnova.devicetoken.DeviceTokenManager
import ru.galnelio.osnova.di.SdkModule
import ru.galnelio.osnova.modules.entries.EntryKey
import ru.galnelio.osnova.mvvm.discovery.discoveryFeed.DiscoveryFeedFragment
import ru.galnelio.osnova.mvvm.topBlogs.TopBlogsFragment
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.sdk.model.blocks.BlockDto
import ru.galnelio.osnova.sdk.model.editor.EditorPostRequestDto
import ru.galnelio.osnova.start.ComposeTaps
import ru.galnelio.osnova.start.StartHost
import ru.galnelio.osnova.view.listitem.SubsiteItemListItem
import ru.galnelio.osnova.view.listitem.entity.titleButton.TitleButtonEntityListItem
import ru.galnelio.stub.api.ApiServer

/**
 * Ann's app from its start while Bob writes to her and Carol comments on her post: the messenger badge counts the unread
 * message at start and grows when one arrives live, the notifications badge when the comment does; in the chat she types and
 * sends two messages and Bob's replies show there and in the channel list; the notification's row opens the commented post;
 * Discover's top blogs screen lists the blogs; the banned-content screen opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class LiveMessengerNotificationsDiscoverTest {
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

    // Static state an earlier test in this JVM may leave: the tab bar's last tap time, and Compose's stalled frame flags.
    @Before fun startAsANewProcess() { SafeClickHandler.lastClickTime = 0L; ComposeTaps.clearPendingFrames() }

    @Test
    fun badgesGrowLiveTheChatGetsRepliesTheNotificationOpensThePostAndTopBlogsList() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val bob = signUp("Bob", other(app, "bob"))
        val carol = signUp("Carol", other(app, "carol"))
        val ann = signUp("Ann", app)
        val annId = ann.methodsV2.subsiteMe().result!!.id
        val text = BlockDto("text", false, data = buildJsonObject { put("text", JsonPrimitive("Hi")) })
        val post = ann.methodsV2.updateEditorPost(EditorPostRequestDto(title = "First", userId = annId.toLong(), subsiteId = annId.toLong(),
            isAdult = false, entry = EditorPostRequestDto.PostDto(listOf(text)))).result!!.post.id!!.toInt()
        ann.methodsV2.publishPost(post.toLong())
        val channel = bob.methodsV2.messengerChannel(annId.toString()).result!!.channel!!.idOriginal
        suspend fun bobWrites(message: String) = bob.methodsV2.messengerSendMessage(channel, message, System.currentTimeMillis(), 0, null)
        bobWrites("Hello Ann")

        // Ann signs in at a first start; the app is closed and opened again.
        StartHost.bindMusicService(app)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val first = Robolectric.buildActivity(Main::class.java, launch).setup()
        until { find<MainFragment>(first.get())!!.auth.isLoggedIn }
        first.pause().stop().destroy()
        val controller = Robolectric.buildActivity(Main::class.java, launch).setup()
        val main = controller.get()
        val mainFragment = find<MainFragment>(main)!!
        fun badge(tab: Int) = mainFragment.binding.bottomNavBar.tabsView[tab].view.findViewById<TextView>(R.id.barTabBadge)
            .takeIf { it.isShown }?.text?.toString()
        until { badge(2) == "1" }
        bobWrites("Are you there?")
        val comment = carol.methodsV2.commentAdd(post, "Nice post", "0", null, "").result!!.id
        until { badge(2) == "2" && badge(3) == "1" }

        fun screen() = mainFragment.childFragmentManager.fragments.single().childFragmentManager.fragments.last().requireView()
        fun openTab(tab: Int) {
            until { mainFragment.binding.bottomNavBar.isShown }
            // A tap the tab bar's click debounce swallows is tapped again, as a user would.
            val before = mainFragment.navController.currentDestination
            repeat(5) {
                if (mainFragment.navController.currentDestination != before) return
                idle(6)
                tap(mainFragment.binding.bottomNavBar.tabsView[tab].view.findViewById(R.id.container))
                idle(2)
            }
        }
        openTab(2)
        until { rowWith(screen(), "Bob") != null }
        tap(rowWith(screen(), "Bob")!!)
        until { screen().findViewById<View>(R.id.messageEnter) != null }
        val chat = screen()
        val box = chat.findViewById<View>(R.id.messageEnter)
        val send = box.findViewById<View>(R.id.sendButton)
        for ((mine, reply) in listOf("Hi Bob" to "Hi Ann", "How are you?" to "Fine, thanks")) {
            assertFalse(send.isShown)
            box.findViewById<EditText>(R.id.text).setText(mine)
            until { send.isShown }
            idle(6) // the send button's appearing transition
            tap(send)
            until { rowWith(chat, mine) != null }
            bobWrites(reply)
            until { rowWith(chat, reply) != null }
        }
        // Back to the channel list (what Back does).
        mainFragment.navController.popBackStack()
        until { rowWith(screen(), "Bob: Fine, thanks") != null }

        openTab(3)
        until { rowWith(screen(), "Carol") != null }
        tap(rowWith(screen(), "Carol")!!)
        // The row opens its link in Main, which Android hands to the running Main (singleTask).
        var link: Intent? = null
        until { link = link ?: shadowOf(app).nextStartedActivity; link != null }
        controller.newIntent(link)
        until { mainFragment.navController.currentDestination?.id == R.id.entryFragment }
        val args = mainFragment.navController.currentBackStackEntry!!.arguments!!
        assertEquals(post, BundleCompat.getParcelable(args, "entryKey", EntryKey::class.java)!!.id)
        assertEquals(comment.toLong(), args.getLong("commentId"))

        mainFragment.navController.popBackStack()
        openTab(1)
        until { find<DiscoveryFeedFragment>(main)?.view?.let { feedTitle(it) } != null }
        val title = feedTitle(find<DiscoveryFeedFragment>(main)!!.requireView())!!
        tap(title, title.width - 40f)
        until { find<TopBlogsFragment>(main)?.view?.let { lists(it).singleOrNull()?.childCount ?: 0 } == 4 }
        val blogs = (lists(find<TopBlogsFragment>(main)!!.requireView()).single().adapter as ListAdapter).items
        assertEquals(setOf(annId, bob.methodsV2.subsiteMe().result!!.id, carol.methodsV2.subsiteMe().result!!.id).map { it.toLong() }.toSet(),
            blogs.filterIsInstance<SubsiteItemListItem>().map { it.data.state.id }.toSet())

        mainFragment.navController.navigate(GraphsDirections.bannedContent(BannedContentParam("Removed", "Ban", post.toLong(), BannedContentType.POST)))
        until { find<BannedContentFragment>(main)?.isResumed == true }
    }

    /** An account with its own client and stored tokens; the app's own storage signs the app in. */
    private fun signUp(name: String, context: Context): API = runBlocking {
        val storage = SharedPreferenceStorage(context)
        val tokens = DeviceTokenManager(storage)
        val api = SdkModule.provideApi(context, SdkModule.provideJson(), FlavorConfigurationImpl(BuildConfiguration()), tokens, storage)
        api.methodsV3.authEmailRegister("$name@mail.example", "pw", name)
        tokens.saveAuthData(api.methodsV3.authEmailConfirm(server.mailbox("$name@mail.example")).data!!)
        api
    }

    private fun other(app: Context, prefix: String) = object : ContextWrapper(app) {
        override fun getSharedPreferences(name: String?, mode: Int) = super.getSharedPreferences("$prefix-$name", mode)
    }

    private fun idle(times: Int = 1) = repeat(times) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50) }

    private fun until(check: () -> Boolean) {
        repeat(300) { if (check()) return; idle() }
        assertTrue(check())
    }

    private fun tap(view: View, x: Float = view.width / 2f) {
        val location = IntArray(2).also { view.getLocationInWindow(it) }
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, location[0] + x, location[1] + view.height / 2f, 0))
        }
    }

    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun lists(view: View) = views(view).filterIsInstance<RecyclerView>().filter { it.isShown && it.adapter != null }

    private fun rowWith(view: View, text: String) = lists(view).flatMap { list -> (0 until list.childCount).map { list.getChildAt(it) } }
        .firstOrNull { row -> views(row).any { it.isShown && (it as? TextView)?.text?.toString()?.contains(text) == true } }

    // The "Топ блогов" block's title row, whose chevron opens the top blogs screen.
    private fun feedTitle(view: View) = lists(view).filter { it.adapter is ListAdapter }.firstNotNullOfOrNull { list ->
        val position = (list.adapter as ListAdapter).items.indexOfFirst { it is TitleButtonEntityListItem && it.data.entityKey == "top_blogs" }
        list.findViewHolderForAdapterPosition(position)?.itemView
    }

    private inline fun <reified T> find(main: Main): T? = fragments(main.supportFragmentManager).firstNotNullOfOrNull { it as? T }

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
}
