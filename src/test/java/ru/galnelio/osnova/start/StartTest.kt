package ru.galnelio.osnova.start

import android.os.Looper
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
import ru.galnelio.osnova.Main
import ru.galnelio.osnova.MainApplication
import ru.galnelio.osnova.mvvm.fragment.MainFragment

/** The app starts as the manifest sets it up (MainApplication, its Hilt graph, the launcher intent) and shows MainFragment's tabs. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    companion object {
        @JvmStatic @BeforeClass fun start() = StartHost.startServer()

        @JvmStatic @AfterClass fun stop() = StartHost.stopServer()
    }

    @After fun stopPlayer() = StartHost.stopMusicService()

    @Test
    fun launcherIntentStartsMainWithMainFragmentsFiveTabsShown() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is MainApplication)
        StartHost.bindMusicService(app)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val main = Robolectric.buildActivity(Main::class.java, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val fragment = main.supportFragmentManager.findFragmentByTag("key_fragment_main") as MainFragment
        val tabs = fragment.binding.bottomNavBar.tabsView
        assertEquals(5, tabs.size)
        assertTrue(tabs.all { it.view.isShown })
    }
}
