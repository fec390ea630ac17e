package ru.galnelio.osnova.mvvm.auth.dialogs.pushPermission

import android.Manifest
import android.app.NotificationManager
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.galnelio.core_configuration.BuildConfiguration
import ru.galnelio.core_configuration.FlavorConfigurationImpl
import ru.galnelio.feature_push_dialog_impl.mvvm.PushSuggestionFragment
import ru.galnelio.feature_storage_preferences_impl.SharedPreferenceStorage
import ru.galnelio.osnova.Main
import ru.galnelio.osnova.R
import ru.galnelio.osnova.devicetoken.DeviceTokenManager
import ru.galnelio.osnova.di.SdkModule
import ru.galnelio.osnova.ktx.SafeClickHandler
import ru.galnelio.osnova.mvvm.fragment.MainFragment
import ru.galnelio.osnova.sdk.model.blocks.BlockDto
import ru.galnelio.osnova.sdk.model.editor.EditorPostRequestDto
import ru.galnelio.osnova.start.ComposeTaps
import ru.galnelio.osnova.start.StartHost
import ru.galnelio.stub.api.ApiServer

/**
 * Push opt-in as a signed-in user with notifications off meets it: the first launch offers the permission dialog with its words, and
 * subscribing to a blog from Discover suggests pushes with the title for subscriptions.
 */
@RunWith(RobolectricTestRunner::class)
class PushOptInTest {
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
    fun firstSignedInLaunchOffersThePermissionDialogAndAllowingAsksForIt() {
        val main = launchSignedIn("ann")
        val dialog = find<PushPermissionDialog>(main.supportFragmentManager)!!.requireView()
        assertEquals("Включить уведомления", dialog.findViewById<TextView>(R.id.secondText).text.toString())
        assertEquals("Не сейчас", dialog.findViewById<TextView>(R.id.firstText).text.toString())

        dialog.findViewById<View>(R.id.secondCard).performClick()
        idle(5)
        assertTrue(Manifest.permission.POST_NOTIFICATIONS in shadowOf(main).lastRequestedPermission.requestedPermissions)
    }

    @Test
    fun subscribingToABlogSuggestsPushesWithTheTitleForSubscriptions() {
        val author = signIn("bob")
        runBlocking {
            val text = BlockDto("text", false, data = buildJsonObject { put("text", JsonPrimitive("Hi")) })
            val id = api().methodsV2.updateEditorPost(EditorPostRequestDto(title = "Bob's", userId = author.toLong(), subsiteId = author.toLong(),
                isAdult = false, entry = EditorPostRequestDto.PostDto(listOf(text)))).result!!.post.id!!
            api().methodsV2.publishPost(id)
        }
        val main = launchSignedIn("cid")
        find<PushPermissionDialog>(main.supportFragmentManager)!!.requireView().findViewById<View>(R.id.firstCard).performClick()
        val tabs = find<MainFragment>(main.supportFragmentManager)!!.binding.bottomNavBar.tabsView
        tabs[1].view.findViewById<View>(R.id.container).performClick()
        repeat(100) { if (ComposeTaps.nodes(main.window.decorView).none { "Подписаться" in ComposeTaps.texts(it) }) idle(1) }

        ComposeTaps.tap(main.window.decorView, "Подписаться") // the first of Discover's top blogs
        repeat(100) { if (find<PushSuggestionFragment>(main.supportFragmentManager)?.view == null) idle(1) }
        idle(5)
        val suggestion = find<PushSuggestionFragment>(main.supportFragmentManager)!!.requireView()
        assertEquals(app.getString(R.string.push_suggestion_title_subscription), suggestion.findViewById<TextView>(R.id.title).text.toString())
    }

    private fun api() = SharedPreferenceStorage(app).let { storage ->
        SdkModule.provideApi(app, SdkModule.provideJson(), FlavorConfigurationImpl(BuildConfiguration()), DeviceTokenManager(storage), storage)
    }

    private fun signIn(name: String): Int = runBlocking {
        api().methodsV3.authEmailRegister("$name@mail.example", "pw", name)
        DeviceTokenManager(SharedPreferenceStorage(app)).saveAuthData(api().methodsV3.authEmailConfirm(server.mailbox("$name@mail.example")).data!!)
        api().methodsV2.subsiteMe().result!!.id
    }

    // The app's first launch on this device, signed in, with the app's notifications switched off.
    private fun launchSignedIn(name: String): Main {
        signIn(name)
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        SafeClickHandler.lastClickTime = Long.MIN_VALUE / 2
        ComposeTaps.clearPendingFrames()
        StartHost.bindMusicService(app)
        val main = Robolectric.buildActivity(Main::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        repeat(100) { if (find<PushPermissionDialog>(main.supportFragmentManager)?.view == null) idle(1) }
        return main
    }

    private fun idle(times: Int) = repeat(times) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(30) }

    private inline fun <reified T> find(fm: FragmentManager): T? = fragments(fm).firstNotNullOfOrNull { it as? T }

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
}
