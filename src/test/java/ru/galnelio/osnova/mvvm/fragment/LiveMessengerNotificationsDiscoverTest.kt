package ru.galnelio.osnova.mvvm.fragment

import android.content.ClipboardManager
import android.content.DialogInterface
import android.content.Intent
import android.graphics.PixelFormat
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ViewRootForTest
import androidx.core.os.BundleCompat
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ru.galnelio.core_model.notifications.bannedContent.BannedContentType
import ru.galnelio.feature_notifications.bans.BannedContentFragment
import ru.galnelio.feature_notifications.bans.model.BannedContentParam
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.R
import ru.galnelio.osnova.adapter.ListAdapter
import ru.galnelio.osnova.modules.entries.EntryKey
import ru.galnelio.osnova.mvvm.discovery.DiscoveryFragment
import ru.galnelio.osnova.mvvm.discovery.discoveryFeed.DiscoveryFeedFragment
import ru.galnelio.osnova.mvvm.discovery.view.DiscoveryToolbar
import ru.galnelio.osnova.mvvm.topBlogs.TopBlogsFragment
import ru.galnelio.osnova.start.ComposeTaps
import ru.galnelio.osnova.start.StartHost
import ru.galnelio.osnova.start.StartHost.otherDevice
import ru.galnelio.osnova.start.StartHost.signUp
import ru.galnelio.osnova.start.StartSteps
import ru.galnelio.osnova.start.StartSteps.find
import ru.galnelio.osnova.start.StartSteps.idle
import ru.galnelio.osnova.start.StartSteps.longPress
import ru.galnelio.osnova.start.StartSteps.shownTexts
import ru.galnelio.osnova.start.StartSteps.tap
import ru.galnelio.osnova.start.StartSteps.typeIn
import ru.galnelio.osnova.start.StartSteps.until
import ru.galnelio.osnova.start.StartSteps.views
import ru.galnelio.osnova.view.listitem.SubsiteItemListItem
import ru.galnelio.osnova.view.listitem.entity.titleButton.TitleButtonEntityListItem
import ru.galnelio.osnova.view.widget.blocks.subsiteItem.SubsiteItemView

