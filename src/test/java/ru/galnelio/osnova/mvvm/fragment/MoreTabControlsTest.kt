/*
 * The tests drive the app through StartSteps taps and read what is on screen through
 * ComposeTaps.windows(), whose last entry is taken as the open dialog. The server is started once
 * per class, and each test gets a fresh process. The field main is set by launch or openMore
 * before any lookup uses it. The helpers dialogTexts and tapInDialog both work on that last
 * window: one checks and reads it, the other finds and taps a button in it. The dark-design test
 * changes the process-wide night mode, so it restores that mode in finally.
 */
package ru.galnelio.osnova.mvvm.fragment

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.graphics.ColorUtils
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
import org.robolectric.annotation.Config
import ru.galnelio.core_utils.vectorchildfinder.VectorDrawableCompat
import ru.galnelio.osnova.Main
import ru.galnelio.osnova.R
import ru.galnelio.osnova.mvvm.preference.feed.PreferencesFeedFragment
import ru.galnelio.osnova.start.ComposeTaps
import ru.galnelio.osnova.start.StartHost
import ru.galnelio.osnova.start.StartSteps
import ru.galnelio.osnova.start.StartSteps.idle
import ru.galnelio.osnova.start.StartSteps.tap
import ru.galnelio.osnova.start.StartSteps.tapText
import ru.galnelio.osnova.view.widget.navigation.BottomNavBar

