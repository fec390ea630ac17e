/*
 * Hosts the app's single main screen: it sets up an edge-to-edge window, themed colors, the bottom
 * bar, payments, remote config defaults, the app icon and shake feedback, then routes launch and
 * push intents into deep links. Visibility and loading state arrive as flows collected in
 * lifecycleScope, so bottom-bar visibility, window colors and back-press blocking follow those
 * flows until the activity is destroyed. Intents go through handleIntent, which records the start
 * source for screen analytics, turns push payloads into links relaunched through
 * startMainWithLink, and forwards every intent to the MainFragment added under
 * "key_fragment_main". Playback, shake listening, the music connection and analytics flushing are
 * paired across the pause/resume and start/stop callbacks.
 */
package ru.galnelio.osnova

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.hardware.SensorManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.view.WindowCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.galnelio.app_debug_overlay_inspector.DebugOverlayInspector
import ru.galnelio.core_common.manager.loadingIndicator.LoadingIndicatorManager
import ru.galnelio.core_common.view.systembar.SystemBarResolver
import ru.galnelio.core_utils.view.ktx.setVisibleAnimated
import ru.galnelio.core_utils.window.ktx.isDarkStatusBar
import ru.galnelio.core_utils.window.ktx.setStatusBarDarkIcons
import ru.galnelio.data_remote_config.RemoteConfigRepositoryImpl
import ru.galnelio.osnova.di.features.SystemBarResolverImpl
import ru.galnelio.domain_remote_config.RemoteConfig
import ru.galnelio.domain_remote_config.RemoteConfigRepository
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.feature_analytics.AnalyticsEvent.Push.ArticleClick
import ru.galnelio.feature_analytics.AnalyticsEvent.Push.ArticleCommentsClick
import ru.galnelio.feature_analytics.AnalyticsEvent.Push.MessengerChatClick
import ru.galnelio.feature_analytics.ScreenHitHandler
import ru.galnelio.feature_analytics.TimeSpentTracker
import ru.galnelio.feature_analytics.contentView.ContentViewDispatcher
import ru.galnelio.feature_analytics.contentView.ContentViewHandler
import ru.galnelio.feature_analytics_impl.ScreenHitHandlerImpl
import ru.galnelio.feature_analytics_impl.TimeSpentTrackerImpl
import ru.galnelio.feature_analytics_impl.contentView.ContentViewHandlerImpl
import ru.galnelio.feature_app_icon.AppIconManager
import ru.galnelio.feature_app_icon_impl.AppIconManagerImpl
import ru.galnelio.feature_app_icon_impl.icon.DefaultIcon
import ru.galnelio.feature_beta.BetaApi
import ru.galnelio.feature_payment.Payment
import ru.galnelio.feature_payment_api.dependencie.BillDeps
import ru.galnelio.feature_payment_api.dependencie.PaymentDeps
import ru.galnelio.feature_payment_api.dependencie.tips.TipBillDeps
import ru.galnelio.feature_payment_api.dependencie.tips.TipsDeps
import ru.galnelio.feature_storage_preferences_impl.SharedPreferenceStorage
import ru.galnelio.osnova.exoplayer.OsnovaMediaPlayer
import ru.galnelio.osnova.ktx.sendSupportEmail
import ru.galnelio.osnova.ktx.setOnApplyInsetsListener
import ru.galnelio.osnova.manager.LoadingIndicatorManagerImpl
import ru.galnelio.osnova.modules.auth.AuthImpl
import ru.galnelio.osnova.modules.music.MusicConnection
import ru.galnelio.osnova.mvvm.fragment.MainFragment
import ru.galnelio.osnova.notifications.PushBundle
import ru.galnelio.osnova.util.ShakeDetector
import ru.galnelio.osnova.util.deeplinks.OsnovaDeepLinks
import ru.galnelio.osnova.view.widget.navigation.BottomNavBar
import ru.galnelio.core_configuration.ServerSetting

@AndroidEntryPoint(BasicMain::class)
class Main : Hilt_Main() {

