package ru.galnelio.osnova.mvvm.fragment

import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import ru.galnelio.feature_badges.view.BadgeView
import ru.galnelio.osnova.R
import ru.galnelio.osnova.start.StartHost
import ru.galnelio.osnova.start.StartSteps
import ru.galnelio.osnova.start.StartSteps.tap
import ru.galnelio.osnova.start.StartSteps.until

/**
 * The account's badge on the More tab, from the app's start: its picture, from the server's badge catalogue, shows beside the name,
 * and "Сменить значок" leads an account without Plus (none has it here: nothing is paid) to Plus, whose badges are.
 */
@RunWith(RobolectricTestRunner::class)
class ChangeBadgeFromMoreTest {
    companion object {
        @JvmStatic @BeforeClass fun start() = StartHost.startServer()

        @JvmStatic @AfterClass fun stop() = StartHost.stopServer()
    }

    @Before fun newProcess() = StartSteps.newProcess()

    @After fun stopPlayer() = StartHost.stopMusicService()

    // Robolectric's native graphics decode the badge's picture as a device does.
    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theBadgeShowsAndChangingItLeadsToPlus() {
        StartHost.signIn("ann")
        val main = StartSteps.launch()
        val mainFragment = StartSteps.find<MainFragment>(main)!!
        StartSteps.idle(20)
        tap(mainFragment.binding.bottomNavBar.tabsView.last().view)
        val badge = { StartSteps.views(main.window.decorView).filterIsInstance<BadgeView>().firstOrNull { it.id == R.id.badge && it.isShown } }
        until { badge()?.drawable != null }

        until { StartSteps.shownText("Сменить значок") != null }
        tap(StartSteps.shownText("Сменить значок")!!)
        until { mainFragment.navController.currentDestination?.id == R.id.plusFragment }
        assertEquals(R.id.plusFragment, mainFragment.navController.currentDestination!!.id)
        mainFragment.navController.popBackStack() // the Plus screen's endless animation would keep the main looper busy after the test
        StartSteps.idle(10)
    }
}
