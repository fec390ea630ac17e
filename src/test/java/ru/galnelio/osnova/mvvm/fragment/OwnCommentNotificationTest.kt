/*
 * The server is started once for the class, and a fresh process is started before the test. The
 * post and another reader's comment are created through API clients before launch. The test then
 * waits for the notifications tab's badge, opens the post through the nav controller and sends a
 * reply from the comment input. After the server reports the second comment, it checks that both
 * the badge and the server's notification count are still 1.
 */
package ru.galnelio.osnova.mvvm.fragment

import android.view.View
import android.widget.TextView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.R
import ru.galnelio.osnova.modules.entries.EntryKey
import ru.galnelio.osnova.mvvm.fragment.entry.EntryFragment
import ru.galnelio.osnova.start.StartHost
import ru.galnelio.osnova.start.StartSteps
import ru.galnelio.osnova.start.StartSteps.idle
import ru.galnelio.osnova.start.StartSteps.tap
import ru.galnelio.osnova.start.StartSteps.until

/**
 * An author who comments under their own post, from the app's start, is not notified of it: the notifications tab keeps the one
 * notification another reader's comment gave.
 */
@RunWith(RobolectricTestRunner::class)
class OwnCommentNotificationTest {
    companion object {
        @JvmStatic @BeforeClass fun start() = StartHost.startServer()

        @JvmStatic @AfterClass fun stop() = StartHost.stopServer()
    }

    @Before fun newProcess() = StartSteps.newProcess()

    @After fun stopPlayer() = StartHost.stopMusicService()

    @Test
    fun ownCommentGivesTheAuthorNoNotification() = runBlocking {
        val post = StartHost.publish(StartHost.signUp("ann"), "Mine")
        // This other reader's comment is the one notification the author is expected to have.
        StartHost.signUp("bob", StartHost.otherDevice("bob")).methodsV2.commentAdd(post, "Nice", "0", null, "")

        val main = StartSteps.launch()
        val mainFragment = StartSteps.find<MainFragment>(main)!!
        val badge = { mainFragment.binding.bottomNavBar.tabsView[3].view.findViewById<TextView>(R.id.barTabBadge).takeIf { it.isShown }?.text?.toString() }
        // The test waits for "1" before commenting, so the later check cannot be reading a badge
        // that is still loading.
        until { badge() == "1" }
        mainFragment.navController.navigate(GraphsDirections.entry(EntryKey(post, "")))
        until { StartSteps.find<EntryFragment>(main) != null }
        val input = StartSteps.find<EntryFragment>(main)!!.binding.commentCreateView.binding.input
        // The typing target is the Compose host view inside the input, found by its class's simple
        // name.
        StartSteps.typeIn(StartSteps.views(input).first { it.javaClass.simpleName == "AndroidComposeView" }, "Thanks")
        tap(input.findViewById<View>(R.id.sendButton))
        // Two comments on the server show that the reply was sent.
        until { runBlocking { StartHost.api().methodsV2.comments(post, null).result!!.items.size } == 2 }

        // This gives any notification the reply might cause time to reach the badge before the
        // badge is read.
        idle(40)
        main.onBackPressedDispatcher.onBackPressed()
        // The badge can be hidden while the main screen returns, so the test waits for it to show
        // before comparing.
        until { badge() != null }
        assertEquals("1", badge())
        assertEquals(1, StartHost.api().methodsV2.notificationsCount().result!!.count)
    }
}
