package ru.galnelio.osnova.mvvm.model.homechild

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.galnelio.feature_storage_preferences_impl.SharedPreferenceStorage
import ru.galnelio.osnova.InjectGraph
import ru.galnelio.osnova.R
import ru.galnelio.osnova.db.AppDatabase
import ru.galnelio.osnova.db.pojo.EntryPOJO
import ru.galnelio.osnova.devicetoken.DeviceTokenManager
import ru.galnelio.osnova.di.SdkModule
import ru.galnelio.osnova.modules.entries.EntryKey
import ru.galnelio.osnova.mvvm.fragment.HomeChildFragment
import ru.galnelio.osnova.mvvm.fragment.MainFragment
import ru.galnelio.osnova.mvvm.model.entry.Action
import ru.galnelio.osnova.start.ComposeTaps
import ru.galnelio.osnova.start.StartHost
import ru.galnelio.osnova.start.StartSteps
import ru.galnelio.osnova.start.StartSteps.fragments
import ru.galnelio.osnova.start.StartSteps.idle
import ru.galnelio.osnova.start.StartSteps.shownTexts
import ru.galnelio.osnova.start.StartSteps.tap
import ru.galnelio.osnova.start.StartSteps.until
import ru.galnelio.osnova.start.StartSteps.views
import ru.galnelio.osnova.usecase.Either
import ru.galnelio.osnova.usecase.entry.EntryUseCase
import ru.galnelio.osnova.view.listitem.entry.feed.EntryFeedFooterListItem
import ru.galnelio.osnova.view.listitem.entry.feed.PostFeedHeaderListItem

/**
 * The buttons under a post in the home feed, in the app as it starts (its Hilt graph, the home feed's model): the favourites
 * button adds the post to the bookmarks, the comments button opens the post at its comments; the ⋮ button shows one menu, which
 * leaves no popup on the screen when closed or when an item is chosen.
 */
@RunWith(RobolectricTestRunner::class)
class FeedPostButtonsTest {
    companion object {
        @JvmStatic @BeforeClass fun start() = StartHost.startServer()

        @JvmStatic @AfterClass fun stop() = StartHost.stopServer()
    }

    @Before fun newProcess() = StartSteps.newProcess()

    @After fun stopPlayer() = StartHost.stopMusicService()

    @Test
    fun favouritesButtonBookmarksThePostAndCommentsButtonOpensItsComments() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val api = StartHost.signUp("ann")
        val id = StartHost.publish(api, "First")

        val main = StartSteps.launch()
        idle(20)
        val home = StartSteps.find<HomeChildFragment>(main)!!
        // The post as the feed stores it, and its footer row as the home feed's converter builds it.
        val json = SdkModule.provideJson()
        val db = AppDatabase.buildDatabase(app, json)
        val storage = SharedPreferenceStorage(app)
        val entries = InjectGraph(db, json, api, Dispatchers.IO as CoroutineDispatcher, storage, DeviceTokenManager(storage),
            CoroutineScope(SupervisorJob() + Dispatchers.IO)).get(EntryUseCase::class.java)
        entries(EntryUseCase.Params(id, true))
        val footer = TimelineConverter(home.model).convert(0, db.entryDao.getAll("").single { it.id == id })
            .filterIsInstance<EntryFeedFooterListItem>().single()
        val parent = FrameLayout(main).also { (main.window.decorView as ViewGroup).addView(it) }
        val holder = footer.createViewHolder(parent)
        parent.addView(holder.itemView)
        footer.onBind(holder)
        idle(5)

        tap(holder.itemView.findViewById<View>(R.id.favorites))
        until { runBlocking { entry(entries, id).isFavorited!! } }
        assertEquals(true, entry(entries, id).isFavorited)

        // Taps closer than 200 ms to the last one are dropped: the tap above waited for longer.
        tap(holder.itemView.findViewById<View>(R.id.comments))
        idle(10)
        val opened = fragments(main.supportFragmentManager).filterIsInstance<NavHostFragment>().map { it.navController.currentBackStackEntry!! }
            .single { it.destination.id == R.id.entryFragment }
        assertEquals(EntryKey(id, ""), opened.arguments!!.get("entryKey"))
        assertEquals(Action.SCROLL_TO_COMMENTS.getTag(), opened.arguments!!.getInt("actionType"))
        db.close()
    }

    @Test
    fun menuButtonShowsOneMenuThatLeavesNoneClosedOrChosen() = runBlocking {
        val id = StartHost.publish(StartHost.signUp("bob"), "Second")
        StartHost.signUp("cid")
        val main = StartSteps.launch()
        val home = StartSteps.find<HomeChildFragment>(main)!!
        fun menuButton() = home.binding!!.list.findViewHolderForAdapterPosition(home.loaderAdapter.getItems()
            .indexOfFirst { it is PostFeedHeaderListItem && it.contentId == id })?.itemView?.findViewById<View>(R.id.menuButton)
        fun popups() = ComposeTaps.windows().filter { it.javaClass.simpleName == "PopupDecorView" }
        fun openMenu(): View {
            tap(menuButton()!!)
            // The menu is built on an IO thread: it shows once that has run.
            until { popups().isNotEmpty() }
            idle(5)
            assertEquals(1, popups().size)
            return popups().last()
        }
        until { menuButton() != null }
        idle(5)

        // A touch outside the menu closes it without a choice.
        val time = SystemClock.uptimeMillis()
        openMenu().dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, -10f, -10f, 0))
        idle(5)
        assertEquals(0, popups().size)

        val reactions = RuntimeEnvironment.getApplication().getString(R.string.post_menu_reactions)
        // Choosing an item acts and closes the menu.
        tap(views(openMenu()).first { it.hasOnClickListeners() && shownTexts(it).contains(reactions) })
        idle(20)
        assertEquals(0, popups().size)
        // The reader has no Plus: the post's reactions are offered with Plus.
        assertEquals(R.id.plusFragment, StartSteps.find<MainFragment>(main)!!.navController.currentDestination!!.id)
    }

    private suspend fun entry(entries: EntryUseCase, id: Int) = (entries(EntryUseCase.Params(id, true)) as Either.Success<*>).value as EntryPOJO
}
