/*
 * Checks that Robolectric creates the manifest's MainApplication and that the launcher intent
 * brings up Main with MainFragment's five bottom tabs shown. One ApiServer serves the whole class.
 * Each test begins with StartSteps.newProcess and ends by stopping the bound player service.
 */
package ru.galnelio.osnova.start

import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.galnelio.osnova.MainApplication
import ru.galnelio.osnova.mvvm.fragment.MainFragment

/** The app starts as the manifest sets it up (MainApplication, its Hilt graph, the launcher intent) and shows MainFragment's tabs. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    companion object {
        @JvmStatic @BeforeClass fun start() = StartHost.startServer()

        @JvmStatic @AfterClass fun stop() = StartHost.stopServer()
    }

    @Before fun newProcess() = StartSteps.newProcess()

    @After fun stopPlayer() = StartHost.stopMusicService()

    @Test
    fun launcherIntentStartsMainWithMainFragmentsFiveTabsShown() {
        assertTrue(RuntimeEnvironment.getApplication() is MainApplication)
        val main = StartSteps.launch()
        // One 50 ms step lets what the start queued on the main looper run, and lays out the
        // Compose views, before the tabs are checked as shown.
        StartSteps.idle()

        val fragment = main.supportFragmentManager.findFragmentByTag("key_fragment_main") as MainFragment
        val tabs = fragment.binding.bottomNavBar.tabsView
        assertEquals(5, tabs.size)
        assertTrue(tabs.all { it.view.isShown })
    }
}
