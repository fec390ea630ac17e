/*
 * Covers donations through the app's screens against the stub server. In the first test, an author
 * registers a phone on the form and types the real texted code. The profile then reports the
 * registration sent, returns to the More screen, and the server shows donations enabled. In the
 * second test, an author registers and confirms a phone through the API and publishes a post, and
 * a second account opens that author's page. Too small a sum brings up the range error, and a
 * valid one is refused by the server. The post must also show the donation reaction. Each test
 * runs in a new process.
 */
package ru.galnelio.feature_donation.mvvm.donationRegistration

import android.view.View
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
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.Main
import ru.galnelio.osnova.R
import ru.galnelio.osnova.modules.entries.EntryKey
import ru.galnelio.osnova.mvvm.fragment.MainFragment
import ru.galnelio.osnova.mvvm.fragment.entry.EntryFragment
import ru.galnelio.osnova.start.ComposeTaps
import ru.galnelio.osnova.start.StartHost
import ru.galnelio.osnova.start.StartSteps
import ru.galnelio.osnova.start.StartSteps.find
import ru.galnelio.osnova.start.StartSteps.idle
import ru.galnelio.osnova.start.StartSteps.shownText
import ru.galnelio.osnova.start.StartSteps.tap
import ru.galnelio.osnova.start.StartSteps.until
import ru.galnelio.osnova.view.listitem.entry.screen.EntryBottomListItem

/**
 * Donations through the app's screens: an author registers a phone and confirms the texted code, and the profile screen that opened
 * the registration submits it; a reader then sees the donate button on that author's page and post, is told the range for a wrong sum,
 * and is refused the payment of a right one (nothing is paid here).
 */
@RunWith(RobolectricTestRunner::class)
class DonationsFromTheScreensTest {
    companion object {
        @JvmStatic @BeforeClass fun start() = StartHost.startServer()

        @JvmStatic @AfterClass fun stop() = StartHost.stopServer()
    }

    @Before fun newProcess() = StartSteps.newProcess()

    @After fun stopPlayer() = StartHost.stopMusicService()

    @Test
    fun authorConfirmsThePhoneCodeAndTheProfileSubmitsTheRegistration() {
        StartHost.signUp("bob")
        val main = launch()
        val mainFragment = find<MainFragment>(main)!!
        // Opens the More tab by tapping the fifth bottom-bar tab's container view.
        tap(mainFragment.binding.bottomNavBar.tabsView[4].view.findViewById<View>(R.id.container)) // More
        idle(10)
        // Where the More tab's donations row leads an author the rules admit (RegisterDonationDelegateImpl).
        mainFragment.navController.navigate(R.id.form_donation)
        until { ComposeTaps.nodes(main.window.decorView).any { "Номер телефона" in ComposeTaps.texts(it) } }

        ComposeTaps.type(main.window.decorView, "9001234567")
        idle(5)
        ComposeTaps.tap(main.window.decorView, "Далее")
        until { ComposeTaps.nodes(main.window.decorView).any { "Код из СМС" in ComposeTaps.texts(it) } }
        // Types the code the stub server actually texted, so confirmation succeeds.
        ComposeTaps.type(main.window.decorView, StartHost.server.mailbox("+79001234567"))
        idle(5)
        ComposeTaps.tap(main.window.decorView, "Далее")
        // Waits for the message saying the donation request was sent.
        until { shownText("Заявка на подключение донатов отправлена") != null }

        // After submitting, the flow must land back on the More screen.
        assertEquals(R.id.moreFragment, mainFragment.navController.currentDestination!!.id)
        // The server now reports donations enabled for this account.
        assertTrue(runBlocking { StartHost.api().methodsV2.subsiteMe().result!!.isDonationsEnabled })
    }

    @Test
    fun readerSeesDonateOnTheAuthorsPageAndPostAndIsRefusedThePayment() {
        // The author's side is done through the API, not the screens. It registers and confirms a
        // phone with the texted code and publishes a post, whose id is used at the end.
        val dan = StartHost.signUp("dan")
        val author = runBlocking { dan.methodsV2.subsiteMe().result!!.id }
        val post = runBlocking {
            dan.methodsV2.registerDonationPhoneNumber("+79007654321", false)
            dan.methodsV2.confirmDonationPhoneNumber(StartHost.server.mailbox("+79007654321"))
            StartHost.publish(dan, "Dan's")
        }
        // A second account signs up, and the app is launched after this, so the screens below are
        // used by the reader.
        StartHost.signUp("eva")
        val main = launch()
        val nav = find<MainFragment>(main)!!.navController
        nav.navigate(GraphsDirections.subsite(author))
        // The donate button must become visible on the author's page.
        until { main.window.decorView.findViewById<View>(R.id.donateButton)?.isShown == true }

        tap(main.window.decorView.findViewById<View>(R.id.donateButton))
        until { ComposeTaps.nodes(main.window.decorView).any { "Поддержать автора" in ComposeTaps.texts(it) } }
        // 50 is below the 100 minimum given in the error text.
        ComposeTaps.type(main.window.decorView, "50")
        idle(5)
        ComposeTaps.tap(main.window.decorView, "Далее")
        // The error opens as an extra window, so the newest window is the one checked and
        // dismissed.
        until { ComposeTaps.windows().size > 1 }
        val error = ComposeTaps.windows().last()
        assertTrue("Сумма — от 100 до 10 000 ₽" in ComposeTaps.nodes(error).flatMap { ComposeTaps.texts(it) })
        ComposeTaps.tap(error, "OK")
        idle(5)
        // A sum inside the range passes validation and goes on to payment.
        ComposeTaps.type(main.window.decorView, "500")
        idle(5)
        ComposeTaps.tap(main.window.decorView, "Далее")
        // The stub server refuses payments. The refusal is shown and the reader stays on the
        // author's page.
        until { shownText("Payments are not accepted by this server") != null }
        assertEquals(R.id.subsiteFragment, nav.currentDestination!!.id)

        // Opens the author's post by its id.
        nav.navigate(GraphsDirections.entry(EntryKey(post, "")))
        // the donated reaction, last in the post's reactions
        until { find<EntryFragment>(main)?.listAdapter?.items.orEmpty().filterIsInstance<EntryBottomListItem>()
            .any { item -> item.data.reactionList.any { it.id == Int.MAX_VALUE } } }
    }

    /**
     * Launches the app and lets it settle before each test's steps.
     */
    private fun launch(): Main = StartSteps.launch().also { idle(20) }
}
