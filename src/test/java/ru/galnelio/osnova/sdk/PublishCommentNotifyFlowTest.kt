/*
 * Runs a publish, comment and notify flow against a fresh ApiServer, with the app's objects wired
 * by hand through SdkModule and InjectGraph over Dispatchers.IO and a Room database. The acting
 * account is switched by saving that account's auth data into the DeviceTokenManager before each
 * step. The use cases, the editor data source and the v2 methods are all built from the same api
 * object. The server URL is placed in the "osnova.server" system property before each test and
 * cleared after it.
 */
package ru.galnelio.osnova.sdk

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galnelio.core_configuration.BuildConfiguration
import ru.galnelio.core_configuration.FlavorConfigurationImpl
import ru.galnelio.feature_analytics_impl.AnalyticsManagerImpl
import ru.galnelio.feature_analytics_impl.usecase.SendShareHitAnalyticsUseCase
import ru.galnelio.feature_storage_preferences_impl.SharedPreferenceStorage
import ru.galnelio.osnova.Either
import ru.galnelio.osnova.InjectGraph
import ru.galnelio.osnova.usecase.Either as UseCaseResult
import ru.galnelio.osnova.datasource.editor.EditorRemoteDataSourceImpl
import ru.galnelio.osnova.db.AppDatabase
import ru.galnelio.osnova.db.entities.DBNotification
import ru.galnelio.osnova.devicetoken.DeviceTokenManager
import ru.galnelio.osnova.di.SdkModule
import ru.galnelio.osnova.di.impl.analytics.AnalyticsServiceImpl
import ru.galnelio.osnova.sdk.model.blocks.BlockDto
import ru.galnelio.osnova.sdk.model.editor.EditorPostRequestDto
import ru.galnelio.osnova.sdk.model.error.OsnovaExceptionV3
import ru.galnelio.osnova.usecase.auth.EmailSignInUseCase
import ru.galnelio.osnova.usecase.comment.CommentCreateUseCase
import ru.galnelio.osnova.usecase.notification.GetNotificationsUseCase
import ru.galnelio.stub.api.ApiServer

/**
 * Publishing and its notification through the app's own network layer (API and Retrofit as SdkModule builds them)
 * and its Room database: sign in, publish from the editor, read the feed, comment as another
 * account, and the author's notifications are fetched and stored.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PublishCommentNotifyFlowTest {
    private lateinit var server: ApiServer

    @Before fun start() {
        // The property is set right after the server starts and before the test builds any API
        // object.
        server = ApiServer.start(0)
        System.setProperty("osnova.server", server.url())
    }

    @After fun stop() {
        // Cleared before the server stops, so that this server's URL does not carry over into the
        // next test.
        System.clearProperty("osnova.server")
        server.stop()
    }

    @Test
    fun publishedPostIsInFeedAndACommentNotifiesItsAuthor() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val storage = SharedPreferenceStorage(context)
        val tokens = DeviceTokenManager(storage)
        val flavor = FlavorConfigurationImpl(BuildConfiguration())
        val json = SdkModule.provideJson()
        val api = SdkModule.provideApi(context, json, flavor, tokens, storage)
        val v2 = SdkModule.provideOsnovaMethods(SdkModule.provideRetrofit(flavor, SdkModule.provideConverterFactory(json), api))
        val db = AppDatabase.buildDatabase(context, json)
        val graph = InjectGraph(db, json, api, Dispatchers.IO as CoroutineDispatcher, AnalyticsManagerImpl(MainScope(), storage, flavor,
            SendShareHitAnalyticsUseCase(Dispatchers.IO, AnalyticsServiceImpl(api, json))))
        val signIn = graph.get(EmailSignInUseCase::class.java)
        // Registers both accounts and confirms each one with the value that server.mailbox returns
        // for that address.
        for ((name, email) in listOf("Ann" to "ann@mail.example", "Bob" to "bob@mail.example")) {
            api.methodsV3.authEmailRegister(email, "pw-$name", name)
            api.methodsV3.authEmailConfirm(server.mailbox(email))
        }
        // Ann's email with Bob's password must fail with INVALID_USERNAME_OR_PASSWORD. The casts
        // make the test fail on any other kind of result.
        val wrong = signIn(EmailSignInUseCase.Params("ann@mail.example", "pw-Bob")) as Either.Failure
        assertEquals(OsnovaExceptionV3.Code.INVALID_USERNAME_OR_PASSWORD, (wrong.exception as OsnovaExceptionV3).code)

        // From this point the v2 and editor calls act as Ann.
        tokens.saveAuthData((signIn(EmailSignInUseCase.Params("ann@mail.example", "pw-Ann")) as Either.Success).value)
        // Ann's subsite id serves as both the user and the subsite of the draft.
        val ann = v2.subsiteMe().result!!.id.toLong()
        val editor = EditorRemoteDataSourceImpl(api)
        val text = BlockDto("text", false, data = buildJsonObject { put("text", JsonPrimitive("Hi")) })
        // The draft holds a single text block, and getOrThrow fails the test if updatePost returns
        // an error.
        val draft = editor.updatePost(EditorPostRequestDto(title = "First", userId = ann, subsiteId = ann, isAdult = false,
            entry = EditorPostRequestDto.PostDto(listOf(text)))).getOrThrow()
        val postId = draft.post.id!!
        editor.publishPost(postId.toLong()).getOrThrow()
        // The first item of the feed must be the post that was just published, which is compared
        // by its id.
        val feed = v2.feed("new", "recent", null).result!!
        assertEquals(postId.toInt(), feed.items.first().data!!.jsonObject["id"]!!.jsonPrimitive.int)

        // Switches to Bob, so that the comment comes from another account than the post's author.
        tokens.saveAuthData((signIn(EmailSignInUseCase.Params("bob@mail.example", "pw-Bob")) as Either.Success).value)
        val comment = graph.get(CommentCreateUseCase::class.java)
        assertEquals("Nice", (comment(CommentCreateUseCase.Params(postId.toInt(), "Nice", "0", null, arrayListOf())) as Either.Success).value.text)

        // Switches back to Ann, who is the one expected to receive the notification.
        tokens.saveAuthData((signIn(EmailSignInUseCase.Params("ann@mail.example", "pw-Ann")) as Either.Success).value)
        val notifications = graph.get(GetNotificationsUseCase::class.java)
        // Exactly one notification is expected, from Bob. The returned list must also equal what
        // notificationsDao holds, which shows that the fetched notifications were stored.
        val got = notifications(GetNotificationsUseCase.Params(clearAll = true, markAsRead = false, lastId = null)).value<List<DBNotification>>()
        assertEquals("Bob", got.single().user!!.name)
        assertEquals(got, db.notificationsDao.getAll())
        db.close()
    }
}

/**
 * Unwraps a Success of the use-case Either (not osnova.Either) and throws an AssertionError
 * carrying the result's toString otherwise. Because the cast to T is unchecked, a wrong type fails
 * only where the value is used.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> UseCaseResult<*>.value(): T = ((this as? UseCaseResult.Success<*>) ?: throw AssertionError(toString())).value as T
