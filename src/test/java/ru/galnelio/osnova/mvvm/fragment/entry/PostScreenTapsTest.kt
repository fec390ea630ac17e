package ru.galnelio.osnova.mvvm.fragment.entry

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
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
import ru.galnelio.core_common.view.snackbar.CustomSnackbarContentLayout
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.R
import ru.galnelio.osnova.modules.entries.EntryKey
import ru.galnelio.osnova.mvvm.fragment.MainFragment
import ru.galnelio.osnova.start.StartHost
import ru.galnelio.osnova.start.StartSteps
import ru.galnelio.osnova.start.StartSteps.find
import ru.galnelio.osnova.start.StartSteps.idle
import ru.galnelio.osnova.view.listitem.entry.screen.PostTopListItem

/**
 * The post screen as the app opens it: tapping the author's name in the post header opens the author's profile, and a post action's
 * snackbar (the delegate's) is shown on the screen.
 */
@RunWith(RobolectricTestRunner::class)
class PostScreenTapsTest {
    companion object {
        @JvmStatic @BeforeClass fun start() = StartHost.startServer()

        @JvmStatic @AfterClass fun stop() = StartHost.stopServer()
    }

    @Before fun newProcess() = StartSteps.newProcess()

    @After fun stopPlayer() = StartHost.stopMusicService()

    @Test
    fun headerAuthorOpensTheProfileAndDelegateSnackbarShows() = runBlocking {
        val api = StartHost.signUp("ann")
        val me = api.methodsV2.subsiteMe().result!!.id
        val id = StartHost.publish(api, "First")

        val main = StartSteps.launch()
        idle(20)
        val nav = find<MainFragment>(main)!!.navController
        nav.navigate(GraphsDirections.entry(EntryKey(id, "")))
        idle(40)
        val screen = find<EntryFragment>(main)!!
        val header = screen.listAdapter.items.filterIsInstance<PostTopListItem>().single()
        val parent = FrameLayout(main).also { (main.window.decorView as ViewGroup).addView(it) }
        val holder = header.createViewHolder(parent).also { parent.addView(it.itemView) }
        header.onBind(holder)

        // Layout fault: widget_post_header.xml gives the author's avatar the header's full width and height, so the name lies below the screen.
        holder.itemView.findViewById<View>(R.id.authorName).performClick()
        idle(20)
        assertEquals(R.id.subsiteFragment, nav.currentDestination!!.id)
        assertEquals(me, nav.currentBackStackEntry!!.arguments!!.getInt("subsiteId"))

        nav.popBackStack()
        idle(20)
        screen.model.dismissSourceSheet()
        idle(10)
        assertTrue(StartSteps.views(main.window.decorView).any { it is CustomSnackbarContentLayout })
    }
}
