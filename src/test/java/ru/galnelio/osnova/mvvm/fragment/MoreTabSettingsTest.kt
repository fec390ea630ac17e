package ru.galnelio.osnova.mvvm.fragment

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.galnelio.feature_editor_ui.mvvm.EditorFragment
import ru.galnelio.osnova.Main
import ru.galnelio.osnova.R
import ru.galnelio.osnova.mvvm.preference.account.PreferencesAccountFragment
import ru.galnelio.osnova.start.StartHost
import ru.galnelio.osnova.start.StartSteps
import ru.galnelio.osnova.start.StartSteps.find
import ru.galnelio.osnova.start.StartSteps.idle
import ru.galnelio.osnova.start.StartSteps.shownText
import ru.galnelio.osnova.start.StartSteps.tap
import ru.galnelio.osnova.start.StartSteps.until
import ru.galnelio.osnova.start.StartSteps.views

/**
 * A signed-in user taps the More tab and its rows: account settings show their progress inside the window while they load, list the
 * account's e-mail and open the deletion screen, About
 * lists "write to support", the empty drafts list's write-a-post label shows above the tab bar and opens the editor, and the GIF autoplay picked in the feed settings' dialog is kept through a turn of the screen, stored and shows when the screen and the dialog open again. In
 * Blocked users a row's menu unblocks the user, and the emptied list says nobody is blocked.
 */
@RunWith(RobolectricTestRunner::class)
class MoreTabSettingsTest {
    companion object {
        @JvmStatic @BeforeClass fun start() = StartHost.startServer()

        @JvmStatic @AfterClass fun stop() = StartHost.stopServer()
    }

    private lateinit var main: Main

    @Before fun newProcess() = StartSteps.newProcess()

    @After fun stopPlayer() = StartHost.stopMusicService()

    @Test
    fun signedInUserOpensTheMoreRowsAndChangesAFeedSetting() {
        val app = RuntimeEnvironment.getApplication()
        StartHost.signUp("ann")

        val controller = StartSteps.start()
        main = controller.get()
        idle(20)
        val nav = find<MainFragment>(main)!!.navController
        tap(find<MainFragment>(main)!!.binding.bottomNavBar.tabsView[4].view.findViewById<View>(R.id.container))
        idle(10)

        // The account settings' progress, drawn while the account loads, lies inside the screen: the room left below it.
        val progress = mutableListOf<Int>()
        main.window.decorView.viewTreeObserver.addOnPreDrawListener {
            find<PreferencesAccountFragment>(main)?.view?.findViewById<View>(R.id.progressBar)?.takeIf { it.isShown }
                ?.let { progress += (it.parent as View).height - it.bottom }
            true
        }
        tapRow(app.getString(R.string.profile_account_settings))
        assertTrue("$progress", progress.isNotEmpty() && progress.all { it >= 0 })
        assertNotNull(shownText("ann@mail.example"))
        tapRow(app.getString(R.string.W4))
        assertEquals(R.id.g8, nav.currentDestination!!.id)
        back()
        back()

        tapRow(app.getString(R.string.profile_about))
        assertNotNull(shownText(app.getString(R.string.cmtt_settings_about_support)))
        back()

        // No drafts yet: the drafts screen's message and its write-a-post label show above the tab bar, and a tap on them opens the editor.
        tapRow(app.getString(R.string.profile_drafts))
        val label = { views(main.window.decorView).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.startsWith(app.getString(R.string.empty_view_drafts_title)) && it.text.endsWith(app.getString(R.string.empty_view_drafts_subtitle)) } }
        until { label() != null }
        val top = IntArray(2).also(label()!!::getLocationInWindow)[1]
        val barTop = IntArray(2).also(find<MainFragment>(main)!!.binding.bottomNavBar::getLocationInWindow)[1]
        assertTrue("label at $top..${top + label()!!.height}, tab bar from $barTop", top >= 0 && label()!!.height > 0 && top + label()!!.height <= barTop)
        tap(label()!!)
        until { find<EditorFragment>(main) != null }
        back()
        back()

        tapRow(app.getString(R.string.profile_feeds_and_comments))
        tapRow(app.getString(R.string.preference_autoplay))
        val dialog = find<DialogFragment>(main)!!.requireView()
        tap(dialog.findViewById<View>(R.id.option_wifi_only))
        // A turn of the screen keeps the pick.
        main = controller.recreate().get()
        idle(20)
        val turned = find<DialogFragment>(main)!!.requireView()
        assertTrue(turned.findViewById<RadioButton>(R.id.option_wifi_only).isChecked)
        tap(turned.findViewById<View>(R.id.actionButton))
        back()
        tapRow(app.getString(R.string.profile_feeds_and_comments))
        assertNotNull(shownText(app.getString(R.string.preference_autoplay_wifi_only)))
        tapRow(app.getString(R.string.preference_autoplay))
        assertTrue(find<DialogFragment>(main)!!.requireView().findViewById<RadioButton>(R.id.option_wifi_only).isChecked)
    }

    @Test
    fun blockedUsersRowMenuUnblocksAndTheEmptiedListSaysSo() = runBlocking<Unit> {
        val app = RuntimeEnvironment.getApplication()
        val bob = StartHost.signUp("bob", StartHost.otherDevice("bob"))
        val bobId = bob.methodsV2.subsiteMe().result!!.id
        val ann = StartHost.signUp("ann2")
        ann.methodsV2.muteSubsite(bobId, "mute")
        main = StartSteps.launch()
        idle(20)
        tap(find<MainFragment>(main)!!.binding.bottomNavBar.tabsView[4].view.findViewById<View>(R.id.container))
        idle(10)
        tapRow(app.getString(R.string.profile_block_and_hide))
        tapRow(app.getString(R.string.preference_blocked_users_title))
        // The row's menu icon offers to unblock; the server unblocks and the emptied list says nobody is blocked.
        val list = views(main.window.decorView).filterIsInstance<RecyclerView>().single { it.isShown }
        until { rowWith(list, "bob") != null }
        tap(rowWith(list, "bob")!!.findViewById<View>(R.id.menu))
        StartSteps.tapText(app.getString(R.string.unblock))
        until { runBlocking { ann.methodsV2.subsite(bobId).result!!.isMuted } == false }
        until { shownText(app.getString(R.string.blocked_users_empty)) != null }
    }

    // The shown list is scrolled from its top until the row that holds the text is on screen, which is tapped.
    private fun tapRow(text: String) {
        val lists = { views(main.window.decorView).filterIsInstance<RecyclerView>().filter { it.isShown } }
        lists().forEach { it.scrollToPosition(0) }
        idle(2)
        repeat(20) { if (lists().none { rowWith(it, text) != null }) { lists().forEach { it.scrollBy(0, 300) }; idle(2) } }
        tap(lists().firstNotNullOf { rowWith(it, text) })
        idle(10)
    }

    private fun rowWith(list: RecyclerView, text: String) =
        (0 until list.childCount).map(list::getChildAt).firstOrNull { views(it).any { v -> v is TextView && v.isShown && v.text.toString() == text } }

    private fun back() {
        main.onBackPressedDispatcher.onBackPressed()
        idle(20)
    }
}
