/*
 * Builds DiscoverySearchViewModel without the app's DI. A list of given objects grows step by
 * step, and InjectGraph resolves constructor needs from it; some objects come from calling DI
 * module methods reflectively. The first test seeds the stub server with one account and 25
 * published posts, submits a query and collects combinedState. It checks the blogs, the first page
 * of posts newest first, and the full list after launchPostsSearch. The second test runs DiffUtil
 * over two posts-title items and expects a colour change to come out as one change in place.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch

import android.app.Application
import android.os.Looper
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.test.core.app.ApplicationProvider
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.galnelio.osnova.delegate.navigation.NavigationEventBusImpl
import ru.galnelio.core_common.delegate.snackbar.SnackbarDelegateImpl
import ru.galnelio.core_configuration.BuildConfiguration
import ru.galnelio.core_configuration.FlavorConfigurationImpl
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.feature_analytics_impl.AnalyticsManagerImpl
import ru.galnelio.feature_analytics_impl.usecase.SendShareHitAnalyticsUseCase
import ru.galnelio.feature_storage_preferences_impl.SharedPreferenceStorage
import ru.galnelio.core_utils.text.Text
import ru.galnelio.osnova.InjectGraph
import ru.galnelio.osnova.R
import ru.galnelio.osnova.adapter.DiffUtilCallback
import ru.galnelio.feature_avatar_impl.AvatarProviderImpl
import ru.galnelio.feature_text_parser_api.listener.LinkClickResolver
import ru.galnelio.osnova.di.ReactionModule
import ru.galnelio.osnova.di.features.BadgesFeatureModule
import ru.galnelio.osnova.di.features.PaymentFeatureModule
import ru.galnelio.osnova.di.features.SearchFeatureModule
import ru.galnelio.osnova.di.features.TextParserModule
import ru.galnelio.osnova.di.impl.badges.BadgeSettingsImpl
import ru.galnelio.osnova.di.impl.reaction.ReactionDelegateImpl
import ru.galnelio.osnova.datasource.editor.EditorRemoteDataSourceImpl
import ru.galnelio.osnova.db.AppDatabase
import ru.galnelio.osnova.devicetoken.DeviceTokenManager
import ru.galnelio.osnova.di.AppModule
import ru.galnelio.osnova.di.CoroutinesScopesModule
import ru.galnelio.osnova.di.SdkModule
import ru.galnelio.osnova.di.features.DynamicColorsModule
import ru.galnelio.osnova.di.impl.analytics.AnalyticsServiceImpl
import ru.galnelio.osnova.di.impl.post.PostPlayerControlsImpl
import ru.galnelio.osnova.mapper.SubsiteV2Mapper
import ru.galnelio.osnova.modules.music.MediaItemProvider
import ru.galnelio.osnova.modules.auth.AuthImpl
import ru.galnelio.osnova.sdk.model.blocks.BlockDto
import ru.galnelio.osnova.sdk.model.editor.EditorPostRequestDto
import ru.galnelio.osnova.usecase.notification.RemoveNotificationsUseCase
import ru.galnelio.osnova.view.listitem.SubsiteItemListItem
import ru.galnelio.osnova.view.listitem.entity.titleButton.TitleButtonEntityListItem
import ru.galnelio.osnova.view.listitem.entry.feed.PostFeedHeaderListItem
import ru.galnelio.stub.api.ApiServer

/**
 * A query submitted on the Discovery search screen finds blogs (search/subsites) and posts (search/posts);
 * the view model stores them and lists them; the list's end loads the next page of posts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DiscoverySearchFlowTest {
    /**
     * Port 0 picks a free port. The URL is set in osnova.server before the api initializer below
     * runs.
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
     * An application-wide scope on IO. stop cancels it before the server stops.
     */
    private val scope = CoroutinesScopesModule.provideApplicationScope(Dispatchers.IO)

    @After fun stop() {
        scope.cancel()
        System.clearProperty("osnova.server")
        server.stop()
        db.close()
    }

    @Test
    fun submittedQueryListsFoundBlogsAndPostsAndPagesOn() = runBlocking {
        // The account is registered and confirmed through the mailbox token, and its tokens are
        // saved so that later requests act as this account.
        api.methodsV3.authEmailRegister("ann@mail.example", "pw", "Cats fan")
        tokens.saveAuthData(api.methodsV3.authEmailConfirm(server.mailbox("ann@mail.example")).data!!)
        val ann = api.methodsV2.subsiteMe().result!!.id
        val editor = EditorRemoteDataSourceImpl(api)
        // Each post gets a single text block, is saved with updatePost and is then published by
        // its new id. The ids are kept in creation order, 1st to 25th.
        val posts = (1..25).map { n ->
            val text = BlockDto("text", false, data = buildJsonObject { put("text", JsonPrimitive("About cats, part $n")) })
            // userId and subsiteId are both the account's own id, so the posts belong to the
            // account's own blog.
            editor.updatePost(EditorPostRequestDto(title = "Post $n", userId = ann.toLong(), subsiteId = ann.toLong(), isAdult = false,
                entry = EditorPostRequestDto.PostDto(listOf(text)))).getOrThrow().post.id!!.toInt().also { editor.publishPost(it.toLong()).getOrThrow() }
        }
        val service = AnalyticsServiceImpl(api, json)
        // Seeds the graph with plain objects that later constructors and module methods take. Each
        // addition below may use only what the list already holds.
        val given = mutableListOf(json, api, Dispatchers.IO as CoroutineDispatcher, storage, tokens, scope, context, service,
            AnalyticsManagerImpl(scope, storage, flavor, SendShareHitAnalyticsUseCase(Dispatchers.IO, service)), NavigationEventBusImpl(scope),
            SnackbarDelegateImpl(context), DynamicColorsModule().provideDynamicResources(json, storage, scope), AvatarProviderImpl(),
            SdkModule.provideOsnovaMethods(SdkModule.provideRetrofit(flavor, SdkModule.provideConverterFactory(json), api)))
        // A new graph is made on every call, so it sees everything added to given since the last
        // one.
        fun graph() = InjectGraph(db, *given.toTypedArray())
        // What the app's DI modules provide, built by the same module methods from what is given so far.
        fun provide(module: Any, name: String) = module.javaClass.methods.first { it.name == name }
            .let { m -> given.add(m.invoke(module, *m.parameterTypes.map { graph().get(it) }.toTypedArray())) }
        // AuthImpl is built by hand. The next line takes it as given.last(), so the two lines must
        // stay next to each other.
        given += AuthImpl(json, api, storage, graph().get(SubsiteV2Mapper::class.java), tokens, scope, graph().get(RemoveNotificationsUseCase::class.java))
        given += BadgeSettingsImpl(given.last() as AuthImpl)
        given += PaymentFeatureModule().provideTipsPayment()
        // PostPlayerControlsImpl wraps the music connection that AppModule builds, with the media
        // item provider resolved from the graph.
        given += PostPlayerControlsImpl(AppModule.provideMusicConnection(context, scope, graph().get(MediaItemProvider::class.java)))
        // The order of this list matters. provide resolves parameters from given as it stands, so
        // each entry can use only what earlier entries added.
        for ((module, name) in listOf(SearchFeatureModule() to "provideSearchLocalDataSource", SearchFeatureModule() to "provideSearchRepository",
            ReactionModule() to "provideReactionRepository", ReactionModule() to "provideReactionAssetMemoryCache",
            BadgesFeatureModule() to "provideBadgeRepository", BadgesFeatureModule() to "provideBadgeAssetMemoryCache", BadgesFeatureModule() to "provideChangeBadgeUseCase",
            BadgesFeatureModule() to "provideBadgesDelegate")) provide(module, name)
        // Link clicks do nothing in this test.
        val clicks = LinkClickResolver { }
        val settings = TextParserModule.provideMarkwonPluginSettings()
        val links = TextParserModule.provideLinkToHtmlTagPlugin()
        // The same settings object, link plugin and click resolver are passed here and to the text
        // parser and annotated string provider below.
        val markwon = with(TextParserModule) { provideMarkwon(context, provideMentionToHtmlTagPlugin(), provideSurroundingPTagsRemoverPlugin(),
            provideHashtagToHtmlTagPlugin(settings), provideHtmlPlugin(), provideAnchorTagKeyAdderPlugin(), links, provideNewLineReplacerPlugin(),
            provideEndNewLineRemoverPlugin(), provideCustomCorePlugin(AppModule.provideThemeResourceProvider(context), clicks)) }
        given += TextParserModule.provideTextParser(markwon, settings, links, TextParserModule.provideAnnotatedStringProvider(markwon, clicks))
        // The reaction delegate is resolved only once the parser and the module-made objects above
        // are in given.
        given += graph().get(ReactionDelegateImpl::class.java)
        // The view model comes last and is built from everything given.
        val vm = graph().get(DiscoverySearchViewModel::class.java)

        var shown = emptyList<ListItem>()
        // UNDISPATCHED starts the collection at once, before the query is submitted, so no
        // emission is missed. shown always holds the latest list.
        val watching = launch(start = CoroutineStart.UNDISPATCHED) { vm.combinedState.collect { shown = it } }
        val postIds = { shown.filterIsInstance<PostFeedHeaderListItem>().map { it.contentId } }
        // Polls every 20 ms for up to 15 s and idles the main looper each round so that
        // main-thread posts run.
        suspend fun until(done: () -> Boolean) = withTimeout(15000) {
            while (!done()) { shadowOf(Looper.getMainLooper()).idle(); delay(20) }
        }
        vm.onSearchQueryChanged("cats")
        vm.onSubmitSearchClicked()
        // Waits for both listed posts and the screen state Result(false), because the two can
        // arrive at different times.
        until { postIds().isNotEmpty() && vm.screenState.value == DiscoverySearchViewModel.State.Result(false) }
        // The single blog found is the seeded account's own.
        assertEquals(listOf(ann.toLong()), shown.filterIsInstance<SubsiteItemListItem>().map { it.data.state.id })
        // Newest first, 20 per page. Of 25 posts in creation order, the first page holds the 25th
        // down to the 6th.
        assertEquals(posts.reversed().take(20), postIds())

        // Asks for the next page, as reaching the list's end would. After that all 25 posts are
        // listed, still newest first.
        vm.launchPostsSearch()
        until { postIds().size == posts.size }
        assertEquals(posts.reversed(), postIds())
        // runBlocking waits for its children, so the collection is cancelled to let the test
        // return.
        watching.cancel()
    }

    @Test
    fun aChosenFilterRebindsThePostsTitleInItsColour() {
        // The posts title as buildItems makes it: same key, tinted once a filter other than the default is chosen.
        fun title(color: Int) = TitleButtonEntityListItem(TitleButtonEntityListItem.Data(R.string.discovery_posts_button.toString(),
            Text.Resource(R.string.discovery_posts_button), R.drawable.filter16, titleColor = color))
        val changed = mutableListOf<Int>()
        // The old and new lists differ only in titleColor. DiffUtilCallback treats them as the
        // same item with changed content, so exactly one onChanged at position 0 is expected and
        // no insert or remove.
        DiffUtil.calculateDiff(DiffUtilCallback(0, CopyOnWriteArrayList(listOf(title(R.color.text_secondary_strong))), listOf(title(R.color.colored))))
            .dispatchUpdatesTo(object : ListUpdateCallback {
                override fun onInserted(position: Int, count: Int) = Unit
                override fun onRemoved(position: Int, count: Int) = Unit
                override fun onMoved(fromPosition: Int, toPosition: Int) = Unit
                // Only changes are recorded. Inserts, removes and moves are ignored here, so the
                // assertion sees nothing but change positions.
                override fun onChanged(position: Int, count: Int, payload: Any?) { changed += position }
            })
        assertEquals(listOf(0), changed)
    }
}