    /**
     * Hilt fills these injected fields inside super.onCreate, so every use of them in onCreate
     * comes after that call.
     */
    @Inject lateinit var shakeDetector: ShakeDetector
    @Inject lateinit var betaApi: BetaApi
    @Inject lateinit var systemBarResolver: SystemBarResolver
    @Inject lateinit var appIconManager: AppIconManager
    @Inject lateinit var paymentApi: Payment<PaymentDeps, BillDeps>
    @Inject lateinit var tipsPaymentApi: Payment<TipsDeps, TipBillDeps>
    @Inject lateinit var dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>
    @Inject lateinit var remoteConfig: RemoteConfigRepository
    @Inject lateinit var loadingIndicatorManager: LoadingIndicatorManager
    @Inject lateinit var musicConnection: MusicConnection

    @Inject lateinit var screenHitHandler: ScreenHitHandler
    @Inject lateinit var contentViewDispatcher: ContentViewDispatcher
    @Inject lateinit var timeSpentTracker: TimeSpentTracker
    @Inject lateinit var contentViewHandler: ContentViewHandler
    @Inject lateinit var debugOverlayInspector: DebugOverlayInspector

    var backPressBlocked: Boolean = false
    @Inject lateinit var osnovaMediaPlayer: OsnovaMediaPlayer
    @Inject lateinit var sensorManager: SensorManager
    /**
     * Built enabled, it acts as soon as it is added; the dispatcher calls the most recently added
     * enabled callback first, so it takes precedence over the navigation host while it is
     * registered.
     */
    val blockBackPressCallback = object : OnBackPressedCallback(true) {
        // Swallows back presses while the loading indicator is shown
        override fun handleOnBackPressed() {}
    }

    override fun getPercentHeightOnScreen(): Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that it applies when the views are inflated.
        setTheme(R.style.Theme_Osnova_AppCompat_Transparent)
        // From API 30 on, content draws behind the system bars; on older versions the decor still
        // fits them, and the legacy layout flags set below give the full-screen layout there.
        WindowCompat.setDecorFitsSystemWindows(window, android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.R)
        super.onCreate(savedInstanceState)

        // The variant follows the current night mode: a uiMode whose night bits equal
        // UI_MODE_NIGHT_YES selects DARK, while NIGHT_NO or an undefined mode falls to LIGHT;
        // listeners are notified in both branches so registered views recolor.
        dynamicColors.initialize()
        resources?.configuration?.run {
            when (uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                Configuration.UI_MODE_NIGHT_YES -> {
                    dynamicColors.setVariant(ColorResources.Variants.DARK)
                    dynamicColors.notifyListeners()
                }
                else -> {
                    dynamicColors.setVariant(ColorResources.Variants.LIGHT)
                    dynamicColors.notifyListeners()
                }
            }
        }

