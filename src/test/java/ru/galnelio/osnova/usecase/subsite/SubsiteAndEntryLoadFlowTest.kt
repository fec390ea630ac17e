/*
 * Loads an entry and a subsite into the app's Room database through use cases from InjectGraph,
 * then checks what each gives once the server is stopped. The server, client, database and graph
 * are fields built with the test instance, so each test gets its own server. @After stops the
 * server and closes the database. signUp registers an account, confirms it with the mailed code
 * and saves its tokens.
 */
package ru.galnelio.osnova.usecase.subsite

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galnelio.core_configuration.BuildConfiguration
import ru.galnelio.core_configuration.FlavorConfigurationImpl
import ru.galnelio.feature_analytics_impl.AnalyticsManagerImpl
import ru.galnelio.feature_analytics_impl.usecase.SendShareHitAnalyticsUseCase
import ru.galnelio.feature_storage_preferences_impl.SharedPreferenceStorage
import ru.galnelio.osnova.usecase.Either
import ru.galnelio.osnova.InjectGraph
import ru.galnelio.osnova.db.AppDatabase
import ru.galnelio.osnova.db.pojo.EntryPOJO
import ru.galnelio.osnova.devicetoken.DeviceTokenManager
import ru.galnelio.osnova.di.SdkModule
import ru.galnelio.osnova.di.impl.analytics.AnalyticsServiceImpl
import ru.galnelio.osnova.sdk.model.blocks.BlockDto
import ru.galnelio.osnova.sdk.model.editor.EditorPostRequestDto
import ru.galnelio.osnova.storage.SubsitesRepo
import ru.galnelio.osnova.usecase.entry.EntryUseCase
import ru.galnelio.stub.api.ApiServer

/** An entry and a subsite loaded through the app's use cases into its database, and what happens offline. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SubsiteAndEntryLoadFlowTest {
    /**
     * The server starts and its address is set before the client and graph below are built from
     * it, so this field must stay first.
     */
    private val server = ApiServer.start(0).also { System.setProperty("osnova.server", it.url()) }
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val storage = SharedPreferenceStorage(context)
    private val tokens = DeviceTokenManager(storage)
    private val json = SdkModule.provideJson()
    private val flavor = FlavorConfigurationImpl(BuildConfiguration())
    private val api = SdkModule.provideApi(context, json, flavor, tokens, storage)
    private val db = AppDatabase.buildDatabase(context, json)
    private val graph = InjectGraph(db, json, api, Dispatchers.IO as CoroutineDispatcher,
        AnalyticsManagerImpl(MainScope(), storage, flavor, SendShareHitAnalyticsUseCase(Dispatchers.IO, AnalyticsServiceImpl(api, json))))

    @After fun stop() {
        System.clearProperty("osnova.server")
        server.stop()
        db.close()
    }

    /**
     * Returns the new account's subsite id. Each call replaces the saved tokens, so the client
     * then acts as the account signed up last.
     */
    private suspend fun signUp(name: String): Int {
        api.methodsV3.authEmailRegister("$name@mail.example", "pw", name)
        tokens.saveAuthData(api.methodsV3.authEmailConfirm(server.mailbox("$name@mail.example")).data!!)
        return api.methodsV2.subsiteMe().result!!.id
    }

    @Test
    fun anEntryIsLoadedIntoTheDatabaseAndServedFromItOffline() = runBlocking {
        val me = signUp("ann").toLong()
        val text = BlockDto("text", false, data = buildJsonObject { put("text", JsonPrimitive("Hi")) })
        val id = api.methodsV2.updateEditorPost(EditorPostRequestDto(title = "First", userId = me, subsiteId = me,
            isAdult = false, entry = EditorPostRequestDto.PostDto(listOf(text)))).result!!.post.id!!
        api.methodsV2.publishPost(id)
        val entries = graph.get(EntryUseCase::class.java)
        // This first load, with the second parameter false, runs while the server is up. The same
        // id with true still succeeds after the server stops, so that answer comes from what this
        // load stored.
        assertEquals("First", ((entries(EntryUseCase.Params(id.toInt(), false)) as Either.Success<*>).value as EntryPOJO).title)

        server.stop()
        assertEquals("First", ((entries(EntryUseCase.Params(id.toInt(), true)) as Either.Success<*>).value as EntryPOJO).title)
        // An id one past the only post was never stored and the server is gone, so this load must
        // fail.
        assertTrue(entries(EntryUseCase.Params(id.toInt() + 1, false)) is Either.Failure)
    }

    @Test
    fun subscribingIsStoredAndRolledBackWhenTheServerIsGone() = runBlocking {
        val ann = signUp("ann")
        signUp("bob")
        val subsites = graph.get(SubsitesRepo::class.java)
        // Ann's subsite is stored first, so the use case has a row to update and the checks below
        // have one to read.
        subsites.insertSubsite(api.methodsV2.subsite(ann).result!!, true)
        val subscribe = graph.get(SubsiteSubscribeUseCase::class.java)
        // The client acts as Bob, signed up last, so Bob subscribes to Ann. The stored row must
        // show subscribed with 1 subscriber, and the server must agree.
        subscribe(SubsiteSubscribeUseCase.Params(ann, true))
        assertEquals(true to 1, db.subsiteDao.get(ann)!!.let { it.isSubscribed to it.counters?.subscribers })
        assertEquals(true, api.methodsV2.subsite(ann).result!!.isSubscribed)

        server.stop()
        subscribe(SubsiteSubscribeUseCase.Params(ann, false))
        // With the server gone, the unsubscribe can't reach it, and the stored row must end as it
        // was before the call: subscribed, with 1 subscriber.
        assertEquals(true to 1, db.subsiteDao.get(ann)!!.let { it.isSubscribed to it.counters?.subscribers })
    }
}
