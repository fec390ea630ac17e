/*
 * Exercises the blog statistics screen against a local ApiServer. load builds the whole chain,
 * from API client through repository and use case to BlogStatisticsViewModel, optionally signing
 * in a fresh account first, and waits for the state to leave Loading. One test reads the overview
 * of the signed-in user's own blog, and another shows that an unauthenticated request ends in an
 * error dialog and an Empty state. The last two draw composables natively and look for expected
 * colours among the pixels. Each test gets its own server, started in start() and stopped in
 * stop().
 */
package ru.galnelio.feature_statistics.mvvm

import android.app.Application
import android.os.Looper
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import ru.galnelio.core_common.delegate.navigation.NavigationEventBus
import ru.galnelio.core_utils.navigation.ScreenData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.galnelio.core_common.compose.allColours
import ru.galnelio.core_common.compose.drawComposable
import ru.galnelio.core_configuration.BuildConfiguration
import ru.galnelio.core_configuration.FlavorConfigurationImpl
import ru.galnelio.core_utils.text.Text
import ru.galnelio.data_statistics.StatisticsRepositoryImpl
import ru.galnelio.data_statistics.mapper.PostStatisticsDtoMapper
import ru.galnelio.data_statistics.mapper.StatisticsDtoMapper
import ru.galnelio.domain_statistics.usecase.GetBlogStatisticsUseCase
import ru.galnelio.feature_analytics_impl.AnalyticsManagerImpl
import ru.galnelio.feature_analytics_impl.usecase.SendShareHitAnalyticsUseCase
import ru.galnelio.feature_statistics.R
import ru.galnelio.feature_statistics.mvvm.components.MetricContent
import ru.galnelio.feature_statistics.mvvm.components.MetricState
import ru.galnelio.feature_statistics.mvvm.model.BlogStatisticsParam
import ru.galnelio.feature_statistics.mvvm.model.StatisticsItem
import ru.galnelio.feature_statistics.mvvm.model.StatisticsState
import ru.galnelio.feature_statistics.provider.BlogStatisticsStateProvider
import ru.galnelio.feature_storage_preferences_impl.SharedPreferenceStorage
import ru.galnelio.osnova.Either
import ru.galnelio.osnova.datasource.statistics.StatisticsRemoteDataSourceImpl
import ru.galnelio.osnova.devicetoken.DeviceTokenManager
import ru.galnelio.osnova.di.SdkModule
import ru.galnelio.osnova.di.impl.NavigationProviderImpl
import ru.galnelio.osnova.di.impl.analytics.AnalyticsServiceImpl
import ru.galnelio.osnova.exception.ExceptionCodeMapperV3
import ru.galnelio.osnova.exception.ExceptionMapperV3
import ru.galnelio.osnova.usecase.auth.EmailSignInUseCase
import ru.galnelio.stub.api.ApiServer
import unnamed.GridLinesDrawer

