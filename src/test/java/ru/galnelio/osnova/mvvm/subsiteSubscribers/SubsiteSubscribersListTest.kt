package ru.galnelio.osnova.mvvm.subsiteSubscribers

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.galnelio.core_configuration.BuildConfiguration
import ru.galnelio.core_configuration.FlavorConfigurationImpl
import ru.galnelio.feature_storage_preferences_impl.SharedPreferenceStorage
import ru.galnelio.osnova.Main
import ru.galnelio.osnova.R
import ru.galnelio.osnova.devicetoken.DeviceTokenManager
import ru.galnelio.osnova.di.SdkModule
import ru.galnelio.osnova.ktx.SafeClickHandler
import ru.galnelio.osnova.mvvm.fragment.MainFragment
import ru.galnelio.osnova.start.StartHost
import ru.galnelio.stub.api.ApiServer

/** On their own profile the user taps the subscribers count and sees the two accounts that subscribed, then the subscriptions count and sees the one they follow. */
@RunWith(RobolectricTestRunner::class)
class SubsiteSubscribersListTest {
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

    // The tab bar's debounce keeps the last tap's time in a static field, which an earlier test's clock may have left ahead.
    @Before fun forgetLastTap() { SafeClickHandler.lastClickTime = 0L }

    @Test
    fun theProfilesCountsOpenTheSubscribersAndSubscriptionsLists() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val storage = SharedPreferenceStorage(app)
        val tokens = DeviceTokenManager(storage)
        val api = SdkModule.provideApi(app, SdkModule.provideJson(), FlavorConfigurationImpl(BuildConfiguration()), tokens, storage)
        val signUp = { name: String -> runBlocking {
            api.methodsV3.authEmailRegister("$name@mail.example", "pw", name)
            api.methodsV3.authEmailConfirm(server.mailbox("$name@mail.example")).data!!.also(tokens::saveAuthData)
        } }
        val ann = signUp("ann")
        val annId = api.methodsV2.subsiteMe().result!!.id
        signUp("bob")
        val bobId = api.methodsV2.subsiteMe().result!!.id
        api.methodsV2.subsiteSubscribe(annId, "subscribe", "")
        signUp("cat")
        api.methodsV2.subsiteSubscribe(annId, "subscribe", "")
        tokens.saveAuthData(ann)
        api.methodsV2.subsiteSubscribe(bobId, "subscribe", "")

        StartHost.bindMusicService(app)
        main = Robolectric.buildActivity(Main::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        idle(20)
        tap(fragments(main.supportFragmentManager).firstNotNullOf { it as? MainFragment }.binding.bottomNavBar.tabsView.last().view)
        tap(view(R.id.accountBinding))
        repeat(100) { if ((view(R.id.subscribersCount) as TextView).text != "2") idle(1) }

        tap(view(R.id.subscribersCount))
        repeat(100) { if (rows().size < 2) idle(1) }
        assertEquals(listOf("bob", "cat"), rows())
        main.onBackPressedDispatcher.onBackPressed()
        idle(20)
        tap(view(R.id.subscriptionsCount))
        repeat(100) { if (rows().isEmpty()) idle(1) }
        assertEquals(listOf("bob"), rows())
    }

    // The names on the rows the list has laid out.
    private fun rows() = views(view(R.id.recyclerView) as RecyclerView).filter { it.id == R.id.nameView }.map { (it as TextView).text.toString() }

    private fun idle(times: Int) = repeat(times) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }

    private fun tap(view: View) {
        val at = IntArray(2).also(view::getLocationInWindow)
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle(20)
    }

    private fun view(id: Int): View = views(main.window.decorView).firstOrNull { it.id == id && it.isShown }
        ?: views(main.window.decorView).first { it.id == id }

    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
}
