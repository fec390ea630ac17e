package ru.galnelio.osnova.mvvm.subsite

import android.view.View
import com.google.android.material.card.MaterialCardView
import androidx.navigation.NavController
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.galnelio.core_common.view.button.StateButton
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.Main
import ru.galnelio.osnova.R
import ru.galnelio.osnova.common.dialogs.WarningDialog
import ru.galnelio.osnova.mvvm.fragment.MainFragment
import ru.galnelio.osnova.mvvm.subsite.SubsiteViewModel.SubsiteState
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.start.ComposeTaps
import ru.galnelio.osnova.start.StartHost
import ru.galnelio.osnova.start.StartSteps
import ru.galnelio.osnova.start.StartSteps.idle
import ru.galnelio.osnova.start.StartSteps.tap
import ru.galnelio.osnova.start.StartSteps.until

/**
 * Another user's page, opened from the app's start: its Plus gift button opens the gift screen, whose payment is refused (nothing is
 * paid here); Subscribe turns new-post notices on with the subscription, so the bell shows on, and the bell's tap turns them off;
 * Block in the page's menu asks in a warning dialog and blocks the user on confirm, and the menu then reads Разблокировать.
 */
@RunWith(RobolectricTestRunner::class)
class GiftAndBellOnAUsersPageTest {
    companion object {
        @JvmStatic @BeforeClass fun start() = StartHost.startServer()

        @JvmStatic @AfterClass fun stop() = StartHost.stopServer()
    }

    private lateinit var main: Main

    @Before fun newProcess() = StartSteps.newProcess()

    @After fun stopPlayer() = StartHost.stopMusicService()

    @Test
    fun giftButtonOpensTheGiftScreenWhosePaymentIsRefused() {
        val bob = id(StartHost.signUp("bob", StartHost.otherDevice("bob")))
        StartHost.signUp("cat")
        val nav = openPage(bob)
        until { page().findViewById<View>(R.id.giftPlusButton)?.let { it.isShown && it.height > 0 } == true }
        tap(page().findViewById(R.id.giftPlusButton))
        until { ComposeTaps.nodes(page()).any { "Подписка Plus для bob" in ComposeTaps.texts(it) } }

        ComposeTaps.tap(page(), "Подарить за 2700 ₽")
        idle(20)
        assertEquals(R.id.giftPlusFragment, nav.currentDestination!!.id)
        assertNotEquals(true, runBlocking { StartHost.api().methodsV2.subsite(bob).result!!.isPlus })
    }

    @Test
    fun subscribingShowsTheBellOnAndItsTapTurnsNewPostNoticesOff() {
        val dan = id(StartHost.signUp("dan", StartHost.otherDevice("dan")))
        StartHost.signUp("eve")
        openPage(dan)
        val bell = { (StartSteps.views(page()).firstOrNull { it.id == R.id.subscribeButton } as StateButton?)?.state?.id }
        until { bell() == SubsiteState.SUBSCRIBE.id }
        tap(page().findViewById(R.id.subscribeButton))
        until { bell() == SubsiteState.TURN_ON_NOTIFICATIONS.id }
        assertEquals(true, runBlocking { StartHost.api().methodsV2.subsite(dan).result!!.isSubscribedToNewPosts })

        tap(page().findViewById(R.id.subscribeButton))
        until { bell() == SubsiteState.TURN_OFF_NOTIFICATIONS.id }
        assertEquals(false, runBlocking { StartHost.api().methodsV2.subsite(dan).result!!.isSubscribedToNewPosts })
    }

    @Test
    fun blockInThePagesMenuAsksAndBlocksOnConfirm() {
        val fay = id(StartHost.signUp("fay", StartHost.otherDevice("fay")))
        val gus = StartHost.signUp("gus")
        openPage(fay)
        // The toolbar's right icon opens the page's menu once the page has loaded.
        fun icons() = StartSteps.find<SubsiteFragment>(main)?.view?.let { StartSteps.views(it.findViewById(R.id.toolbar)) }.orEmpty().filter { it is MaterialCardView && it.isShown }
        fun menuIcon() = icons().maxBy { IntArray(2).also(it::getLocationOnScreen)[0] }
        until { icons().size == 2 }
        tap(menuIcon())
        StartSteps.tapText(RuntimeEnvironment.getApplication().getString(R.string.subsite_menu_block))
        until { StartSteps.find<WarningDialog>(main)?.dialog?.isShowing == true }
        tap(StartSteps.find<WarningDialog>(main)!!.dialog!!.window!!.decorView.findViewById(R.id.positiveTextButton))
        until { runBlocking { gus.methodsV2.subsite(fay).result!!.isMuted } }
        // The menu then offers to unblock, in the app's language.
        until { StartSteps.shownText(RuntimeEnvironment.getApplication().getString(R.string.subsite_menu_block)) == null }
        tap(menuIcon())
        until { StartSteps.shownText("Разблокировать") != null }
    }

    private fun page() = main.window.decorView

    private fun id(api: API) = runBlocking { api.methodsV2.subsiteMe().result!!.id }

    // The user's page, opened from the app's start as a tap on their name opens it.
    private fun openPage(id: Int): NavController {
        main = StartSteps.launch()
        idle(20)
        return StartSteps.find<MainFragment>(main)!!.navController.apply { navigate(GraphsDirections.subsite(id)) }
    }
}
