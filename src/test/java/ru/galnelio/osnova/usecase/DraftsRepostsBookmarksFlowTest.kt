/*
 * Drives three flows end to end with the app's own parts, all against a local ApiServer whose
 * address goes in the osnova.server property. An API client is built as SdkModule builds it, a
 * Room database comes from AppDatabase.buildDatabase, and an InjectGraph hands out the use cases
 * over both. Ann signs up with the mailed code and writes posts through
 * EditorRemoteDataSourceImpl. Drafts are read through a paging source, reposts are paged into Room
 * and read back as a flow, and a bookmark is toggled on a stored repost.
 */
package ru.galnelio.osnova.usecase

import android.content.Context
import androidx.paging.PagingSource
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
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
import ru.galnelio.osnova.InjectGraph
import ru.galnelio.osnova.datasource.editor.EditorRemoteDataSourceImpl
import ru.galnelio.osnova.db.AppDatabase
import ru.galnelio.osnova.db.pojo.EntryPojoMini
import ru.galnelio.osnova.devicetoken.DeviceTokenManager
import ru.galnelio.osnova.di.SdkModule
import ru.galnelio.osnova.di.impl.analytics.AnalyticsServiceImpl
import ru.galnelio.osnova.sdk.enums.FaveType
import ru.galnelio.osnova.sdk.model.blocks.BlockDto
import ru.galnelio.osnova.sdk.model.editor.EditorPostRequestDto
import ru.galnelio.osnova.usecase.draft.GetDraftsUseCase
import ru.galnelio.osnova.usecase.draft.RemoveDraftPostUseCase
import ru.galnelio.osnova.usecase.repost.GetRepostsFlowUseCase
import ru.galnelio.osnova.usecase.repost.UploadRepostsUseCase
import ru.galnelio.stub.api.ApiServer
import ru.galnelio.osnova.Either as ApiResult

/**
 * The drafts list and removing a draft, the reposts list of a post page by page into Room, and a
 * bookmark on a stored post, through the app's use cases, network layer (as SdkModule builds it)
 * and database against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DraftsRepostsBookmarksFlowTest {
    private lateinit var server: ApiServer

    @Before fun start() {
        server = ApiServer.start(0)
        System.setProperty("osnova.server", server.url())
    }

    @After fun stop() {
        System.clearProperty("osnova.server")
        server.stop()
    }

    @Test
    fun draftsListRemoveRepostsPagesAndBookmark() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val storage = SharedPreferenceStorage(context)
        val tokens = DeviceTokenManager(storage)
        val flavor = FlavorConfigurationImpl(BuildConfiguration())
        val json = SdkModule.provideJson()
        val api = SdkModule.provideApi(context, json, flavor, tokens, storage)
        val db = AppDatabase.buildDatabase(context, json)
        // The graph gets this database, Json and client, so its use cases call this server and
        // store into this database.
        val graph = InjectGraph(db, json, api, Dispatchers.IO as CoroutineDispatcher, AnalyticsManagerImpl(MainScope(), storage, flavor,
            SendShareHitAnalyticsUseCase(Dispatchers.IO, AnalyticsServiceImpl(api, json))))
        api.methodsV3.authEmailRegister("ann@mail.example", "pw-Ann", "Ann")
        // The confirm call takes the code the server put in Ann's mailbox. Saving the returned
        // auth data is what makes subsiteMe below answer as Ann.
        tokens.saveAuthData(api.methodsV3.authEmailConfirm(server.mailbox("ann@mail.example")).requireData())
        val ann = api.methodsV2.subsiteMe().result!!.id.toLong()
        val editor = EditorRemoteDataSourceImpl(api)
        val text = BlockDto("text", false, data = buildJsonObject { put("text", JsonPrimitive("Hi")) })
        // Writes a draft and returns its id; it stays a draft unless publishPost follows. With
        // repostId set, the draft reposts that post.
        fun post(title: String, repostId: Long? = null) = runBlocking {
            editor.updatePost(EditorPostRequestDto(title = title, userId = ann, subsiteId = ann, isAdult = false,
                entry = EditorPostRequestDto.PostDto(listOf(text)), repostId = repostId)).getOrThrow().post.id!!.toLong()
        }

        // drafts: the unpublished posts alone; a removed one leaves the list
        val first = post("First draft")
        val second = post("Second draft")
        // The published post is the one the reposts point at, and the first drafts check expects
        // it to be missing from the drafts.
        val original = post("Published").also { editor.publishPost(it).getOrThrow() }
        val drafts = graph.get(GetDraftsUseCase::class.java)
        // Loads one refresh page of up to 20 with no key and keeps the ids as a set, so the order
        // the server lists drafts in doesn't matter. drafts() is called each time, so each check
        // reads from a new source.
        suspend fun draftIds() = (drafts().load(PagingSource.LoadParams.Refresh(null, 20, false)) as PagingSource.LoadResult.Page<*, *>).data.map { (it as EntryPojoMini).id.toLong() }.toSet()
        assertEquals(setOf(first, second), draftIds())
        // Removing the second draft answers Success(Unit) in the app's Either, imported as
        // ApiResult, and the next listing holds only the first draft.
        assertEquals(ApiResult.Success(Unit), graph.get(RemoveDraftPostUseCase::class.java)(RemoveDraftPostUseCase.Params(second.toInt())))
        assertEquals(setOf(first), draftIds())

        // reposts: 21 of them come in two pages (20 + 1) and a third load finds nothing more
        val reposts = (1..21).map { post("Repost $it", original).also { id -> editor.publishPost(id).getOrThrow() } }
        // Each call stores one page and returns the next key. Call 1 has no key; call 2 takes call
        // 1's key; call 3 takes call 2's key and gets Success(null), meaning nothing more. These
        // results use this package's Either, not the ApiResult alias.
        val upload = graph.get(UploadRepostsUseCase::class.java)
        val key = (upload(UploadRepostsUseCase.Params(original.toInt(), null)) as Either.Success<*>).value as Int?
        val end = (upload(UploadRepostsUseCase.Params(original.toInt(), key)) as Either.Success<*>).value as Int?
        assertEquals(Either.Success<Int?>(null), upload(UploadRepostsUseCase.Params(original.toInt(), end)))
        val listed = graph.get(GetRepostsFlowUseCase::class.java)
        // Reads the first list the reposts flow emits from Room for the original post. It must
        // equal the written ids reversed, newest first.
        suspend fun stored() = (listed(original.toInt()).first() as ApiResult.Success).value
        assertEquals(reposts.reversed(), stored().map { it.id.toLong() })

        // bookmark a stored repost: the server's count and the Room row follow, and back again
        val fave = graph.get(FaveUseCase::class.java)
        val newest = reposts.last()
        // Faving the newest repost returns the server's new count 1 and the faved flag. The stored
        // row must follow: stored().first() is that repost, since the newest is listed first.
        assertEquals(ApiResult.Success(FaveUseCase.FavoriteData(1, true)), fave(FaveUseCase.Params(FaveType.ENTRY, newest, true, "post")))
        assertEquals(true to 1, stored().first().let { it.isFavorited to it.counters!!.favorites })
        // Unfaving returns count 0 and false, and the stored row turns back to not favorited.
        assertEquals(ApiResult.Success(FaveUseCase.FavoriteData(0, false)), fave(FaveUseCase.Params(FaveType.ENTRY, newest, false, "post")))
        assertEquals(false, stored().first().isFavorited)
        db.close()
    }
}