        // The `!!` throws if no container view is present, so this layout id must exist in the
        // content view.
        findViewById<FragmentContainerView>(R.id.container)!!
            .also {
                it.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
            .setOnApplyInsetsListener { _, insets -> insets }

        // Each emission from the resolver's flow sets the bottom bar: true makes it visible, false
        // makes it GONE so it takes no layout space.
        lifecycleScope.launch {
            (systemBarResolver as SystemBarResolverImpl).flow
                .collect { visible ->
                    if (visible) {
                        getBottomNavBar().isVisible = true
                    } else {
                        hideBottomNav()
                    }
                }
        }

        // After recreation the fragment manager restores MainFragment itself, so adding it again
        // would create a duplicate. As the primary navigation fragment, MainFragment passes Back on
        // to its navigation host.
        if (supportFragmentManager.findFragmentByTag("key_fragment_main") == null) {
            val mainFragment = MainFragment()
            supportFragmentManager
                .beginTransaction()
                .add(R.id.container, mainFragment, "key_fragment_main")
                .setPrimaryNavigationFragment(mainFragment)
                .commit()
        }

        // The listener only starts a coroutine, because emitting into sharedFlow is a suspending
        // call and the shake callback is not.
        shakeDetector.apply {
            threshold = 15
            listener = { lifecycleScope.launch { emitFeedbackShown() } }
        }
        // A shake emits true: the feedback dialog opens (turning shake feedback off emits false).
        lifecycleScope.launch { sharedFlow.collect { if (it == true) showFeedbackDialog() } }

        // Both payment modules are given this activity; the tips module also gets its own server
        // setting.
        paymentApi.setup(PaymentDeps(this))
        tipsPaymentApi.setup(TipsDeps(this, ServerSetting.http("https://api.cloudtips.ru")))

        // The default values are applied asynchronously and the configuration is activated only
        // after they succeed; when the configuration is null no task exists and nothing is set up.
        val defaultsTask = RemoteConfig.defaultValues
            .run {
                val remoteConfigImpl = remoteConfig as RemoteConfigRepositoryImpl
                val configuration = remoteConfigImpl.configuration
                configuration?.setDefaultsAsync(this as Map<String, Any>)
                    ?.addOnSuccessListener { remoteConfigImpl.activate() }
            }

        defaultsTask?.addOnFailureListener { it.printStackTrace() }

        // The window values start from the launch state, so a first false emission restores
        // exactly what the window had at start.
        lifecycleScope.launch {
            val loader = findViewById<FrameLayout>(R.id.loader)

            var statusBarColor = window.statusBarColor
            var navBarColor = window.navigationBarColor
            var navBarContrast = if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                window.isNavigationBarContrastEnforced
            } else null
            var lightStatusBar = window.isDarkStatusBar()

            (loadingIndicatorManager as LoadingIndicatorManagerImpl).isLoadingFlow
                .collect { loading ->
                    if (loading) {
                        // Values are captured at each start of loading, so whatever a screen set
                        // before the loader appeared is what comes back afterwards.
                        statusBarColor = window.statusBarColor
                        navBarColor = window.navigationBarColor
                        // Below API 29 the contrast stays null and is skipped on restore.
                        navBarContrast = if (29 <= android.os.Build.VERSION.SDK_INT) window.isNavigationBarContrastEnforced else null
                        lightStatusBar = window.isDarkStatusBar()

                        window.setStatusBarDarkIcons(true)
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            window.isNavigationBarContrastEnforced = false
                        }
                        // The transparent bars and dark icons let the full-screen loader draw
                        // under the system bars; navigation bar color is changed only from API 27.
                        window.statusBarColor = Color.TRANSPARENT
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                            window.navigationBarColor = Color.TRANSPARENT
                        }
                        // Back presses are swallowed for as long as loading lasts; the else branch
                        // removes the callback so Back works again.
                        onBackPressedDispatcher.addCallback(blockBackPressCallback)
                    } else {
                        window.setStatusBarDarkIcons(lightStatusBar)
                        navBarContrast?.let {
                            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                window.isNavigationBarContrastEnforced = it
                            }
                        }
                        window.statusBarColor = statusBarColor
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                            window.navigationBarColor = navBarColor
                        }
                        blockBackPressCallback.remove()
                    }

                    // The safe call skips the animation when the layout has no loader view.
                    loader?.setVisibleAnimated(loading)
                }
        }

        (appIconManager as AppIconManagerImpl)
            .run {
                // When no icon alias is enabled, the one that is a DefaultIcon is switched on; if
                // none is enabled and no DefaultIcon is listed, nothing changes.
                val anyIconEnabled = icons.any { isIconEnabled(it.alias) }
                if (!anyIconEnabled) {
                    val default = icons.find { it is DefaultIcon }
                    default?.let { setIconEnabled(it.alias, true) }
                }
            }

        // On recreation the launch intent was already handled, so it is not replayed, for example
        // a push opened before a rotation.
        if (savedInstanceState == null) {
            handleIntent(intent)
        }
    }

    override fun onDestroy() {
        debugOverlayInspector.detach()
        super.onDestroy()
    }

    /**
     * Every new intent delivered to the running activity goes through the same routing as the
     * first one.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        // Playback and shake listening run only while the activity is resumed; onResume starts
        // listening again only if the shake preference is on.
        stopPlayback()
        shakeDetector.stopListening()
    }

    override fun onResume() {
        super.onResume()
        startPlayback()
        if ((preferenceStorage as SharedPreferenceStorage).appFeedbackShake) {
            shakeDetector.startListening(sensorManager)
        }
    }

    override fun onStart() {
        // The music connection lives from start to stop and is released first in onStop.
        musicConnection.initialize()
        super.onStart()
    }

    override fun onStop() {
        // On stop the analytics session is reset and pending content views and time spent are
        // flushed before super.onStop.
        musicConnection.release()
        (screenHitHandler as ScreenHitHandlerImpl).resetSession()
        (contentViewHandler as ContentViewHandlerImpl).clearAll()
        contentViewDispatcher.flush()
        (timeSpentTracker as TimeSpentTrackerImpl).stopAndFlush()
        super.onStop()
    }

    fun getBottomNavBar(): BottomNavBar = findViewById(R.id.bottomNavBar)

    fun handleIntent(intent: Intent?) {
        // Intents from startMainWithLink carry the ignore extra, so a relaunch for a push keeps
        // the start source already recorded; a null intent still sets previousKey from
        // fromIntent(null).
        if (intent == null || !intent.hasExtra("ignore_start_source_intent_extra")) {
            (screenHitHandler as ScreenHitHandlerImpl).apply {
                previousKey = fromIntent(intent)
            }
        }

        val bundle = intent?.extras
        if (bundle != null && intent?.action == Intent.ACTION_MAIN) {
            // Extras holding "google.sent_time" are read as a push payload; other ACTION_MAIN
            // extras only refresh the messenger counter for a logged-in user.
            if (bundle.containsKey("google.sent_time")) {
                val push = PushBundle(bundle)
                // Branch order matters: a comment link needs both ids, an entry id alone opens the
                // entry, and type 128 with a channel opens the chat. Example: entryId "42" with a
                // commentId gives entryCommentLink(42, commentId), while entryId "abc" parses to
                // null and becomes entry 0.
                if (push.channelIdOriginal.isNullOrEmpty() && push.entryId.isNullOrEmpty()) {
                    showToastWithBottomMenu(R.string.feature_push_notification___open_error)
                } else if (push.commentId != null && push.entryId != null) {
                    analyticsManager.logAnalyticsEvent(ArticleCommentsClick)
                    push.id?.let { viewModel.notifyPushIsOpened(it) }
                    (push.entryId?.toIntOrNull() ?: 0).let {
                        val linkData = OsnovaDeepLinks.entryCommentLink(it, push.commentId!!)
                        startMainWithLink(this, linkData, true)
                    }
                } else if (push.entryId != null) {
                    analyticsManager.logAnalyticsEvent(ArticleClick)
                    push.id?.let { viewModel.notifyPushIsOpened(it) }
                    (push.entryId?.toIntOrNull() ?: 0).let {
                        startMainWithLink(this, "osnova://entry/$it", true)
                    }
                } else if (push.type == 128 && push.channelIdOriginal != null) {
                    analyticsManager.logAnalyticsEvent(MessengerChatClick)
                    push.id?.let { viewModel.notifyPushIsOpened(it) }
                    startMainWithLink(this, "osnova://messenger/${push.channelIdOriginal}", true)
                } else {
                    showToastWithBottomMenu(R.string.feature_push_notification___open_error)
                }
            } else {
                if (auth.isLoggedIn) messenger.updateCounter()
            }
        }
        // The `as?` cast skips forwarding when no MainFragment is found under the tag.
        intent?.let {
            (supportFragmentManager.findFragmentByTag("key_fragment_main") as? MainFragment)
                ?.onIncomingIntent(it)
        }
    }

    fun hideBottomNav() {
        getBottomNavBar().isGone = true
    }

    override fun startPlayback() {
        // The safe call leaves playback alone when the player has no ExoPlayer instance.
        osnovaMediaPlayer.exoPlayer?.play()
    }

    override fun stopPlayback() {
        osnovaMediaPlayer.release()
    }

    companion object {
        /**
         * The flags and extras are read back by handleIntent: the ignore extra keeps the start
         * source, and FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start the
         * screen.
         */
        fun startMainWithLink(
            context: Context,
            osnovaLink: String,
            provideReferrer: Boolean
        ) {
            context.startActivity(
                Intent(context, Main::class.java)
                    .setData(Uri.parse(osnovaLink))
                    .putExtra("provideReferrer", provideReferrer)
                    .putExtra("ignore_start_source_intent_extra", true)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}

/**
 * True is the value the collector in onCreate turns into the feedback dialog.
 */
suspend fun Main.emitFeedbackShown() {
    sharedFlow.emit(true)
}

/**
 * Passes this activity and its flavor configuration on to the support e-mail helper.
 */
fun Main.sendFeedbackEmail() {
    sendSupportEmail(this, this.flavorConfiguration)
}
