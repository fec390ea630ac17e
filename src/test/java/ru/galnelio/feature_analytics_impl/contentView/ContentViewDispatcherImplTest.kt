/*
 * Runs the content-view dispatcher, wired exactly as AnalyticsModule provides it, against a local
 * stub ApiServer. The test first registers an account, confirming it with the code from the
 * server's mailbox, and then creates and publishes a post. It adds two view snapshots of that post
 * under one key, waits for add() to store them, and flushes. The post's view counter on the server
 * must reach exactly one and stay there.
 */
package ru.galnelio.feature_analytics_impl.contentView

import android.content.Context
import android.view.View
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galnelio.core_configuration.BuildConfiguration
import ru.galnelio.core_configuration.FlavorConfigurationImpl
import ru.galnelio.feature_analytics.model.ContentKey
import ru.galnelio.feature_analytics.model.ContentModel
import ru.galnelio.feature_analytics.model.ContentSnapshotModel
import ru.galnelio.feature_storage_preferences_impl.SharedPreferenceStorage
import ru.galnelio.osnova.devicetoken.DeviceTokenManager
import ru.galnelio.osnova.di.AnalyticsModule
import ru.galnelio.osnova.di.SdkModule
import ru.galnelio.osnova.di.impl.analytics.AnalyticsServiceImpl
import ru.galnelio.osnova.sdk.model.editor.EditorPostRequestDto
import ru.galnelio.stub.api.ApiServer

/** Feed views as AnalyticsModule wires them: views of one post collected, sent on flush, counted once by the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ContentViewDispatcherImplTest {
    /**
     * Starts the stub server and puts its URL into the osnova.server property. stop() clears the
     * property and shuts the server down after each test.
     */
    private val server = ApiServer.start(0).also { System.setProperty("osnova.server", it.url()) }
    /**
     * With a SupervisorJob, one failing child does not cancel the others. The whole scope is
     * cancelled in stop().
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @After fun stop() {
        scope.cancel()
        System.clearProperty("osnova.server")
        server.stop()
    }

    @Test
    fun viewsOfAPostAreSentOnceOnFlush() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val storage = SharedPreferenceStorage(context)
        val tokens = DeviceTokenManager(storage)
        val json = SdkModule.provideJson()
        val api = SdkModule.provideApi(context, json, FlavorConfigurationImpl(BuildConfiguration()), tokens, storage)
        api.methodsV3.authEmailRegister("ann@mail.example", "pw", "Ann")
        // The confirmation code is read from the stub server's mailbox for the registered address.
        // The returned auth data is saved in the token manager that the API was built with.
        tokens.saveAuthData(api.methodsV3.authEmailConfirm(server.mailbox("ann@mail.example")).data!!)
        // The account's own subsite id serves as both the user and the subsite of the new post.
        val me = api.methodsV2.subsiteMe().result!!.id.toLong()
        val id = api.methodsV2.updateEditorPost(EditorPostRequestDto(title = "First", userId = me, subsiteId = me,
            isAdult = false, entry = EditorPostRequestDto.PostDto(emptyList()))).result!!.post.id!!
        api.methodsV2.publishPost(id)

        val module = AnalyticsModule()
        val service = AnalyticsServiceImpl(api, json)
        // Both the dispatcher and its time-spent tracker send through the same
        // AnalyticsServiceImpl, on the IO dispatcher and the test's scope.
        val views = module.provideContentViewDispatcher(scope, module.provideSendContentViewsUseCase(Dispatchers.IO, service),
            module.provideTimeSpentTracker(scope, module.provideSendTimeSpentAnalyticsUseCase(Dispatchers.IO, service)))
        // Describes a POST seen in "feed". The same model is reused for both snapshots.
        val seen = ContentModel(ContentKey.POST, "feed", 0, id, null, null, null, null)
        views.add("feed-$id", ContentSnapshotModel(100, 50, seen, View(context)))
        views.add("feed-$id", ContentSnapshotModel(100, 80, seen, View(context))) // same key: one view
        delay(500) // add() stores on the app scope
        views.flush()
        // Polls the server every 20 ms, for up to 5 seconds, until the post's view count leaves 0.
        withTimeout(5000) { while (api.methodsV2.content(id).result!!.counters!!.views == 0) delay(20) }
        // Gives a possible second send time to arrive, so the check below catches a count of 2 as
        // well as a missing view.
        delay(300)
        assertEquals(1, api.methodsV2.content(id).result!!.counters!!.views)
    }
}
