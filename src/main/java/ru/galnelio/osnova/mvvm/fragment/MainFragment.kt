/*
 * Hosts a nested navigation host, links it to the bottom bar, and routes incoming intents and
 * model events to it. onCreate stores the launch intent only on a fresh start. onViewCreated binds
 * the layout, builds the bar navigation, destination listener and navigation resolver, and then
 * handles any pending intent. Most observers run only while the view is at least STARTED and are
 * relaunched on each restart. onDestroyView removes the listener, bell callbacks and animator and
 * clears the binding, so binding may only be read between these two callbacks.
 */
package ru.galnelio.osnova.mvvm.fragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.animation.doOnEnd
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.feature_storage_preferences.PreferenceStorage
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.FragmentMainBinding
import ru.galnelio.osnova.modules.messenger.Messenger
import ru.galnelio.osnova.mvvm.model.MainModel
import ru.galnelio.osnova.util.KeyboardManager
import ru.galnelio.osnova.util.deeplinks.AppDeepLinkHandler
import ru.galnelio.osnova.util.deeplinks.AppIntentHandler
import ru.galnelio.osnova.util.deeplinks.AppShortcutHandler
import ru.galnelio.osnova.util.deeplinks.NavigationResolverImpl
import ru.galnelio.osnova.util.helper.websocketio.WebSocketIO
import ru.galnelio.osnova.view.fragment.BaseFragment
import ru.galnelio.osnova.view.widget.navigation.BottomNavBarController
import ru.galnelio.osnova.view.widget.navigation.BottomNavBarDestinationListener
import ru.galnelio.osnova.view.widget.navigation.BottomNavBarNavigation
import ru.galnelio.osnova.view.widget.navigation.BottomNavBarTabsListener
import unnamed.MainFragmentClickListener

/**
 * First screen of Main: the app's navigation host (app_graph) above the bottom bar with the five
 * tabs Home, Discover, Messenger, Notifications and More, and the mini player of the music
 * connection.
 */
@AndroidEntryPoint(BaseFragment::class)
class MainFragment : Hilt_MainFragment(R.layout.fragment_main), BottomNavBarController {

    /**
     * These are lateinit, so reading one before Hilt injects the fragment throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var analyticsManager: AnalyticsManager
    @Inject lateinit var appDeepLinkHandler: AppDeepLinkHandler
    @Inject lateinit var colorResources: DynamicResources<ColorResources, ColorResources.Variants>
    @Inject lateinit var keyboardManager: KeyboardManager
    @Inject lateinit var messenger: Messenger
    @Inject lateinit var navigationResolverFactory: NavigationResolverImpl.Factory
    @Inject lateinit var preferenceStorage: PreferenceStorage
    @Inject lateinit var webSocketIO: WebSocketIO

    /**
     * Scoped to this fragment's own ViewModelStore, so it survives configuration changes with the
     * fragment; MainNavigator reaches it through fragment.model.
     */
    val model: MainModel by viewModels()

    /**
     * Set in onViewCreated and reset to null in onDestroyView; onIncomingIntent treats null as no
     * view yet.
     */
    var _binding: FragmentMainBinding? = null
    /**
     * Throws NullPointerException outside the view's lifetime, so code that can run then must
     * check _binding instead.
     */
    val binding: FragmentMainBinding get() = _binding!!

    fun requireBinding(): FragmentMainBinding = binding

    /**
     * Both are assigned only in onViewCreated; reading either earlier throws, and
     * MainNavigator.onTabSelected reads bottomNavBarNavigation.
     */
    lateinit var navigationResolver: NavigationResolverImpl
    override lateinit var bottomNavBarNavigation: BottomNavBarNavigation

    /**
     * Looked up on every read rather than cached; the cast fails if main_nav_host is absent or is
     * not a NavHostFragment.
     */
    val navController: NavController
        get() = (childFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment).navController

    /**
     * The launch intent, or one that arrived before the view existed; handled once the view is
     * created.
     */
    var pendingIntent: Intent? = null

    var fragmentPosition = INITIAL_TAB
    /**
     * Shared with hideBellRunnable; onDestroyView clears both, so a late run of the runnable finds
     * no view and returns.
     */
    var bellMessageView: MaterialTextView? = null
    var bellAnimator: AnimatorSet? = null
    /**
     * Kept so onDestroyView can remove the listener from the same controller it was added to;
     * otherwise it would stay registered after the view is gone.
     */
    private var destinationListener: NavController.OnDestinationChangedListener? = null
    private var destinationController: NavController? = null