/**
 * Ann's app from its start while Bob writes to her and Carol comments on her post: the messenger badge counts the unread
 * message at start and grows when one arrives live, the notifications badge when the comment does; in the chat she types and
 * sends two messages and Bob's replies show there and in the channel list; the notification's row opens the commented post;
 * Discover's search covers the feed and its placeholder while open, the placeholder back when it closes; its top blogs show
 * their subscribers and, on their own screen, their ranks in rating order; the banned-content screen opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class LiveMessengerNotificationsDiscoverTest {
    companion object {
        @JvmStatic @BeforeClass fun start() = StartHost.startServer()

        @JvmStatic @AfterClass fun stop() = StartHost.stopServer()
    }

    @Before fun newProcess() = StartSteps.newProcess()

    @After fun stopPlayer() = StartHost.stopMusicService()

    @Test
    fun badgesGrowLiveTheChatGetsRepliesTheNotificationOpensThePostAndTopBlogsList() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val bob = signUp("Bob", otherDevice("bob"))
        val carol = signUp("Carol", otherDevice("carol"))
        val ann = signUp("Ann")
        val annId = ann.methodsV2.subsiteMe().result!!.id
        val post = StartHost.publish(ann, "First")
        val channel = bob.methodsV2.messengerChannel(annId.toString()).result!!.channel!!.idOriginal
        suspend fun bobWrites(message: String) = bob.methodsV2.messengerSendMessage(channel, message, System.currentTimeMillis(), 0, null)
        bobWrites("Hello Ann")

        // Ann signs in at a first start; the app is closed and opened again.
        val first = StartSteps.start()
        until { find<MainFragment>(first.get())!!.auth.isLoggedIn }
        first.pause().stop().destroy()
        val controller = StartSteps.start()
        val main = controller.get()
        val mainFragment = find<MainFragment>(main)!!
        fun badge(tab: Int) = mainFragment.binding.bottomNavBar.tabsView[tab].view.findViewById<TextView>(R.id.barTabBadge)
            .takeIf { it.isShown }?.text?.toString()
        until { badge(2) == "1" }
        bobWrites("Are you there?")
        val comment = carol.methodsV2.commentAdd(post, "Nice post", "0", null, "").result!!.id
        until { badge(2) == "2" && badge(3) == "1" }

        fun screen() = screen(mainFragment)
        fun openTab(tab: Int) = openTab(mainFragment, tab)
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
        // The notifier's avatar, 40 dp square inside the window, opens Carol's blog.
        val avatar = rowWith(screen(), "Carol")!!.findViewById<ImageView>(R.id.avatar)
        val at = IntArray(2).also(avatar::getLocationInWindow)
        assertEquals(listOf(120, 120, true), listOf(avatar.width, avatar.height, at[1] + avatar.height <= main.window.decorView.height))
        tap(avatar)
        until { mainFragment.navController.currentDestination?.id == R.id.subsiteFragment }
        assertEquals(carol.methodsV2.subsiteMe().result!!.id, mainFragment.navController.currentBackStackEntry!!.arguments!!.getInt("subsiteId"))
        mainFragment.navController.popBackStack()
        until { rowWith(screen(), "Carol") != null }
        // The row shows who commented on what, with a date below; a finger on the text opens the post.
        val row = rowWith(screen(), "Carol")!!
        val text = row.findViewById<TextView>(R.id.text)
        val date = row.findViewById<TextView>(R.id.date)
        assertEquals(listOf(true, true, "Carol: новый комментарий к «First»"),
            listOf(text.width > 0, date.isShown && date.width > 0 && date.text.isNotEmpty(), text.text.toString()))
        tap(text)
        // The row opens its link in Main, which Android hands to the running Main (singleTask).
        var link: Intent? = null
        until { link = link ?: shadowOf(app).nextStartedActivity; link != null }
        controller.newIntent(link)
        until { mainFragment.navController.currentDestination?.id == R.id.entryFragment }
        val args = mainFragment.navController.currentBackStackEntry!!.arguments!!
        assertEquals(post, BundleCompat.getParcelable(args, "entryKey", EntryKey::class.java)!!.id)
        assertEquals(comment.toLong(), args.getLong("commentId"))

        mainFragment.navController.popBackStack()
        // Ann and Bob like Carol's post, Carol likes Bob's: by rating Carol comes first, Bob second, Ann third. Bob and Carol
        // follow Ann, Carol follows Bob.
        val carolPost = StartHost.publish(carol, "Second")
        for (liker in listOf(ann, bob)) liker.methodsV2.updatePostReaction(carolPost, 1, "")
        carol.methodsV2.updatePostReaction(StartHost.publish(bob, "Third"), 1, "")
        for (fan in listOf(bob, carol)) fan.methodsV2.subsiteSubscribe(annId, "subscribe", "")
        carol.methodsV2.subsiteSubscribe(bob.methodsV2.subsiteMe().result!!.id, "subscribe", "")
        openTab(1)
        until { find<DiscoveryFeedFragment>(main)?.view?.let { feedTitle(it) } != null }
        // Discover's top blogs block: each blog's subscriber count once, before its plural form.
        until { blogRows(find<DiscoveryFeedFragment>(main)!!.requireView()).size == 3 }
        assertEquals(listOf("Carol" to "Нет подписчиков", "Bob" to "1 подписчик", "Ann" to "2 подписчика"),
            blogRows(find<DiscoveryFeedFragment>(main)!!.requireView()).map { it[1] to it[2] })
        val discovery = find<DiscoveryFragment>(main)!!.requireView()
        val bar = discovery.findViewById<DiscoveryToolbar>(R.id.toolbar)
        val placeholder = bar.getChildAt(0)
        val search = discovery.findViewById<View>(R.id.fragmentContainer)
        tap(placeholder)
        typeIn(views(bar).filterIsInstance<EditText>().single(), "zebra")
        until { search.alpha == 1f && "Здесь будет история поиска" in shownTexts(search) }
        // The search screen lies over the feed's rows: opaque, it hides them; the placeholder has faded out from over the field.
        assertEquals(PixelFormat.OPAQUE, search.background?.opacity)
        assertEquals(0f, placeholder.alpha)
        tap((bar.getChildAt(1) as ViewGroup).getChildAt(0))
        until { !search.isShown }
        assertEquals(1f, placeholder.alpha)
        val title = feedTitle(find<DiscoveryFeedFragment>(main)!!.requireView())!!
        tap(title, title.width - 40f)
        until { find<TopBlogsFragment>(main)?.view?.let { lists(it).singleOrNull()?.childCount ?: 0 } == 4 }
        val blogs = (lists(find<TopBlogsFragment>(main)!!.requireView()).single().adapter as ListAdapter).items
        // The top blogs screen ranks them 1, 2, 3 in rating order.
        assertEquals(listOf("1" to "Carol", "2" to "Bob", "3" to "Ann"), blogRows(find<TopBlogsFragment>(main)!!.requireView()).map { it[0] to it[1] })
        assertEquals(setOf(annId, bob.methodsV2.subsiteMe().result!!.id, carol.methodsV2.subsiteMe().result!!.id).map { it.toLong() }.toSet(),
            blogs.filterIsInstance<SubsiteItemListItem>().map { it.data.state.id }.toSet())

        mainFragment.navController.navigate(GraphsDirections.bannedContent(BannedContentParam("Removed", "Ban", post.toLong(), BannedContentType.POST)))
        until { find<BannedContentFragment>(main)?.isResumed == true }
    }

    @Test
    fun theChatToolbarShowsTheAvatarAndActsOnMessagesSelectedByALongPress() = runBlocking {
        val vera = signUp("Vera", otherDevice("vera"))
        val oleg = signUp("Oleg")
        val veraId = vera.methodsV2.subsiteMe().result!!.id
        val channel = vera.methodsV2.messengerChannel(oleg.methodsV2.subsiteMe().result!!.id.toString()).result!!.channel!!.idOriginal
        vera.methodsV2.messengerSendMessage(channel, "Hello Oleg", System.currentTimeMillis(), 0, null)
        oleg.methodsV2.messengerSendMessage(channel, "Hi Vera", System.currentTimeMillis(), 0, null)
        val main = StartSteps.start().get()
        val mainFragment = find<MainFragment>(main)!!
        until { mainFragment.auth.isLoggedIn }
        openTab(mainFragment, 2)
        until { rowWith(screen(mainFragment), "Vera") != null }
        tap(rowWith(screen(mainFragment), "Vera")!!)
        until { find<MessengerChatFragment>(main)?.view?.let { rowWith(it, "Hi Vera") } != null }
        val chat = find<MessengerChatFragment>(main)!!.requireView()
        val toolbar = chat.findViewById<View>(R.id.toolbar)
        // Oleg's message held, then the toolbar's copy: the clipboard holds it; held again, remove and OK: it is gone.
        fun select(text: String) = views(rowWith(chat, text)!!).first { (it as? TextView)?.text?.toString() == text }
            .let { longPress(it, it.width / 2f, it.height / 2f) }
        select("Hi Vera")
        tap(toolbar.findViewById(R.id.copyButton))
        val clipboard = main.getSystemService(ClipboardManager::class.java)
        until { clipboard.primaryClip?.getItemAt(0)?.text?.contains("Hi Vera") == true }
        select("Hi Vera")
        tap(toolbar.findViewById(R.id.removeButton))
        tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        until { rowWith(chat, "Hi Vera") == null && rowWith(chat, "Hello Oleg") != null }
        // The ⋮ mutes the chat, which the toolbar's mute icon shows.
        val mute = toolbar.findViewById<View>(R.id.iconMute)
        assertFalse(mute.isShown)
        tap(toolbar.findViewById(R.id.optionsButton))
        until { mute.isShown && mute.height > 0 }
        // The avatar, Vera's placeholder as she has none, opens her blog.
        val avatar = toolbar.findViewById<ImageView>(R.id.avatar)
        until { avatar.drawable != null }
        tap(avatar)
        until { mainFragment.navController.currentDestination?.id == R.id.subsiteFragment }
        assertEquals(veraId, mainFragment.navController.currentBackStackEntry!!.arguments!!.getInt("subsiteId"))
    }

    @Test
    fun aSearchHistoryRowIsRemovedByItsCross() {
        val main = StartSteps.start().get()
        val mainFragment = find<MainFragment>(main)!!
        openTab(mainFragment, 1)
        val discovery = find<DiscoveryFragment>(main)!!.requireView()
        val bar = discovery.findViewById<DiscoveryToolbar>(R.id.toolbar)
        val search = discovery.findViewById<View>(R.id.fragmentContainer)
        // A search for "zebra" (the keyboard's search key) puts it in the history, shown after the field's clear button.
        tap(bar.getChildAt(0))
        val field = views(bar).filterIsInstance<EditText>().single()
        typeIn(field, "zebra")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idle(10)
        tap((bar.getChildAt(1) as ViewGroup).getChildAt(2))
        until { rowWith(search, "zebra") != null }
        tap(rowWith(search, "zebra")!!.findViewById(R.id.icon))
        until { rowWith(search, "zebra") == null && "Здесь будет история поиска" in shownTexts(search) }
    }

    private fun screen(mainFragment: MainFragment) =
        mainFragment.childFragmentManager.fragments.single().childFragmentManager.fragments.last().requireView()

    private fun openTab(mainFragment: MainFragment, tab: Int) {
        until { mainFragment.binding.bottomNavBar.isShown }
        // A tap the tab bar's click debounce swallows is tapped again, as a user would.
        val before = mainFragment.navController.currentDestination
        repeat(5) {
            if (mainFragment.navController.currentDestination != before) return
            idle(6)
            tap(mainFragment.binding.bottomNavBar.tabsView[tab].view.findViewById(R.id.container))
        }
    }

    private fun lists(view: View) = views(view).filterIsInstance<RecyclerView>().filter { it.isShown && it.adapter != null }

    private fun rows(view: View) = lists(view).flatMap { list -> (0 until list.childCount).map { list.getChildAt(it) } }

    private fun rowWith(view: View, text: String) = rows(view)
        .firstOrNull { row -> views(row).any { it.isShown && (it as? TextView)?.text?.toString()?.contains(text) == true } }

    // What each blog row shows, in order: its rank, name, subscribers and button.
    private fun blogRows(view: View) = rows(view)
        .flatMap { row -> views(row).filterIsInstance<SubsiteItemView>() }
        .map { row -> views(row).filterIsInstance<ViewRootForTest>().flatMap { ComposeTaps.texts(it.semanticsOwner.unmergedRootSemanticsNode) } }

    // The "Топ блогов" block's title row, whose chevron opens the top blogs screen.
    private fun feedTitle(view: View) = lists(view).filter { it.adapter is ListAdapter }.firstNotNullOfOrNull { list ->
        val position = (list.adapter as ListAdapter).items.indexOfFirst { it is TitleButtonEntityListItem && it.data.entityKey == "top_blogs" }
        list.findViewHolderForAdapterPosition(position)?.itemView
    }
}
