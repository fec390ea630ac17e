package ru.galnelio.feature_donation.mvvm.donationRegistration

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import java.time.Duration
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.Main
import ru.galnelio.osnova.R
import ru.galnelio.osnova.devicetoken.DeviceTokenManager
import ru.galnelio.osnova.di.SdkModule
import ru.galnelio.osnova.ktx.SafeClickHandler
import ru.galnelio.osnova.modules.entries.EntryKey
import ru.galnelio.osnova.mvvm.fragment.MainFragment
import ru.galnelio.osnova.mvvm.fragment.entry.EntryFragment
import ru.galnelio.osnova.sdk.model.blocks.BlockDto
import ru.galnelio.osnova.sdk.model.editor.EditorPostRequestDto
import ru.galnelio.osnova.start.ComposeTaps
import ru.galnelio.osnova.start.StartHost
import ru.galnelio.osnova.view.listitem.entry.screen.EntryBottomListItem
import ru.galnelio.stub.api.ApiServer

/**
 * Donations through the app's screens: an author registers a phone and confirms the texted code, and the profile screen that opened
 * the registration submits it; a reader then sees the donate button on that author's page and post, is told the range for a wrong sum,
 * and is refused the payment of a right one (nothing is paid here).
 */
@RunWith(RobolectricTestRunner::class)
class DonationsFromTheScreensTest {
    companion object {
        lateinit var server: ApiServer

        // Before Robolectric creates the application: its graph reads the hosts when it is built.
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

    private val app get() = RuntimeEnvironment.getApplication()

    @After fun stopPlayer() = StartHost.stopMusicService()

    @Test
    fun authorConfirmsThePhoneCodeAndTheProfileSubmitsTheRegistration() {
        signIn("bob")
        val main = launch()
        val mainFragment = find<MainFragment>(main.supportFragmentManager)!!
        mainFragment.binding.bottomNavBar.tabsView[4].view.findViewById<View>(R.id.container).performClick() // More
        idle(20)
        // Where the More tab's donations row leads an author the rules admit (RegisterDonationDelegateImpl).
        mainFragment.navController.navigate(R.id.form_donation)
        until { ComposeTaps.nodes(main.window.decorView).any { "Номер телефона" in ComposeTaps.texts(it) } }

        ComposeTaps.type(main.window.decorView, "9001234567")
        idle(5)
        ComposeTaps.tap(main.window.decorView, "Далее")
        until { ComposeTaps.nodes(main.window.decorView).any { "Код из СМС" in ComposeTaps.texts(it) } }
        ComposeTaps.type(main.window.decorView, server.mailbox("+79001234567"))
        idle(5)
        ComposeTaps.tap(main.window.decorView, "Далее")
        until { shown(main.window.decorView, "Заявка на подключение донатов отправлена") }

        assertTrue(shown(main.window.decorView, "Заявка на подключение донатов отправлена"))
        assertEquals(R.id.moreFragment, mainFragment.navController.currentDestination!!.id)
        assertTrue(runBlocking { api().methodsV2.subsiteMe().result!!.isDonationsEnabled })
    }

    @Test
    fun readerSeesDonateOnTheAuthorsPageAndPostAndIsRefusedThePayment() {
        val author = signIn("dan")
        val post = runBlocking {
            api().methodsV2.registerDonationPhoneNumber("+79007654321", false)
            api().methodsV2.confirmDonationPhoneNumber(server.mailbox("+79007654321"))
            val text = BlockDto("text", false, data = buildJsonObject { put("text", JsonPrimitive("Hi")) })
            val id = api().methodsV2.updateEditorPost(EditorPostRequestDto(title = "Dan's", userId = author.toLong(), subsiteId = author.toLong(),
                isAdult = false, entry = EditorPostRequestDto.PostDto(listOf(text)))).result!!.post.id!!.toInt()
            api().methodsV2.publishPost(id.toLong())
            id
        }
        signIn("eva")
        val main = launch()
        val nav = find<MainFragment>(main.supportFragmentManager)!!.navController
        nav.navigate(GraphsDirections.subsite(author))
        until { main.window.decorView.findViewById<View>(R.id.donateButton)?.isShown == true }

        val donateButton = main.window.decorView.findViewById<View>(R.id.donateButton)
        assertTrue(donateButton.isShown)
        donateButton.performClick()
        until { ComposeTaps.nodes(main.window.decorView).any { "Поддержать автора" in ComposeTaps.texts(it) } }
        ComposeTaps.type(main.window.decorView, "50")
        idle(5)
        ComposeTaps.tap(main.window.decorView, "Далее")
        until { ComposeTaps.windows().size > 1 }
        val error = ComposeTaps.windows().last()
        assertTrue("Сумма — от 100 до 10 000 ₽" in ComposeTaps.nodes(error).flatMap { ComposeTaps.texts(it) })
        ComposeTaps.tap(error, "OK")
        idle(5)
        ComposeTaps.type(main.window.decorView, "500")
        idle(5)
        ComposeTaps.tap(main.window.decorView, "Далее")
        until { shown(main.window.decorView, "Payments are not accepted by this server") }
        assertTrue(shown(main.window.decorView, "Payments are not accepted by this server"))
        assertEquals(R.id.subsiteFragment, nav.currentDestination!!.id)

        nav.navigate(GraphsDirections.entry(EntryKey(post, "")))
        val donate = { find<EntryFragment>(main.supportFragmentManager)?.listAdapter?.items.orEmpty().filterIsInstance<EntryBottomListItem>()
            .any { item -> item.data.reactionList.any { it.id == Int.MAX_VALUE } } } // the donated reaction, last in the post's reactions
        until(donate)
        assertTrue(donate())
    }

    private fun api() = SharedPreferenceStorage(app).let { storage ->
        SdkModule.provideApi(app, SdkModule.provideJson(), FlavorConfigurationImpl(BuildConfiguration()), DeviceTokenManager(storage), storage)
    }

    private fun signIn(name: String): Int = runBlocking {
        api().methodsV3.authEmailRegister("$name@mail.example", "pw", name)
        DeviceTokenManager(SharedPreferenceStorage(app)).saveAuthData(api().methodsV3.authEmailConfirm(server.mailbox("$name@mail.example")).data!!)
        api().methodsV2.subsiteMe().result!!.id
    }

    private fun launch(): Main {
        SafeClickHandler.lastClickTime = Long.MIN_VALUE / 2
        ComposeTaps.clearPendingFrames()
        StartHost.bindMusicService(app)
        return Robolectric.buildActivity(Main::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get().also { idle(20) }
    }

    private fun shown(root: View, text: String) = ComposeTaps.views(root).any { it is TextView && it.isShown && it.text.toString() == text }

    private fun until(done: () -> Boolean) = repeat(100) { if (!done()) idle(1) }

    private fun idle(times: Int) = repeat(times) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(30) }

    private inline fun <reified T> find(fm: FragmentManager): T? = fragments(fm).firstNotNullOfOrNull { it as? T }

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
}
