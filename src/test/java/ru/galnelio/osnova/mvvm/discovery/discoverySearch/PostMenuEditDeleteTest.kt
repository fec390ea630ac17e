/*
 * Drives the search screen's view model against a stub API server and a real database. First a
 * user is registered, and her post is created and published. The view model is then assembled by
 * hand from the app's modules. Collaborators go into one growing list, and a fresh injection graph
 * is built from that list whenever something must be resolved, so each lookup sees everything
 * added so far. The test clicks the menu's edit and delete items, waits on the navigation bus and
 * the message stream, confirms the warning, and polls the server until the post can no longer be
 * fetched.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galnelio.core_common.delegate.snackbar.SnackbarDelegateImpl
import ru.galnelio.core_configuration.BuildConfiguration
import ru.galnelio.core_configuration.FlavorConfigurationImpl
import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.feature_analytics_impl.AnalyticsManagerImpl
import ru.galnelio.feature_analytics_impl.usecase.SendShareHitAnalyticsUseCase
import ru.galnelio.feature_avatar_impl.AvatarProviderImpl
import ru.galnelio.feature_editor_ui.mvvm.EditorFragment
import ru.galnelio.feature_storage_preferences_impl.SharedPreferenceStorage
import ru.galnelio.feature_text_parser_api.listener.LinkClickResolver
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.InjectGraph
import ru.galnelio.osnova.common.dialogs.WarningDialog
import ru.galnelio.osnova.db.AppDatabase
import ru.galnelio.osnova.delegate.navigation.NavigationEventBusImpl
import ru.galnelio.osnova.delegate.postActions.model.RemovePostWarningData
import ru.galnelio.osnova.devicetoken.DeviceTokenManager
import ru.galnelio.osnova.di.AppModule
import ru.galnelio.osnova.di.CoroutinesScopesModule
import ru.galnelio.osnova.di.ReactionModule
import ru.galnelio.osnova.di.SdkModule
import ru.galnelio.osnova.di.features.BadgesFeatureModule
import ru.galnelio.osnova.di.features.DynamicColorsModule
import ru.galnelio.osnova.di.features.PaymentFeatureModule
import ru.galnelio.osnova.di.features.SearchFeatureModule
import ru.galnelio.osnova.di.features.TextParserModule
import ru.galnelio.osnova.di.impl.analytics.AnalyticsServiceImpl
import ru.galnelio.osnova.di.impl.badges.BadgeSettingsImpl
import ru.galnelio.osnova.di.impl.post.PostPlayerControlsImpl
import ru.galnelio.osnova.di.impl.reaction.ReactionDelegateImpl
import ru.galnelio.osnova.mapper.SubsiteV2Mapper
import ru.galnelio.osnova.modules.auth.AuthImpl
import ru.galnelio.osnova.modules.entries.PostMenuItemsProvider
import ru.galnelio.osnova.modules.music.MediaItemProvider
import ru.galnelio.osnova.sdk.model.blocks.BlockDto
import ru.galnelio.osnova.sdk.model.editor.EditorPostRequestDto
import ru.galnelio.osnova.usecase.notification.RemoveNotificationsUseCase
import ru.galnelio.stub.api.ApiServer

/** The post menu of one's own post: "Edit" opens the editor on it, "Delete" asks first and, confirmed, removes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PostMenuEditDeleteTest {
    /**
     * Field initializers run in order, so the server's URL is already in the osnova.server
     * property when the API client below is built; the stop hook clears it again.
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
     * The navigation bus and other collaborators below are given this IO scope, and the stop hook
     * cancels it.
     */
    private val scope = CoroutinesScopesModule.provideApplicationScope(Dispatchers.IO)

    @After fun stop() {
        // The scope is cancelled first, so work still running on it stops before the server and
        // database it may reach are shut down.
        scope.cancel()
        System.clearProperty("osnova.server")
        server.stop()
        db.close()
    }

    @Test
    fun editOpensTheEditorOnThePostAndDeleteRemovesItAfterTheWarning() = runBlocking {
        api.methodsV3.authEmailRegister("ann@mail.example", "pw", "Ann")
        // The code found in the stub server's mailbox confirms the registration, and the returned
        // auth data goes into the same token manager the API was built with.
        tokens.saveAuthData(api.methodsV3.authEmailConfirm(server.mailbox("ann@mail.example")).data!!)
        // Ann's subsite id serves as both the author and the subsite of the post.
        val ann = api.methodsV2.subsiteMe().result!!.id.toLong()
        val text = BlockDto("text", false, data = buildJsonObject { put("text", JsonPrimitive("Hi")) })
        // The post is saved through the editor endpoint before it is published; its id is narrowed
        // to Int because the menu calls and the warning's postId are compared as Int.
        val id = api.methodsV2.updateEditorPost(EditorPostRequestDto(title = "Mine", userId = ann, subsiteId = ann, isAdult = false,
            entry = EditorPostRequestDto.PostDto(listOf(text)))).result!!.post.id!!.toInt()
        api.methodsV2.publishPost(id.toLong())

        // The search screen's view model as the app's DI builds it (see DiscoverySearchFlowTest).
        val service = AnalyticsServiceImpl(api, json)
        val navigation = NavigationEventBusImpl(scope)
        // These are ready-made collaborators. graph() reads this list anew on each call, so
        // anything appended later becomes resolvable.
        val given = mutableListOf(json, api, Dispatchers.IO as CoroutineDispatcher, storage, tokens, scope, context, service,
            AnalyticsManagerImpl(scope, storage, flavor, SendShareHitAnalyticsUseCase(Dispatchers.IO, service)), navigation,
            SnackbarDelegateImpl(context), DynamicColorsModule().provideDynamicResources(json, storage, scope), AvatarProviderImpl(),
            SdkModule.provideOsnovaMethods(SdkModule.provideRetrofit(flavor, SdkModule.provideConverterFactory(json), api)))
        fun graph() = InjectGraph(db, *given.toTypedArray())
        // This takes the module's first public method with that name, resolves each parameter type
        // from a freshly built graph, invokes the method and appends the result to the list.
        fun provide(module: Any, name: String) = module.javaClass.methods.first { it.name == name }
            .let { m -> given.add(m.invoke(module, *m.parameterTypes.map { graph().get(it) }.toTypedArray())) }
        given += AuthImpl(json, api, storage, graph().get(SubsiteV2Mapper::class.java), tokens, scope, graph().get(RemoveNotificationsUseCase::class.java))
        // This relies on the AuthImpl appended on the line before.
        given += BadgeSettingsImpl(given.last() as AuthImpl)
        given += PaymentFeatureModule().provideTipsPayment()
        given += PostPlayerControlsImpl(AppModule.provideMusicConnection(context, scope, graph().get(MediaItemProvider::class.java)))
        // The providers are called in this order, so each one's parameters can come from results
        // appended by earlier calls.
        for ((module, name) in listOf(SearchFeatureModule() to "provideSearchLocalDataSource", SearchFeatureModule() to "provideSearchRepository",
            ReactionModule() to "provideReactionRepository", ReactionModule() to "provideReactionAssetMemoryCache",
            BadgesFeatureModule() to "provideBadgeRepository", BadgesFeatureModule() to "provideBadgeAssetMemoryCache", BadgesFeatureModule() to "provideChangeBadgeUseCase",
            BadgesFeatureModule() to "provideBadgesDelegate")) provide(module, name)
        // Link clicks are ignored here.
        val clicks = LinkClickResolver { }
        val settings = TextParserModule.provideMarkwonPluginSettings()
        val links = TextParserModule.provideLinkToHtmlTagPlugin()
        // The same settings and link plugin instances go into Markwon here and into the text
        // parser below.
        val markwon = with(TextParserModule) { provideMarkwon(context, provideMentionToHtmlTagPlugin(), provideSurroundingPTagsRemoverPlugin(),
            provideHashtagToHtmlTagPlugin(settings), provideHtmlPlugin(), provideAnchorTagKeyAdderPlugin(), links, provideNewLineReplacerPlugin(),
            provideEndNewLineRemoverPlugin(), provideCustomCorePlugin(AppModule.provideThemeResourceProvider(context), clicks)) }
        given += TextParserModule.provideTextParser(markwon, settings, links, TextParserModule.provideAnnotatedStringProvider(markwon, clicks))
        given += graph().get(ReactionDelegateImpl::class.java)
        // The view model is resolved last, after every collaborator above is in the list.
        val vm = graph().get(DiscoverySearchViewModel::class.java)

        // Started undispatched, the collector subscribes to navigation events before the click, so
        // an event emitted during the click is not missed.
        val opened = async(start = CoroutineStart.UNDISPATCHED) { navigation.navigationEvents.first() }
        vm.onMenuItemClicked(id, PostMenuItemsProvider.Type.EDIT.id)
        // This fails after five seconds without an event, and the cast requires the event to carry
        // nav directions.
        val editor = withTimeout(5000) { opened.await() } as ScreenData.ByNavDirections
        // The editor should receive the post's id as a Long, with both other fields 0.
        assertEquals(EditorFragment.Data(id.toLong(), 0, 0), (editor.navDirections as GraphsDirections.ActionGlobalEditor).data)

        // The same pattern applies to the view model's messages: subscribe first, then click
        // Delete.
        val warned = async(start = CoroutineStart.UNDISPATCHED) { vm.observeMessages().first() }
        vm.onMenuItemClicked(id, PostMenuItemsProvider.Type.DELETE.id)
        val warning = withTimeout(5000) { warned.await() } as RemovePostWarningData
        assertEquals(id, warning.postId)
        // Until the warning is confirmed, the post can still be fetched.
        assertTrue(runCatching { api.methodsV2.getRepostData(id) }.isSuccess)

        // Confirms with the positive button.
        vm.confirmRemovePost(warning, WarningDialog.Button.POSITIVE)
        // Deletion shows only as the fetch starting to fail. The fetch is polled every 20 ms, and
        // the test fails if it still succeeds after ten seconds.
        withTimeout(10000) { while (runCatching { api.methodsV2.getRepostData(id) }.isSuccess) delay(20) }
    }
}
