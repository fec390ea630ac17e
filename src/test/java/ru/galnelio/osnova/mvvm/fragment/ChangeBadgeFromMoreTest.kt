package ru.galnelio.osnova.mvvm.fragment

import android.graphics.drawable.BitmapDrawable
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
import org.robolectric.annotation.GraphicsMode
import ru.galnelio.core_recyclerview.adapter.SimpleListAdapter
import ru.galnelio.feature_badges.view.BadgeView
import ru.galnelio.feature_badges_impl.listitem.BadgeListItem
import ru.galnelio.osnova.R
import ru.galnelio.osnova.start.ComposeTaps
import ru.galnelio.osnova.start.StartHost
import ru.galnelio.osnova.start.StartSteps
import ru.galnelio.osnova.start.StartSteps.tap
import ru.galnelio.osnova.start.StartSteps.until

/**
 * The account's badge on the More tab, from the app's start: with Plus (granted by the test, as nothing is paid here) "Сменить значок"
 * opens the badge picker, a tap chooses another badge, and it shows on More and stays on the server; without Plus it leads to Plus.
 */
@RunWith(RobolectricTestRunner::class)
class ChangeBadgeFromMoreTest {
    companion object {
        @JvmStatic @BeforeClass fun start() = StartHost.startServer()

        @JvmStatic @AfterClass fun stop() = StartHost.stopServer()
    }

    @Before fun newProcess() = StartSteps.newProcess()

    @After fun stopPlayer() = StartHost.stopMusicService()

    private lateinit var mainFragment: MainFragment

    // The app started signed in, on the More tab once "Сменить значок" shows; the badge beside the name.
    private fun openMore(): () -> BadgeView? {
        val main = StartSteps.launch()
        mainFragment = StartSteps.find<MainFragment>(main)!!
        StartSteps.idle(20)
        tap(mainFragment.binding.bottomNavBar.tabsView.last().view)
        until { StartSteps.shownText("Сменить значок") != null }
        return { StartSteps.views(main.window.decorView).filterIsInstance<BadgeView>().firstOrNull { it.id == R.id.badge && it.isShown } }
    }

    // Robolectric's native graphics decode the badges' pictures as a device does.
    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun withPlusAChosenBadgeShowsAndStays() {
        StartHost.server.grantPlus(StartHost.signIn("bea"))
        val badge = openMore()
        until { badge()?.drawable != null }
        val before = (badge()!!.drawable as BitmapDrawable).bitmap

        tap(StartSteps.shownText("Сменить значок")!!)
        val picker = { ComposeTaps.windows().flatMap { StartSteps.views(it) }.filterIsInstance<RecyclerView>()
            .firstOrNull { it.isShown && (it.adapter as? SimpleListAdapter)?.items?.firstOrNull() is BadgeListItem } }
        until { picker()?.findViewHolderForAdapterPosition(1) != null }
        val chosen = picker()!!.adapter.let { it as SimpleListAdapter }.items[1] as BadgeListItem // the catalogue's second badge, a Plus one
        tap(picker()!!.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.cardView))

        until { badge()?.badgePath == chosen.badgeUrl && (badge()!!.drawable as BitmapDrawable).bitmap !== before }
        assertEquals(null, picker())
        assertEquals(chosen.badgeId, runBlocking { StartHost.api().methodsV2.subsiteMe().result!!.badgeId })
    }

    @Test
    fun withoutPlusChangingTheBadgeLeadsToPlus() {
        StartHost.signIn("ann")
        openMore()
        tap(StartSteps.shownText("Сменить значок")!!)
        until { mainFragment.navController.currentDestination?.id == R.id.plusFragment }
        mainFragment.navController.popBackStack() // the Plus screen's endless animation would keep the main looper busy after the test
        StartSteps.idle(10)
    }
}
