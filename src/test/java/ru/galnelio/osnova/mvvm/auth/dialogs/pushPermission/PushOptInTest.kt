/*
 * Runs the whole app from launch under Robolectric against a stub server that is shared by the
 * class. launchSignedIn signs an account up, switches notifications off, launches the app and
 * waits for PushPermissionDialog. One test reads the dialog's two labels and checks that the
 * second card requests POST_NOTIFICATIONS. The other test passes the dialog by its first card,
 * subscribes to a blog from Discover and checks the push suggestion's title.
 */
package ru.galnelio.osnova.mvvm.auth.dialogs.pushPermission

import android.Manifest
import android.app.NotificationManager
import android.view.View
import android.widget.TextView
import kotlinx.coroutines.runBlocking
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
import org.robolectric.Shadows.shadowOf
import ru.galnelio.feature_push_dialog_impl.mvvm.PushSuggestionFragment
import ru.galnelio.osnova.Main
import ru.galnelio.osnova.R
import ru.galnelio.osnova.mvvm.fragment.MainFragment
import ru.galnelio.osnova.start.ComposeTaps
import ru.galnelio.osnova.start.StartHost
import ru.galnelio.osnova.start.StartSteps
import ru.galnelio.osnova.start.StartSteps.find
import ru.galnelio.osnova.start.StartSteps.idle
import ru.galnelio.osnova.start.StartSteps.tap
import ru.galnelio.osnova.start.StartSteps.until

/**
 * Push opt-in as a signed-in user with notifications off meets it: the first launch offers the permission dialog with its words, and
 * subscribing to a blog from Discover suggests pushes with the title for subscriptions.
 */
@RunWith(RobolectricTestRunner::class)
class PushOptInTest {
    companion object {
        @JvmStatic @BeforeClass fun start() = StartHost.startServer()

        @JvmStatic @AfterClass fun stop() = StartHost.stopServer()
    }

    /**
     * This is a getter, not a stored value, so each use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun newProcess() = StartSteps.newProcess()

    @After fun stopPlayer() = StartHost.stopMusicService()

    @Test
    fun firstSignedInLaunchOffersThePermissionDialogAndAllowingAsksForIt() {
        val main = launchSignedIn("ann")
        // requireView throws if the dialog has no view. launchSignedIn has already waited until it
        // has one.
        val dialog = find<PushPermissionDialog>(main)!!.requireView()
        assertEquals("Включить уведомления", dialog.findViewById<TextView>(R.id.secondText).text.toString())
        assertEquals("Не сейчас", dialog.findViewById<TextView>(R.id.firstText).text.toString())

        tap(dialog.findViewById<View>(R.id.secondCard))
        // The shadow activity records the runtime permission request that the card's tap triggers.
        assertTrue(Manifest.permission.POST_NOTIFICATIONS in shadowOf(main).lastRequestedPermission.requestedPermissions)
    }

    @Test
    fun subscribingToABlogSuggestsPushesWithTheTitleForSubscriptions() {
        // A second account publishes a blog first, so that Discover has a blog to subscribe to.
        runBlocking { StartHost.publish(StartHost.signUp("bob"), "Bob's") }
        val main = launchSignedIn("cid")
        // Answers the dialog with its first card, not the one that requests the permission, before
        // moving on to the tabs.
        tap(find<PushPermissionDialog>(main)!!.requireView().findViewById<View>(R.id.firstCard))
        val tabs = find<MainFragment>(main)!!.binding.bottomNavBar.tabsView
        // The tap goes to the tab's container view, not to the tab view itself.
        tap(tabs[1].view.findViewById<View>(R.id.container))
        // Discover's button is found by text among the window's ComposeTaps nodes. The test waits
        // until the button appears.
        until { ComposeTaps.nodes(main.window.decorView).any { "Подписаться" in ComposeTaps.texts(it) } }

        ComposeTaps.tap(main.window.decorView, "Подписаться") // the first of Discover's top blogs
        until { find<PushSuggestionFragment>(main)?.view != null }
        // A few more idle rounds let the suggestion fragment bind its title before the title is
        // read.
        idle(5)
        val suggestion = find<PushSuggestionFragment>(main)!!.requireView()
        assertEquals(app.getString(R.string.push_suggestion_title_subscription), suggestion.findViewById<TextView>(R.id.title).text.toString())
    }

    // The app's first launch on this device, signed in, with the app's notifications switched off.
    private fun launchSignedIn(name: String): Main {
        StartHost.signUp(name)
        // Notifications are switched off after sign-up and before launch, so the launch sees them
        // off.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val main = StartSteps.launch()
        until { find<PushPermissionDialog>(main)?.view != null }
        return main
    }
}