/**
 * The More tab's dialogs, e-mail sign-in, the home feed's gear and the Dark design, by a finger's taps from the app's start: the
 * donations notice and the cache warning open at a usable width with their title, message and buttons, and each button acts
 * (sign-out's dialog is SignInAndFeedbackFromStartTest's); the e-mail card opens e-mail sign-in, whose forgotten-password dialog
 * sends the address, shows the server's answer and closes on Cancel; the gear opens the feed settings; with Dark chosen the window
 * is dark and every text and tinted icon, the tab bar's among them, stands out from it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class MoreTabControlsTest {
    companion object {
        @JvmStatic @BeforeClass fun start() = StartHost.startServer()

        @JvmStatic @AfterClass fun stop() = StartHost.stopServer()
    }

    /**
     * This is lateinit, so every test must call openMore or StartSteps.launch before anything
     * reads it.
     */
    private lateinit var main: Main
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun newProcess() = StartSteps.newProcess()

    @After fun stopPlayer() = StartHost.stopMusicService()

    @Test
    fun donationsNoticeAndCacheWarningOpenUsableAndTheirButtonsAct() = runBlocking<Unit> {
        StartHost.signUp("ann")
        openMore()
        tapText(app.getString(R.string.profile_donations))
        assertEquals(strings(R.string.donation_registration_unavailable_title, R.string.donation_registration_unavailable_message,
            R.string.donation_registration_unavailable_button), dialogTexts())
        tapInDialog(R.string.donation_registration_unavailable_button)
        // A single remaining window means the dialog has closed. While a dialog is open,
        // dialogTexts requires more than one window.
        assertEquals(1, ComposeTaps.windows().size)

        tapText(app.getString(R.string.profile_cache))
        tapText(app.getString(R.string.clear_cache))
        // The title and the confirm button share R.string.clear_cache, so the expected list holds
        // that string twice, first and last.
        assertEquals(strings(R.string.clear_cache, R.string.clear_cache_warning, R.string.cancel, R.string.clear_cache), dialogTexts())
        tapInDialog(R.string.cancel)
        assertEquals(1, ComposeTaps.windows().size)
        tapText(app.getString(R.string.clear_cache))
        // tapInDialog takes the last clickable match, which is the confirm button rather than the
        // title with the same text.
        tapInDialog(R.string.clear_cache)
        // The message is formatted with an empty argument and matched as a prefix, so whatever
        // value is placed at its end is accepted.
        StartSteps.until { StartSteps.shownTexts().any { it.startsWith(app.getString(R.string.cache_cleared, "")) } }
    }

    @Test
    fun emailCardOpensSignInWhoseForgottenPasswordDialogAsksTheServer() {
        openMore()
        tapText(app.getString(R.string.profile_sign_in))
        tap(main.findViewById(R.id.authMailCardView))
        assertEquals(R.id.emailSignInFragment, StartSteps.find<MainFragment>(main)!!.navController.currentDestination!!.id)
        tap(main.findViewById(R.id.forgotPasswordTextView))
        assertEquals(strings(R.string.auth_restore_password_title, R.string.auth_restore_password_confirm, R.string.auth_restore_password_link), dialogTexts())
        // The address is put straight into the dialog's field with setText, not typed key by key.
        ComposeTaps.windows().last().findViewById<EditText>(R.id.editText).setText("nobody@mail.example")
        tapInDialog(R.string.auth_restore_password_confirm)
        // The server's answer for an unknown address must appear in the same dialog, which is
        // still the last window.
        StartSteps.until { dialogTexts().contains(app.getString(R.string.auth_restore_password_user_not_found)) }
        tapInDialog(R.string.auth_restore_password_link)
        assertEquals(1, ComposeTaps.windows().size)
    }

    @Test
    fun homeFeedsGearOpensTheFeedSettings() {
        main = StartSteps.launch()
        idle(20)
        tap(main.findViewById(R.id.settings))
        assertNotNull(StartSteps.find<PreferencesFeedFragment>(main))
    }

    @Test
    fun darkDesignShowsEveryTextOnADarkWindow() {
        // The default night mode is static for the whole process. It is saved here and restored in
        // finally, so later tests in the same JVM do not start in the dark design.
        val mode = AppCompatDelegate.getDefaultNightMode()
        try {
            openMore()
            tapText(app.getString(R.string.profile_design))
            tapText(app.getString(R.string.preference_item_theme_dark_title))
            idle(20)
            // The recreated activity's window, on the design screen.
            val window = ComposeTaps.windows().last { it.isShown && StartSteps.views(it).any { v -> v is TextView && v.isShown && v.text.toString() == app.getString(R.string.preference_item_theme_dark_title) } }
            // The cast assumes a plain colour background; any other drawable fails the test with a
            // ClassCastException.
            val background = (window.background as ColorDrawable).color
            assertTrue(ColorUtils.calculateLuminance(background) < 0.1)
            val texts = StartSteps.views(window).filterIsInstance<TextView>().filter { it.isShown && it.width > 0 && it.text.isNotBlank() }
            // Requiring more than five texts keeps the loop below from passing with nothing to
            // check.
            assertTrue(texts.size > 5)
            for (text in texts) {
                // A translucent text colour is composited over the background to get the colour
                // actually seen. For example, half-transparent white over near-black gives a mid
                // grey, and that grey is what must reach a contrast of 3.
                val color = ColorUtils.compositeColors(text.currentTextColor, background)
                assertTrue("${text.text} ${Integer.toHexString(color)}", ColorUtils.calculateContrast(color, background) >= 3)
            }
            // So does each tinted icon, the toolbar's back icon among them.
            for (icon in StartSteps.views(window).filterIsInstance<ImageView>().filter { it.isShown && it.imageTintList != null }) {
                // Only the tint's default colour is checked, not its colours for pressed or other
                // states.
                assertTrue(ColorUtils.calculateContrast(icon.imageTintList!!.defaultColor, background) >= 3)
            }
            // The tab bar's five icons, the inactive ones too, stand out from the bar.
            val bar = StartSteps.views(window).filterIsInstance<BottomNavBar>().single { it.isShown }
            val barColor = (bar.findViewById<View>(R.id.barTabContainer).background as ColorDrawable).color
            // Each tab's drawable is cast to VectorDrawableCompat so that its named paths can be
            // read.
            val icons = bar.tabsView.map { it.view.findViewById<ImageView>(R.id.bar_tab_item_image).drawable as VectorDrawableCompat }
            assertEquals(5, icons.size)
            for (icon in icons) {
                // The paths whose names start with "stroke" are collected, and their fill colours
                // are what gets compared against the bar.
                val strokes = icon.targetsMap.filterKeys { it.startsWith("stroke") }.values.map { (it as VectorDrawableCompat.VFullPath).fillColor }
                // A non-empty list is required, so an icon with no such paths cannot pass
                // unchecked.
                assertTrue(strokes.isNotEmpty())
                strokes.forEach { assertTrue(Integer.toHexString(it), ColorUtils.calculateContrast(it, barColor) >= 3) }
            }
        } finally {
            AppCompatDelegate.setDefaultNightMode(mode)
        }
    }

    private fun openMore() {
        main = StartSteps.launch()
        idle(20)
        // Index 4 is the fifth tab, which is the More tab.
        tap(StartSteps.find<MainFragment>(main)!!.binding.bottomNavBar.tabsView[4].view)
    }

    private fun strings(vararg ids: Int) = ids.map { app.getString(it) }

    /** The texts the open dialog shows, each with a size, once its window is at least 280 dp wide. */
    private fun dialogTexts(): List<String> {
        val dialog = ComposeTaps.windows().last()
        // The window must be a second window, and at least 280 dp wide. Under the xxhdpi qualifier
        // the density is 3, so the minimum is 840 px.
        assertTrue(ComposeTaps.windows().size > 1 && dialog.width >= 280 * app.resources.displayMetrics.density)
        // Views with zero width or height are left out, as they are not laid out. The texts come
        // back in view-tree order.
        return StartSteps.views(dialog).filterIsInstance<TextView>().filter { it.isShown && it.width > 0 && it.height > 0 && it.text.isNotEmpty() }
            .map { it.text.toString() }
    }

    /**
     * Each shown TextView with the text is walked up its parents, starting with itself, to the
     * first clickable view, and the last such view is tapped. If nothing matches, last() throws
     * and the test fails.
     */
    private fun tapInDialog(text: Int) = tap(StartSteps.views(ComposeTaps.windows().last()).filterIsInstance<TextView>()
        .filter { it.isShown && it.text.toString() == app.getString(text) }
        .mapNotNull { shown -> generateSequence(shown as View) { it.parent as? View }.firstOrNull { it.isClickable } }.last())
}
