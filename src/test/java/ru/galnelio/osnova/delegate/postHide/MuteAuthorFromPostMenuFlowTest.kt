/*
 * Runs the hide-author flow against a local stub ApiServer. Users register by email and publish
 * through the real API client, Bob signs in, and a PostHideDelegateImpl built by InjectGraph
 * drives the hide dialog and the warning. Results are read back from the server's ignored list and
 * feed and from the database, and then the blocked-users screen model unmutes the author. Work
 * runs on Dispatchers.IO, so the checks poll with until instead of awaiting.
 */
package ru.galnelio.osnova.delegate.postHide

import android.app.Application
import android.graphics.Point
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.galnelio.core_configuration.BuildConfiguration
import ru.galnelio.core_configuration.FlavorConfigurationImpl
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.feature_analytics_impl.AnalyticsManagerImpl
import ru.galnelio.feature_analytics_impl.ScreenHitHandlerImpl
import ru.galnelio.feature_analytics_impl.TimeSpentTrackerImpl
import ru.galnelio.feature_analytics_impl.usecase.SendScreenHitAnalyticsUseCase
import ru.galnelio.feature_analytics_impl.usecase.SendTimeSpentAnalyticsUseCase
import ru.galnelio.feature_analytics_impl.delegate.ScreenHitDelegateImpl
import ru.galnelio.feature_analytics_impl.usecase.SendShareHitAnalyticsUseCase
import ru.galnelio.feature_storage_preferences_impl.SharedPreferenceStorage
import ru.galnelio.osnova.InjectGraph
import ru.galnelio.osnova.common.dialogs.WarningDialog
import ru.galnelio.osnova.datasource.editor.EditorRemoteDataSourceImpl
import ru.galnelio.osnova.db.AppDatabase
import ru.galnelio.osnova.devicetoken.DeviceTokenManager
import ru.galnelio.osnova.di.SdkModule
import ru.galnelio.osnova.di.features.DynamicColorsModule
import ru.galnelio.osnova.di.impl.analytics.AnalyticsServiceImpl
import ru.galnelio.osnova.mapper.SubsiteV2Mapper
import ru.galnelio.osnova.modules.auth.AuthImpl
import ru.galnelio.osnova.mvvm.preference.ignoredusers.PreferencesBlockedUsersModel
import ru.galnelio.osnova.sdk.model.blocks.BlockDto
import ru.galnelio.osnova.sdk.model.editor.EditorPostRequestDto
import ru.galnelio.osnova.usecase.blacklist.IgnoredSubsitesUseCase
import ru.galnelio.osnova.usecase.notification.RemoveNotificationsUseCase
import ru.galnelio.osnova.usecase.subsite.SubsiteMuteUseCase
import ru.galnelio.osnova.view.listitem.UserWithMenuListItem
import ru.galnelio.stub.api.ApiServer

