/*
 * Checks GetTimelineOrThrowUseCase with feed settings made by TimelineSettings.create. A published
 * post heads the NEW feed. Once the server is stopped, the MY feed comes back empty while the NEW
 * feed throws an IOException. The server, client, database and a supervisor scope for AuthImpl are
 * fields made with the test instance. @After cancels the scope, stops the server and closes the
 * database.
 */
package ru.galnelio.osnova.usecase.auth

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galnelio.core_configuration.BuildConfiguration
import ru.galnelio.core_configuration.FlavorConfigurationImpl
import ru.galnelio.feature_storage_preferences_impl.SharedPreferenceStorage
import ru.galnelio.osnova.InjectGraph
import ru.galnelio.osnova.db.AppDatabase
import ru.galnelio.osnova.devicetoken.DeviceTokenManager
import ru.galnelio.osnova.di.SdkModule
import ru.galnelio.osnova.mapper.SubsiteV2Mapper
import ru.galnelio.osnova.models.TimelineSettings
import ru.galnelio.osnova.modules.auth.AuthImpl
import ru.galnelio.osnova.sdk.enums.FeedType
import ru.galnelio.osnova.sdk.model.editor.EditorPostRequestDto
import ru.galnelio.osnova.usecase.notification.RemoveNotificationsUseCase
import ru.galnelio.stub.api.ApiServer
import java.io.IOException

/** The feed screen's load (settings as HomeFragment makes them): the server's feed, and a guest's own feed is empty without asking it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GetTimelineOrThrowUseCaseTest {
    /**
     * The server starts and its address is set as the instance is built, before the client in the
     * fields below is made, so this field must stay first.
     */
    private val server = ApiServer.start(0).also { System.setProperty("osnova.server", it.url()) }
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val storage = SharedPreferenceStorage(context)
    private val tokens = DeviceTokenManager(storage)
    private val json = SdkModule.provideJson()
    private val api = SdkModule.provideApi(context, json, FlavorConfigurationImpl(BuildConfiguration()), tokens, storage)
    private val db = AppDatabase.buildDatabase(context, json)
    /**
     * SupervisorJob keeps one failing child from cancelling the rest of what AuthImpl runs in this
     * scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @After fun stop() {
        scope.cancel()
        System.clearProperty("osnova.server")
        server.stop()
        db.close()
    }

    @Test
    fun newFeedShowsAPublishedPostAndAGuestsOwnFeedIsEmptyOffline() = runBlocking {
        val graph = InjectGraph(db, json, api, Dispatchers.IO as CoroutineDispatcher)
        val auth = AuthImpl(json, api, storage, graph.get(SubsiteV2Mapper::class.java), tokens, scope,
            graph.get(RemoveNotificationsUseCase::class.java))
        val timeline = GetTimelineOrThrowUseCase(auth, api)
        val newFeed = TimelineSettings.create(FeedType.NEW, 0, context)
        // The NEW settings must carry at least one sorting value, with exactly as many titles as
        // values.
        assertTrue(newFeed.sortingValues.isNotEmpty() && newFeed.sortingValues.size == newFeed.sortingTitles.size)
        val myFeed = TimelineSettings.create(FeedType.MY, 0, context)

        api.methodsV3.authEmailRegister("ann@mail.example", "pw", "Ann")
        // Ann's tokens go straight to the token manager, not through AuthImpl. The MY feed check
        // below expects the app still counted as not signed in.
        tokens.saveAuthData(api.methodsV3.authEmailConfirm(server.mailbox("ann@mail.example")).data!!)
        val me = api.methodsV2.subsiteMe().result!!.id.toLong()
        val id = api.methodsV2.updateEditorPost(EditorPostRequestDto(title = "First", userId = me, subsiteId = me,
            isAdult = false, entry = EditorPostRequestDto.PostDto(emptyList()))).result!!.post.id!!
        api.methodsV2.publishPost(id)
        val items = timeline(newFeed, null)!!.items
        // The post has no blocks, and its id is read from the raw JSON data of the feed's first
        // item.
        assertEquals(id.toInt(), items.first().data!!.jsonObject["id"]!!.jsonPrimitive.int)

        // With the server stopped, any request fails to connect. That is how the next two calls
        // tell a request from none.
        server.stop()
        assertEquals(0, timeline(myFeed, null)!!.items.size) // not signed in in the app: no request
        // The NEW feed does ask the server, and the failed connection comes out as an IOException,
        // not as a null result.
        assertTrue(runCatching { timeline(newFeed, null) }.exceptionOrNull() is IOException)
    }
}