    /**
     * Fades the bell message out; a running bell animation is cancelled first.
     */
    val hideBellRunnable = Runnable {
        val view = bellMessageView ?: return@Runnable
        // Cancelling first keeps an earlier bell animation from acting on ALPHA at the same time
        // as this fade.
        bellAnimator?.cancel()
        bellAnimator = AnimatorSet().apply {
            // With a single value the fade starts from the view's current alpha, so a half-shown
            // message at 0.5 fades from 0.5 to 0 over the 300 ms below.
            playTogether(ObjectAnimator.ofFloat(view, View.ALPHA, 0f))
            // Visibility is dropped only at the end, so the view stays visible while it fades.
            doOnEnd { view.isVisible = false }
            interpolator = LinearOutSlowInInterpolator()
            duration = 300L
            start()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation savedInstanceState is non-null and the activity intent is skipped, so
        // the same launch intent is not handled a second time.
        if (savedInstanceState == null) pendingIntent = requireActivity().intent
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentMainBinding.bind(view)

        val navHostFragment = childFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment
        val navHostController = navHostFragment.navController as NavHostController
        // Created before the tab and destination listeners because both take it.
        bottomNavBarNavigation = BottomNavBarNavigation(binding.bottomNavBar, NavigationTabsListener(this, navHostFragment))
        binding.bottomNavBar.tabsListener =
            BottomNavBarTabsListener(MainFragmentHolder(this), bottomNavBarNavigation, navHostController)
        val listener: NavController.OnDestinationChangedListener =
            BottomNavBarDestinationListener(WeakReference(bottomNavBarNavigation), navHostController, bottomNavBarNavigation)
        // Remembered for removal in onDestroyView.
        destinationListener = listener
        destinationController = navHostController
        navHostController.addOnDestinationChangedListener(listener)

        // Deep links go to appDeepLinkHandler, intents and shortcuts to the two handlers, and
        // MainNavigator carries out the result on this fragment.
        navigationResolver = navigationResolverFactory.create(
            listOf(appDeepLinkHandler),
            listOf(AppIntentHandler(), AppShortcutHandler()),
            MainNavigator(this)
        )

        // Launched outside repeatOnLifecycle, so it starts once per view and is cancelled only
        // when the view's lifecycle ends.
        viewLifecycleOwner.lifecycleScope.launch { observeWhenStarted() }
        viewLifecycleOwner.lifecycleScope.launch {
            // Every block below is cancelled on STOP and relaunched on each START, so collectors
            // pause while the screen is hidden and the account refresh repeats on each return.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { observeEvents() }
                launch { observeScreenData() }
                launch { observePlayerVisibility() }
                launch { observeMessengerCounter() }
                launch { observeWebSocketEvents() }
                launch { keyboardManager.status(requireActivity()).collect(KeyboardStatusCollector(this@MainFragment)) }
                // A signed-in start refreshes the account; the first-open check navigates through the bus collected above.
                if (model.auth.isLoggedIn) model.refreshAccountData()
            }
        }

        // The mini player: a tap opens the player sheet, its icon plays or pauses.
        binding.playerView.setOnClickListener(MainFragmentClickListener(this, 0))
        binding.playerIcon.setOnClickListener(MainFragmentClickListener(this, 1))

        // Runs after the binding and resolver exist, so an intent stored in onCreate or delivered
        // before the view is handled here.
        pendingIntent?.let { onIncomingIntent(it) }
        // The messenger tab's badge starts from the server's count of unread messages.
        model.updateMessengerCount()
    }

    /**
     * Hands an intent (launch, deep link, push) to the navigation resolver; kept pending until the
     * view exists.
     */
    fun onIncomingIntent(intent: Intent) {
        // Stored first, so an intent that arrives with no view is kept for onViewCreated.
        pendingIntent = intent
        // With no view, viewLifecycleOwner would throw and the resolver may not exist yet, so
        // handling waits.
        if (_binding == null) return
        // Runs in the view's scope, so it is cancelled if the view is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch { handleIncomingIntent(intent) }
    }

    override fun onDestroyView() {
        // The listener comes off before the binding is cleared, so no destination change reaches a
        // bar whose views are gone.
        destinationListener?.let { destinationController?.removeOnDestinationChangedListener(it) }
        destinationListener = null
        destinationController = null
        // If the view has no handler, removal is skipped, but the runnable then finds
        // bellMessageView null and returns.
        view?.handler?.removeCallbacks(hideBellRunnable)
        bellAnimator?.cancel()
        bellAnimator = null
        bellMessageView = null
        _binding = null
        // super runs last, after the fragment's own references are cleared.
        super.onDestroyView()
    }

    companion object {
        /**
         * Tab position that fragmentPosition starts from.
         */
        const val INITIAL_TAB = 0
    }
}

/**
 * Calls block with the view's bounds after each layout change, until the calling coroutine is
 * cancelled.
 */
internal suspend fun View.onLayoutChange(block: (Rect?) -> Unit) {
    // Before the view is laid out block receives null; the old bounds passed to the listener are
    // ignored.
    val listener = View.OnLayoutChangeListener { v, left, top, right, bottom, _, _, _, _ ->
        block(if (v.isLaidOut) Rect(left, top, right, bottom) else null)
    }
    addOnLayoutChangeListener(listener)
    try {
        // This never resumes, so the call suspends until cancellation; finally then removes the
        // listener, which would otherwise keep calling block after the caller is gone.
        suspendCancellableCoroutine<Unit> { }
    } finally {
        removeOnLayoutChangeListener(listener)
    }
}
