package ru.galnelio.osnova.mvvm.fragment.entry

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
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
import ru.galnelio.core_common.view.snackbar.CustomSnackbarContentLayout
import ru.galnelio.core_configuration.BuildConfiguration
import ru.galnelio.core_configuration.FlavorConfigurationImpl
import ru.galnelio.feature_storage_preferences_impl.SharedPreferenceStorage
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.Main
import ru.galnelio.osnova.R
import ru.galnelio.osnova.devicetoken.DeviceTokenManager
import ru.galnelio.osnova.di.SdkModule
import ru.galnelio.osnova.modules.entries.EntryKey
import ru.galnelio.osnova.mvvm.fragment.MainFragment
import ru.galnelio.osnova.sdk.model.blocks.BlockDto
import ru.galnelio.osnova.sdk.model.editor.EditorPostRequestDto
import ru.galnelio.osnova.start.StartHost
import ru.galnelio.osnova.view.listitem.entry.screen.PostTopListItem
import ru.galnelio.stub.api.ApiServer

/**
 * The post screen as the app opens it: tapping the author's name in the post header opens the author's profile, and a post action's
 * snackbar (the delegate's) is shown on the screen.
 */
@RunWith(RobolectricTestRunner::class)
class PostScreenTapsTest {
    companion object {
        lateinit var server: ApiServer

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

    @After fun stopPlayer() = StartHost.stopMusicService()

    @Test
    fun headerAuthorOpensTheProfileAndDelegateSnackbarShows() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val storage = SharedPreferenceStorage(app)
        val tokens = DeviceTokenManager(storage)
        val api = SdkModule.provideApi(app, SdkModule.provideJson(), FlavorConfigurationImpl(BuildConfiguration()), tokens, storage)
        api.methodsV3.authEmailRegister("ann@mail.example", "pw", "ann")
        tokens.saveAuthData(api.methodsV3.authEmailConfirm(server.mailbox("ann@mail.example")).data!!)
        val me = api.methodsV2.subsiteMe().result!!.id
        val text = BlockDto("text", false, data = buildJsonObject { put("text", JsonPrimitive("Hi")) })
        val id = api.methodsV2.updateEditorPost(EditorPostRequestDto(title = "First", userId = me.toLong(), subsiteId = me.toLong(),
            isAdult = false, entry = EditorPostRequestDto.PostDto(listOf(text)))).result!!.post.id!!.toInt()
        api.methodsV2.publishPost(id.toLong())

        StartHost.bindMusicService(app)
        val main = Robolectric.buildActivity(Main::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        idle(20)
        val nav = find<MainFragment>(main.supportFragmentManager)!!.navController
        nav.navigate(GraphsDirections.entry(EntryKey(id, "")))
        idle(40)
        val screen = find<EntryFragment>(main.supportFragmentManager)!!
        val header = screen.listAdapter.items.filterIsInstance<PostTopListItem>().single()
        val parent = FrameLayout(main).also { (main.window.decorView as ViewGroup).addView(it) }
        val holder = header.createViewHolder(parent).also { parent.addView(it.itemView) }
        header.onBind(holder)

        holder.itemView.findViewById<View>(R.id.authorName).performClick()
        idle(20)
        assertEquals(R.id.subsiteFragment, nav.currentDestination!!.id)
        assertEquals(me, nav.currentBackStackEntry!!.arguments!!.getInt("subsiteId"))

        nav.popBackStack()
        idle(20)
        screen.model.dismissSourceSheet()
        idle(10)
        assertTrue(views(main.window.decorView).any { it is CustomSnackbarContentLayout })
    }

    private fun idle(times: Int) = repeat(times) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }

    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private inline fun <reified T> find(fm: FragmentManager): T? = fragments(fm).firstNotNullOfOrNull { it as? T }

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
}
