package ru.galnelio.osnova.mvvm.fragment

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import java.time.Duration
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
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
import ru.galnelio.core_configuration.BuildConfiguration
import ru.galnelio.core_configuration.FlavorConfigurationImpl
import ru.galnelio.core_utils.view.SafeClickHandler
import ru.galnelio.feature_storage_preferences_impl.SharedPreferenceStorage
import ru.galnelio.osnova.Main
import ru.galnelio.osnova.R
import ru.galnelio.osnova.devicetoken.DeviceTokenManager
import ru.galnelio.osnova.di.SdkModule
import ru.galnelio.osnova.start.StartHost
import ru.galnelio.stub.api.ApiServer

/**
 * A signed-in user taps the More tab and its rows: account settings list the account's e-mail and open the deletion screen, About
 * lists "write to support", and the GIF autoplay picked in the feed settings' dialog is stored and shows when the screen and the dialog open again.
 */
@RunWith(RobolectricTestRunner::class)
class MoreTabSettingsTest {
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

    private lateinit var main: Main

    @After fun stopPlayer() = StartHost.stopMusicService()

    @Test
    fun signedInUserOpensTheMoreRowsAndChangesAFeedSetting() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val storage = SharedPreferenceStorage(app)
        val tokens = DeviceTokenManager(storage)
        val api = SdkModule.provideApi(app, SdkModule.provideJson(), FlavorConfigurationImpl(BuildConfiguration()), tokens, storage)
        api.methodsV3.authEmailRegister("ann@mail.example", "pw", "ann")
        tokens.saveAuthData(api.methodsV3.authEmailConfirm(server.mailbox("ann@mail.example")).data!!)

        StartHost.bindMusicService(app)
        main = Robolectric.buildActivity(Main::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        idle(20)
        val nav = find<MainFragment>()!!.navController
        SafeClickHandler.lastClickTime = 0
        find<MainFragment>()!!.binding.bottomNavBar.tabsView[4].view.findViewById<View>(R.id.container).performClick()
        idle(20)

        tapRow(app.getString(R.string.profile_account_settings))
        assertTrue(shown("ann@mail.example"))
        tapRow(app.getString(R.string.W4))
        assertEquals(R.id.g8, nav.currentDestination!!.id)
        back()
        back()

        tapRow(app.getString(R.string.profile_about))
        assertTrue(shown(app.getString(R.string.cmtt_settings_about_support)))
        back()

        tapRow(app.getString(R.string.profile_feeds_and_comments))
        tapRow(app.getString(R.string.preference_autoplay))
        val dialog = find<DialogFragment>()!!.requireView()
        dialog.findViewById<View>(R.id.option_wifi_only).performClick()
        dialog.findViewById<View>(R.id.actionButton).performClick()
        idle(10)
        back()
        tapRow(app.getString(R.string.profile_feeds_and_comments))
        assertTrue(shown(app.getString(R.string.preference_autoplay_wifi_only)))
        tapRow(app.getString(R.string.preference_autoplay))
        assertTrue(find<DialogFragment>()!!.requireView().findViewById<RadioButton>(R.id.option_wifi_only).isChecked)
    }

    // A tap as the finger gives it: the shown list is scrolled from its top until the row that holds the text is on screen, which gets a touch down and up.
    private fun tapRow(text: String) {
        val lists = { views(main.window.decorView).filterIsInstance<RecyclerView>().filter { it.isShown } }
        lists().forEach { it.scrollToPosition(0) }
        idle(2)
        repeat(20) { if (lists().none { rowWith(it, text) != null }) { lists().forEach { it.scrollBy(0, 300) }; idle(2) } }
        val list = lists().first { rowWith(it, text) != null }
        val row = rowWith(list, text)!!
        val t = SystemClock.uptimeMillis()
        val x = row.left + row.width / 2f
        val y = row.top + row.height / 2f
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle(20)
    }

    private fun rowWith(list: RecyclerView, text: String) =
        (0 until list.childCount).map(list::getChildAt).firstOrNull { views(it).any { v -> v is TextView && v.isShown && v.text.toString() == text } }

    private fun shown(text: String) = views(main.window.decorView).any { it is TextView && it.isShown && it.height > 0 && it.text.toString() == text }

    private fun back() {
        main.onBackPressedDispatcher.onBackPressed()
        idle(20)
    }

    // The clock moves on as well: taps closer together than the rows' debounce count as one.
    private fun idle(times: Int) = repeat(times) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50) }

    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private inline fun <reified T> find(): T? = fragments(main.supportFragmentManager).firstNotNullOfOrNull { it as? T }

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
}
