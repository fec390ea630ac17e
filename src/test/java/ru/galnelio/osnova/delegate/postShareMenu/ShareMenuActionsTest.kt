/*
 * Signs Ann up on a local stub ApiServer, publishes one post, and builds a signed-in graph. It
 * then opens that post's share sheet and clicks its first and fourth items. The test passes once
 * the clipboard holds the post's url and the post reads back as favorited. The server URL property
 * is set in a field initializer before the API client is built, and @After clears it, stops the
 * server and closes the database.
 */
package ru.galnelio.osnova.delegate.postShareMenu

import android.content.ClipboardManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galnelio.core_configuration.BuildConfiguration
import ru.galnelio.core_configuration.FlavorConfigurationImpl
import ru.galnelio.feature_analytics_impl.AnalyticsManagerImpl
import ru.galnelio.feature_analytics_impl.usecase.SendShareHitAnalyticsUseCase
import ru.galnelio.feature_storage_preferences_impl.SharedPreferenceStorage
import ru.galnelio.osnova.InjectGraph
import ru.galnelio.osnova.db.AppDatabase
import ru.galnelio.osnova.db.pojo.EntryPOJO
import ru.galnelio.osnova.delegate.navigation.NavigationEventBusImpl
import ru.galnelio.osnova.delegate.postActions.PostActionsDelegateImpl
import ru.galnelio.osnova.devicetoken.DeviceTokenManager
import ru.galnelio.osnova.di.SdkModule
import ru.galnelio.osnova.di.impl.analytics.AnalyticsServiceImpl
import ru.galnelio.osnova.mapper.SubsiteV2Mapper
import ru.galnelio.osnova.modules.auth.AuthImpl
import ru.galnelio.osnova.mvvm.discovery.discoveryFeed.PostShareMenuCallback
import ru.galnelio.osnova.sdk.model.blocks.BlockDto
import ru.galnelio.osnova.sdk.model.editor.EditorPostRequestDto
import ru.galnelio.osnova.usecase.Either
import ru.galnelio.osnova.usecase.entry.EntryUseCase
import ru.galnelio.osnova.usecase.notification.RemoveNotificationsUseCase
import ru.galnelio.stub.api.ApiServer

/** The share sheet of a post: "copy" puts the post's link on the clipboard, "save" adds the post to the bookmarks. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ShareMenuActionsTest {
    /**
     * Port 0 lets the stub server choose a free port. The property is set before provideApi runs,
     * since field initializers run in order.
     */
    private val server = ApiServer.start(0).also { System.setProperty("osnova.server", it.url()) }
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val storage = SharedPreferenceStorage(context)
    private val tokens = DeviceTokenManager(storage)
    private val json = SdkModule.provideJson()
    private val flavor = FlavorConfigurationImpl(BuildConfiguration())
    private val api = SdkModule.provideApi(context, json, flavor, tokens, storage)
    private val db = AppDatabase.buildDatabase(context, json)
    /**
     * Analytics gets its own MainScope, so cancelling the test's scope at the end does not touch
     * it.
     */
    private val analytics = AnalyticsManagerImpl(MainScope(), storage, flavor, SendShareHitAnalyticsUseCase(Dispatchers.IO, AnalyticsServiceImpl(api, json)))

    @After fun stop() {
        System.clearProperty("osnova.server")
        server.stop()
        db.close()
    }

    @Test
    fun copyAndSaveFromTheShareSheet() = runBlocking {
        api.methodsV3.authEmailRegister("ann@mail.example", "pw", "ann")
        tokens.saveAuthData(api.methodsV3.authEmailConfirm(server.mailbox("ann@mail.example")).data!!)
        val me = api.methodsV2.subsiteMe().result!!.id.toLong()
        val text = BlockDto("text", false, data = buildJsonObject { put("text", JsonPrimitive("Hi")) })
        // The post is saved and published through methodsV2 directly, with the id the save
        // returns.
        val id = api.methodsV2.updateEditorPost(EditorPostRequestDto(title = "First", userId = me, subsiteId = me,
            isAdult = false, entry = EditorPostRequestDto.PostDto(listOf(text)))).result!!.post.id!!.toInt()
        api.methodsV2.publishPost(id.toLong())

        // This scope is local to the test and is cancelled at its end.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        val base = InjectGraph(db, json, api, Dispatchers.IO as CoroutineDispatcher, storage, tokens, scope)
        val auth = AuthImpl(json, api, storage, base.get(SubsiteV2Mapper::class.java), tokens, scope, base.get(RemoveNotificationsUseCase::class.java))
        auth.updateUserInfo()
        withTimeout(5000) { while (!auth.isLoggedIn) delay(10) }
        // Compared with the base graph, this one adds auth, analytics, the context and a
        // navigation bus. InjectGraph is unscoped, so every get builds fresh objects.
        val graph = InjectGraph(db, json, api, Dispatchers.IO as CoroutineDispatcher, storage, tokens, scope, auth, analytics, context,
            NavigationEventBusImpl(scope))
        val share = graph.get(PostShareMenuDelegateImpl::class.java)
        // observeState is called with the delegate as receiver. The callback routes sheet actions
        // to a PostActionsDelegateImpl.
        with(share) { share.observeState(scope, PostShareMenuCallback(graph.get(PostActionsDelegateImpl::class.java))) }
        // The collector is started UNDISPATCHED so it is already waiting when openShareMenu emits
        // the sheet state.
        val sheet = scope.async(start = CoroutineStart.UNDISPATCHED) { share.shareMenuState.first() }
        share.openShareMenu(id, PostShareMenuDelegate.Place.ISLAND)
        val (state, callbacks) = sheet.await()
        // Item 0 is expected to be "copy" and item 3 "save", so reordering the sheet breaks these
        // indexes.
        callbacks.onItemClick(state.items[0])
        callbacks.onItemClick(state.items[3])

        val clipboard = context.getSystemService(ClipboardManager::class.java)
        val entries = graph.get(EntryUseCase::class.java)
        // Both actions finish asynchronously, so this polls for up to 15 s until the clipboard is
        // set and the entry is favorited. isFavorited!! throws if the field is null.
        withTimeout(15000) { while (clipboard.primaryClip == null || !entry(entries, id).isFavorited!!) delay(20) }
        // The copied text must equal the url the entry itself reports.
        assertEquals(entry(entries, id).url, clipboard.primaryClip!!.getItemAt(0).text)
        scope.cancel()
    }

    /**
     * The cast throws when the use case returns anything but Either.Success, which fails the test.
     */
    private suspend fun entry(entries: EntryUseCase, id: Int) = (entries(EntryUseCase.Params(id, true)) as Either.Success<*>).value as EntryPOJO
}
