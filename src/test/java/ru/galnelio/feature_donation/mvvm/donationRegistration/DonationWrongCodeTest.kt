/*
 * Walks from the app's launch to the donation registration form as a signed-up account. It types a
 * phone number and then a code that is sure to differ from the one the stub server texted. The
 * test passes once some window shows the wrong-code message. The server runs once for the whole
 * class, each test starts a new process, and the music service is stopped after each test.
 */
package ru.galnelio.feature_donation.mvvm.donationRegistration

import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.galnelio.osnova.R
import ru.galnelio.osnova.mvvm.fragment.MainFragment
import ru.galnelio.osnova.start.ComposeTaps
import ru.galnelio.osnova.start.StartHost
import ru.galnelio.osnova.start.StartSteps
import ru.galnelio.osnova.start.StartSteps.idle
import ru.galnelio.osnova.start.StartSteps.until

/** Donation registration from the app's start: a code other than the one texted to the phone is told apart as a wrong code. */
@RunWith(RobolectricTestRunner::class)
class DonationWrongCodeTest {
    companion object {
        /**
         * One stub server serves every test in the class and is stopped after the last one.
         */
        @JvmStatic @BeforeClass fun start() = StartHost.startServer()

        @JvmStatic @AfterClass fun stop() = StartHost.stopServer()
    }

    @Before fun newProcess() = StartSteps.newProcess()

    @After fun stopPlayer() = StartHost.stopMusicService()

    @Test
    fun aWrongSmsCodeShowsTheWrongCodeMessage() {
        StartHost.signUp("ann")
        val main = StartSteps.launch()
        idle(20)
        // Where the More tab's donations row leads an author the rules admit (RegisterDonationDelegateImpl).
        StartSteps.find<MainFragment>(main)!!.navController.navigate(R.id.form_donation)
        val screen = main.window.decorView
        // Waits until the phone-number prompt is on screen before typing into it.
        until { ComposeTaps.nodes(screen).any { "Номер телефона" in ComposeTaps.texts(it) } }
        // Ten digits without the country prefix. The server texts the code to the "+7…" form of
        // the number, whose mailbox is read below.
        ComposeTaps.type(screen, "9001234567")
        idle(5)
        ComposeTaps.tap(screen, "Далее")
        until { ComposeTaps.nodes(screen).any { "Код из СМС" in ComposeTaps.texts(it) } }

        // Reads the real code from the mailbox and types a different one: "000000", or "111111" if
        // the real code happens to be "000000".
        ComposeTaps.type(screen, if (StartHost.server.mailbox("+79001234567") == "000000") "111111" else "000000")
        idle(5)
        ComposeTaps.tap(screen, "Далее")
        // The message may appear in its own window, such as a dialog, so every window is searched
        // rather than only the main one.
        until { ComposeTaps.windows().any { window -> ComposeTaps.nodes(window).any { "Неверный код" in ComposeTaps.texts(it) } } }
    }
}
