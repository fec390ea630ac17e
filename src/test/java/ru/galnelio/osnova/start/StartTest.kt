package ru.galnelio.osnova.start

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.media3.session.MediaSessionService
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
import ru.galnelio.osnova.service.MusicService
import ru.galnelio.stub.api.ApiServer

/** The app starts as the manifest sets it up (MainApplication, its Hilt graph, the launcher intent) and shows MainFragment's tabs. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    companion object {
        private lateinit var server: ApiServer

        // Before Robolectric creates MainApplication: the graph reads the hosts when it is built.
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

    @Test
    fun launcherIntentStartsMainWithMainFragmentsFiveTabsShown() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is MainApplication)
        // What Android does when Main's music connection binds the player service: the service starts and hands its binder.
        val music = ComponentName(app, MusicService::class.java)
        val binder = Robolectric.buildService(MusicService::class.java).create().get()
            .onBind(Intent(MediaSessionService.SERVICE_INTERFACE).setComponent(music))
        shadowOf(app).setComponentNameAndServiceForBindService(music, binder)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val main = Robolectric.buildActivity(Main::class.java, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val fragment = main.supportFragmentManager.findFragmentByTag("key_fragment_main") as MainFragment
        val tabs = fragment.binding.bottomNavBar.tabsView
        assertEquals(5, tabs.size)
        assertTrue(tabs.all { it.view.isShown })
    }
}
