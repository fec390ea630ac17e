/*
 * A single Robolectric test runs against a server that the companion starts once for the class and
 * stops afterwards. Before each test, StartSteps.newProcess runs, and after each one the music
 * service is stopped. The message is sent through API clients from StartHost.signUp before the app
 * is launched, so it is already waiting when the app first starts. The test then polls the bottom
 * bar until the badge appears.
 */
package ru.galnelio.osnova.mvvm.fragment

import android.widget.TextView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galnelio.osnova.R
import ru.galnelio.osnova.start.StartHost
import ru.galnelio.osnova.start.StartSteps
import ru.galnelio.osnova.start.StartSteps.find
import ru.galnelio.osnova.start.StartSteps.until

/**
 * The app's very first start, signed in, with an unread message waiting: the messages tab shows its badge, though the account
 * is cached only once it has loaded.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class MessagesBadgeFirstStartTest {
    companion object {
        @JvmStatic @BeforeClass fun start() = StartHost.startServer()
        @JvmStatic @AfterClass fun stop() = StartHost.stopServer()
    }

    @Before fun newProcess() = StartSteps.newProcess()
    @After fun stopPlayer() = StartHost.stopMusicService()

    @Test
    fun messagesBadgeShowsAtTheFirstStart() = runBlocking {
        val bob = StartHost.signUp("bob", StartHost.otherDevice("bob"))
        val ann = StartHost.signUp("ann")
        // The channel is requested from bob's side with ann's subsite id as a string. Each !!
        // fails the test at once if the server returns no result.
        val channel = bob.methodsV2.messengerChannel(ann.methodsV2.subsiteMe().result!!.id.toString()).result!!.channel!!.idOriginal
        bob.methodsV2.messengerSendMessage(channel, "Hello Ann", System.currentTimeMillis(), 0, null)

        val tabs = find<MainFragment>(StartSteps.launch())!!.binding.bottomNavBar.tabsView
        // The third tab (index 2) must exist, and its badge must be shown and read exactly "1". A
        // null anywhere in the chain only means "not yet", so until keeps polling.
        until { tabs.getOrNull(2)?.view?.findViewById<TextView>(R.id.barTabBadge)?.takeIf { it.isShown }?.text?.toString() == "1" }
    }
}