/**
 * Hiding an author from a post's menu (the post menu's hide dialog, the warning, the 6 s undo time) mutes
 * the author: their posts leave the feed and they are on the ignored list, from which the blocked-users
 * screen unblocks them again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MuteAuthorFromPostMenuFlowTest {
    /**
     * Port 0 lets the stub server choose a free port. Field initializers run in order, so the
     * property is set before provideApi runs below.
     */
    private val server = ApiServer.start(0).also { System.setProperty("osnova.server", it.url()) }
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val storage = SharedPreferenceStorage(context)
    private val tokens = DeviceTokenManager(storage)
    private val flavor = FlavorConfigurationImpl(BuildConfiguration())
    private val json = SdkModule.provideJson()
    private val api = SdkModule.provideApi(context, json, flavor, tokens, storage)
    private val db = AppDatabase.buildDatabase(context, json)
    /**
     * SupervisorJob keeps one failing child from cancelling the delegates' other coroutines.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @After fun stop() {
        // The scope is cancelled first, so no background coroutine still calls the server or the
        // database while they shut down.
        scope.cancel()
        System.clearProperty("osnova.server")
        server.stop()
        db.close()
    }

    /**
     * Polls done every 20 ms and drains the Robolectric main looper between polls, so work posted
     * to the main thread runs. It fails with a timeout after 15 s.
     */
    private suspend fun until(done: suspend () -> Boolean) = withTimeout(15000) {
        while (!done()) { shadowOf(Looper.getMainLooper()).idle(); delay(20) }
    }

    /** Signs [name] up and publishes one post as them: their id and the post's. */
    private suspend fun publishAs(name: String): Pair<Int, Int> {
        val mail = "${name.lowercase()}@mail.example"
        api.methodsV3.authEmailRegister(mail, "pw", name)
        // Saving the confirmed auth data makes later calls act as this user. Whoever registered
        // last is therefore the acting user, so bobSignedIn must run after every publishAs.
        tokens.saveAuthData(api.methodsV3.authEmailConfirm(server.mailbox(mail)).data!!)
        val author = api.methodsV2.subsiteMe().result!!.id
        val text = BlockDto("text", false, data = buildJsonObject { put("text", JsonPrimitive("Hi")) })
        val editor = EditorRemoteDataSourceImpl(api)
        // The post is saved first through updatePost and then published by the id that call
        // returns.
        val postId = editor.updatePost(EditorPostRequestDto(title = "First", userId = author.toLong(), subsiteId = author.toLong(),
            isAdult = false, entry = EditorPostRequestDto.PostDto(listOf(text)))).getOrThrow().post.id!!
        editor.publishPost(postId.toLong()).getOrThrow()
        return author to postId.toInt()
    }

    /** Bob, signed in, and the graph that his post menu's hide delegate comes from. */
    private suspend fun bobSignedIn(): Pair<AuthImpl, InjectGraph> {
        api.methodsV3.authEmailRegister("bob@mail.example", "pw", "Bob")
        tokens.saveAuthData(api.methodsV3.authEmailConfirm(server.mailbox("bob@mail.example")).data!!)

        // This first graph has no auth. It is enough to build AuthImpl's mapper and use case, and
        // the graph returned below adds auth, analytics, the analytics service and dynamic
        // resources.
        val base = InjectGraph(db, json, api, Dispatchers.IO as CoroutineDispatcher, storage, tokens, scope)
        val auth = AuthImpl(json, api, storage, base.get(SubsiteV2Mapper::class.java), tokens, scope, base.get(RemoveNotificationsUseCase::class.java))
        auth.updateUserInfo()
        // The signed-in state is polled for up to 5 s, since updateUserInfo may finish in the
        // background.
        withTimeout(5000) { while (!auth.isLoggedIn) delay(10) }
        val service = AnalyticsServiceImpl(api, json)
        val analytics = AnalyticsManagerImpl(scope, storage, flavor, SendShareHitAnalyticsUseCase(Dispatchers.IO, service))
        return auth to InjectGraph(db, json, api, Dispatchers.IO as CoroutineDispatcher, storage, tokens, scope, auth, analytics, service,
            DynamicColorsModule().provideDynamicResources(json, storage, scope))
    }

    /** The hide delegate of a post menu; [hidden] gets each change of what it hides. */
    private fun InjectGraph.postMenu(hidden: MutableList<PostHideDelegate.HiddenPosts> = mutableListOf()) =
        get(PostHideDelegateImpl::class.java).also { menu ->
            with(menu as PostHideDelegate) { observeEvents(scope, object : PostHideDelegate.Callback {
                // The delegate calls this from coroutines in scope, so the list can be written off
                // the test thread.
                override fun onHiddenPostsChanged(posts: PostHideDelegate.HiddenPosts) { hidden += posts }
            }) }
        }

    /** The post menu's hide dialog, with [type] picked; hiding an author is confirmed in the warning. */
    private suspend fun hide(menu: PostHideDelegateImpl, postId: Int, type: PostHideDelegate.Type) {
        // The collector is started UNDISPATCHED so it is already waiting when hidePost emits. If
        // the flow does not replay, a later collector would miss the request.
        val dialog = scope.async(start = CoroutineStart.UNDISPATCHED) { menu.requestDialogs.first() }
        menu.hidePost(postId)
        assertEquals(PostHideDelegate.RequestDialog(postId, false), dialog.await())
        // Other hide types end at the type choice, and only HIDE_AUTHOR_POSTS goes on to the
        // warning.
        if (type != PostHideDelegate.Type.HIDE_AUTHOR_POSTS) return menu.onHideTypeSelected(type)
        // Collection starts before onHideTypeSelected for the same reason as the dialog above.
        val warning = scope.async(start = CoroutineStart.UNDISPATCHED) { menu.actionEvents.first() }
        menu.onHideTypeSelected(type)
        warning.await()
        // After the positive button, the mute reaches the server only once the undo time has run,
        // which is why callers poll.
        menu.onWarningDialogButtonClick(WarningDialog.Button.POSITIVE)
    }

    /**
     * Reads the "new"/"recent" feed as raw JSON and matches each item's data.id. Items without
     * that shape do not match because of the safe calls.
     */
    private suspend fun inFeed(postId: Int) =
        api.methodsV2.feed("new", "recent", null).result!!.items.any { it.data?.jsonObject?.get("id")?.jsonPrimitive?.int == postId }

    @Test
    fun hiddenAuthorIsMutedListedAndUnblocked() = runBlocking {
        val (ann, postId) = publishAs("Ann")
        val (auth, graph) = bobSignedIn()

        hide(graph.postMenu(), postId, PostHideDelegate.Type.HIDE_AUTHOR_POSTS)
        // Waits out the undo time until the server lists some ignored subsite.
        until { api.methodsV2.ignoresSubsites().result!!.isNotEmpty() }
        assertEquals(listOf(ann), api.methodsV2.ignoresSubsites().result!!.map { it.id })
        assertFalse(inFeed(postId))

        val screen = PreferencesBlockedUsersModel(graph.get(IgnoredSubsitesUseCase::class.java), graph.get(SubsiteMuteUseCase::class.java),
            ScreenHitDelegateImpl(ScreenHitHandlerImpl(scope, graph.get(SendScreenHitAnalyticsUseCase::class.java),
                TimeSpentTrackerImpl(scope, graph.get(SendTimeSpentAnalyticsUseCase::class.java)))))
        val lists = mutableListOf<List<ListItem>>()
        // Collection starts before provideIgnoredUsers emits. It runs in runBlocking's scope, so
        // it must be cancelled at the end or runBlocking never returns.
        val watching = launch(start = CoroutineStart.UNDISPATCHED) { screen.listItems.collect { lists += it } }
        screen.provideIgnoredUsers()
        until { lists.isNotEmpty() }
        val row = lists.last().filterIsInstance<UserWithMenuListItem>().single().data
        assertEquals("Ann", row.name)
        // The muted list is also stored in the database under a key built from Bob's subsite id.
        assertEquals(listOf(ann), db.subsiteDao.getAll("subsites-muted-${auth.subsiteId}").map { it.id })
        // The menu click on Ann's row comes before unmuteSubsite, which is called with no id.
        row.listener.onMenuClick(ann, Point())
        screen.unmuteSubsite()
        until { lists.size > 1 }
        // After unmuting, the screen's list drops to a single item, and the ignored list on the
        // server is empty.
        assertEquals(1, lists.last().size)
        assertEquals(emptyList<Int>(), api.methodsV2.ignoresSubsites().result!!.map { it.id })
        // Ends the collector so runBlocking can finish.
        watching.cancel()
    }

    @Test
    fun aPostHiddenBeforeAnAuthorIsMutedAsAPost() = runBlocking {
        val (_, first) = publishAs("Ann")
        val (carl, second) = publishAs("Carl")
        val (_, graph) = bobSignedIn()

        // The second hide comes within the first one's 6 s countdown.
        val hidden = CopyOnWriteArrayList<PostHideDelegate.HiddenPosts>()
        // The CopyOnWriteArrayList lets until read it while the delegate's coroutines append to
        // it.
        val menu = graph.postMenu(hidden)
        hide(menu, first, PostHideDelegate.Type.HIDE_POST)
        // Waits until the delegate reports the first post as hidden before starting the second
        // hide.
        until { hidden.lastOrNull()?.contentIds == listOf(first) }
        hide(menu, second, PostHideDelegate.Type.HIDE_AUTHOR_POSTS)
        until { !inFeed(first) && !inFeed(second) }
        // Only Carl is muted: the earlier hide stays a post hide and does not mute Ann, though
        // both posts have left the feed.
        assertEquals(listOf(carl), api.methodsV2.ignoresSubsites().result!!.map { it.id })
    }
}
