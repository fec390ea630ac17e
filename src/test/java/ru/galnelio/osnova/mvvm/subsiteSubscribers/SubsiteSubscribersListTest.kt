/*
 * Drives the launched app through a profile scenario. First, accounts are registered and
 * subscribed to each other through the API clients that signUp returns. Then the app is launched,
 * the last bottom tab and the account entry are tapped, and the subscriber and subscription lists
 * are opened from their counts. One server is started for the whole class, each test begins in a
 * new process, and the music service is stopped after each test. The view and rows helpers read
 * the live view tree of main, so they work only once launch has set it.
 */
package ru.galnelio.osnova.mvvm.subsiteSubscribers

import android.view.View
import android.widget.TextView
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
import ru.galnelio.osnova.Main
import ru.galnelio.osnova.R
import ru.galnelio.osnova.mvvm.fragment.MainFragment
import ru.galnelio.osnova.start.StartHost
import ru.galnelio.osnova.start.StartHost.otherDevice
import ru.galnelio.osnova.start.StartHost.signUp
import ru.galnelio.osnova.start.StartSteps
import ru.galnelio.osnova.start.StartSteps.find
import ru.galnelio.osnova.start.StartSteps.idle
import ru.galnelio.osnova.start.StartSteps.tap
import ru.galnelio.osnova.start.StartSteps.until
import ru.galnelio.osnova.start.StartSteps.views

/** On their own profile the user taps the subscribers count and sees the two accounts that subscribed, then the subscriptions count and sees the one they follow. */
@RunWith(RobolectricTestRunner::class)
class SubsiteSubscribersListTest {
    companion object {
        @JvmStatic @BeforeClass fun start() = StartHost.startServer()

        @JvmStatic @AfterClass fun stop() = StartHost.stopServer()
    }

    /**
     * Set by StartSteps.launch inside the test; view() and rows() throw if they are called before
     * that.
     */
    private lateinit var main: Main

    @Before fun newProcess() = StartSteps.newProcess()

    @After fun stopPlayer() = StartHost.stopMusicService()

    @Test
    fun theProfilesCountsOpenTheSubscribersAndSubscriptionsLists() = runBlocking {
        val ann = signUp("ann")
        // Ann's subsite id is the target of the other subscriptions, and result!! fails the test
        // if the call brings no result.
        val annId = ann.methodsV2.subsiteMe().result!!.id
        val bob = signUp("bob", otherDevice("bob"))
        bob.methodsV2.subsiteSubscribe(annId, "subscribe", "")
        signUp("cat", otherDevice("cat")).methodsV2.subsiteSubscribe(annId, "subscribe", "")
        // Ann follows only bob, so the expected subscriptions list is just bob, while her
        // subscribers are bob and cat, which makes a count of two.
        ann.methodsV2.subsiteSubscribe(bob.methodsV2.subsiteMe().result!!.id, "subscribe", "")

        main = StartSteps.launch()
        idle(20)
        tap(find<MainFragment>(main)!!.binding.bottomNavBar.tabsView.last().view)
        tap(view(R.id.accountBinding))
        // The count loads asynchronously, so the test waits until it reads "2" before tapping it.
        until { (view(R.id.subscribersCount) as TextView).text == "2" }

        tap(view(R.id.subscribersCount))
        // Waits for at least two laid-out rows, so the assertion compares a filled list and also
        // checks that the order is bob, then cat.
        until { rows().size >= 2 }
        assertEquals(listOf("bob", "cat"), rows())
        // Going back returns to the profile, so that subscriptionsCount can be found and tapped
        // next.
        main.onBackPressedDispatcher.onBackPressed()
        idle(20)
        tap(view(R.id.subscriptionsCount))
        until { rows().isNotEmpty() }
        assertEquals(listOf("bob"), rows())
    }

    // The names on the rows the list has laid out.
    private fun rows() = views(view(R.id.recyclerView) as RecyclerView).filter { it.id == R.id.nameView }.map { (it as TextView).text.toString() }

    /**
     * The same id can appear more than once in the tree, so a shown view is preferred. If none is
     * shown, the first match is used even when hidden, and first() throws if the id is absent.
     */
    private fun view(id: Int): View = views(main.window.decorView).firstOrNull { it.id == id && it.isShown }
        ?: views(main.window.decorView).first { it.id == id }
}