/** The blog statistics screen's model, loading through the app's API from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BlogStatisticsViewModelTest {
    /**
     * Set anew in start() for each test; load uses its URL and mailbox.
     */
    private lateinit var server: ApiServer

    /** Nothing here opens a post (the app's bus needs the navigation graph, not in these tests). */
    private object NoNavigation : NavigationEventBus {
        override fun clearScreens() {}
        override fun close() {}
        override val navigationEvents = emptyFlow<ScreenData>()
        override suspend fun navigate(screen: ScreenData) {}
    }

    @Before fun start() {
        // Port 0 picks a free port. The URL goes into the osnova.server property before any test
        // builds its API client.
        server = ApiServer.start(0)
        System.setProperty("osnova.server", server.url())
    }

    @After fun stop() {
        System.clearProperty("osnova.server")
        server.stop()
    }

    /**
     * key turns the signed-in user's id into the blog key for the param; that id is 0 when not
     * signed in.
     */
    private fun load(signedIn: Boolean, key: (Long) -> String): BlogStatisticsViewModel {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val storage = SharedPreferenceStorage(context)
        val tokens = DeviceTokenManager(storage)
        val flavor = FlavorConfigurationImpl(BuildConfiguration())
        val json = SdkModule.provideJson()
        val api = SdkModule.provideApi(context, json, flavor, tokens, storage)
        // Stays 0 unless the sign-in block below runs.
        var me = 0L
        if (signedIn) runBlocking {
            // Registering and confirming create the account. The session itself then comes from an
            // email sign-in with the same password, and its auth data is saved before the profile
            // is fetched.
            api.methodsV3.authEmailRegister("ann@mail.example", "pw-ann", "Ann")
            api.methodsV3.authEmailConfirm(server.mailbox("ann@mail.example"))
            val analytics = AnalyticsManagerImpl(MainScope(), storage, flavor, SendShareHitAnalyticsUseCase(Dispatchers.IO, AnalyticsServiceImpl(api, json)))
            val signIn = EmailSignInUseCase(Dispatchers.IO, ExceptionMapperV3(json, ExceptionCodeMapperV3()), api, analytics)
            tokens.saveAuthData((signIn(EmailSignInUseCase.Params("ann@mail.example", "pw-ann")) as Either.Success).value)
            // The profile is read through provideOsnovaMethods, and its id is what key receives.
            me = SdkModule.provideOsnovaMethods(SdkModule.provideRetrofit(flavor, SdkModule.provideConverterFactory(json), api)).subsiteMe().result!!.id.toLong()
        }
        val repository = StatisticsRepositoryImpl(StatisticsDtoMapper(), PostStatisticsDtoMapper(), StatisticsRemoteDataSourceImpl(api))
        val vm = BlogStatisticsViewModel(BlogStatisticsParam(key(me)), GetBlogStatisticsUseCase(repository),
            BlogStatisticsStateProvider(context), NavigationProviderImpl(), NoNavigation)
        // Polls at most 300 times, sleeping 10 ms and running the main looper each time, which is
        // roughly three seconds. Once the state has left Loading, the remaining turns do nothing.
        repeat(300) { if (vm.statisticsState.value == StatisticsState.Loading) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } }
        return vm
    }

    @Test
    fun ownBlogShowsItsMetricsAndPeriod() {
        // Signed in, so the key is the user's own id as text.
        val vm = load(signedIn = true) { it.toString() }
        val overview = ((vm.statisticsState.value as StatisticsState.Content).items.single() as StatisticsItem.Overview).state
        // Three metrics in this order, titled in Russian: opens, comments, subscribers.
        assertEquals(listOf("открытия", "комментарии", "подписчики"), overview.metrics.map { (it.title as Text.Plain).string })
        // A new blog has zero totals and no delta.
        assertTrue(overview.metrics.all { it.total == 0 && it.delta == MetricState.Delta.None })
        // The subtitle shows a period, with an en dash between its two ends.
        assertTrue((vm.toolbarState.value.subtitle as Text.Plain).string.contains(" – "))
    }

    @Test
    fun refusedLoadShowsErrorAndLeavesLoading() {
        // Not signed in, with key 1: the load fails, the view model asks for an error dialog, and
        // the state becomes Empty with the loading-failed text.
        val vm = load(signedIn = false) { "1" }
        assertTrue(vm.actions.value is BlogStatisticsViewModel.Action.ShowErrorDialog)
        assertEquals(StatisticsState.Empty(Text.Resource(R.string.error_topic_loading_failed)), vm.statisticsState.value)
    }

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun metricDeltasAreDrawnInTheirThemeColours() {
        // Two metrics, one with a positive delta of 5 and one with a negative delta of 5, are
        // drawn in one column. Each pixel's alpha is then masked off, so colours match by RGB
        // alone.
        val colours = drawComposable {
            Column {
                MetricContent(Modifier, MetricState(100, MetricState.Delta.Positive(5), Text.Plain("opens")))
                MetricContent(Modifier, MetricState(100, MetricState.Delta.Negative(5), Text.Plain("opens")))
            }
        }.allColours().map { it and 0xFFFFFF }.toSet()
        // positive and negative of the light scheme; the glyphs' edges keep the colour at a lower alpha
        assertTrue(0x30B03D in colours && 0xF0303D in colours)
    }

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun gridLinesFromColourAndCountAreDrawn() {
        // Red's packed colour value goes in as a Long, together with the count 3.
        val lines = GridLinesDrawer(Color.Red.value.toLong(), 3)
        val colours = drawComposable { Box(Modifier.size(20.dp).drawBehind { lines(this) }) }.allColours()
        // shr 16 takes the red byte and shr 8 the green one, so a pixel counts as red when red
        // exceeds green by more than 60.
        assertTrue(colours.any { (it shr 16 and 0xFF) - (it shr 8 and 0xFF) > 60 })
    }
}
