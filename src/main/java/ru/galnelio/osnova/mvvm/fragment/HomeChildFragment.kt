/*
 * Shows one home feed tab (popular, new or my feed, chosen by the timeline settings' feed type) as
 * a recycler list inside a loading/content/error view with swipe-to-refresh and a sorting header.
 * onViewCreated binds the views, attaches listeners and delegates, then starts coroutines that
 * push model state into the views; onDestroyView clears the listeners and nulls every view
 * reference. Video playback follows the list: a scroll listener turns scroll events into a current
 * position through the scroll calculator, and the holder at that position is started or stopped on
 * scroll, pause, resume and child detach. The list's adapter chains the page loader with a footer,
 * and both send paging and retry requests to the model's loader.
 */
package ru.galnelio.osnova.mvvm.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.postDelayed
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.galnelio.core_common.extentions.booleanOrFalse
import ru.galnelio.core_configuration.FlavorConfiguration
import ru.galnelio.core_configuration.FlavorConfigurationImpl
import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.feature_analytics.Referrer
import ru.galnelio.feature_analytics.ktx.setupScreenTimeSpentDelegate
import ru.galnelio.feature_analytics.model.ScreenKey
import ru.galnelio.feature_analytics_impl.AnalyticsManagerImpl
import ru.galnelio.feature_avatar.scroll.AvatarScrollListener
import ru.galnelio.feature_push_dialog.PushSuggestionApi
import ru.galnelio.osnova.R
import ru.galnelio.osnova.adapter.AppItemDecoration
import ru.galnelio.osnova.adapter.ContentViewScrollListener
import ru.galnelio.osnova.adapter.LoaderAdapter
import ru.galnelio.osnova.adapter.LoaderFooterAdapter
import ru.galnelio.osnova.databinding.FragmentLceInnerHomeChildBinding
import ru.galnelio.osnova.delegate.donation.ktx.setupDonationDelegate
import ru.galnelio.osnova.delegate.postActions.ktx.setupPostActionsDelegate
import ru.galnelio.osnova.delegate.postHide.ktx.setupHidePostDelegate
import ru.galnelio.osnova.delegate.postShareMenu.ktx.setupPostShareMenuDelegate
import ru.galnelio.osnova.delegate.promo.ktx.setupPromoDelegate
import ru.galnelio.osnova.exoplayer.scroll.PlayableViewHolder
import ru.galnelio.osnova.exoplayer.scroll.ScrollCalculator
import ru.galnelio.osnova.exoplayer.scroll.ScrollEvent
import ru.galnelio.osnova.ktx.isResumed
import ru.galnelio.osnova.ktx.repeatOnViewLifecycle
import ru.galnelio.osnova.models.TimelineSettings
import ru.galnelio.osnova.mvvm.model.homechild.HomeChildModel
import ru.galnelio.osnova.sdk.enums.FeedType
import ru.galnelio.osnova.util.NetworkManager
import ru.galnelio.osnova.view.LCEView
import ru.galnelio.osnova.view.fragment.BaseFragment
import ru.galnelio.osnova.view.fragment.BaseFragment.Companion.showToast
import ru.galnelio.osnova.view.widget.FeedSortingView
import ru.galnelio.osnova.view.widget.NotifyButton
import ru.galnelio.osnova.view.widget.menu.OsnovaMenu
import ru.galnelio.osnova.view.widget.recyclerview.CustomLinearLayoutManager
import ru.galnelio.osnova.view.widget.recyclerview.OsnovaRecyclerView

/**
 * Hilt fills the injected fields below before the view is created. The layout id goes to the
 * generated base class, so the view is already inflated when onViewCreated runs and is only bound
 * there.
 */
@AndroidEntryPoint(BaseFragment::class)
class HomeChildFragment : Hilt_HomeChildFragment(R.layout.fragment_lce_inner_home_child) {

    @Inject lateinit var modelFactory: HomeChildModel.Factory
    @Inject lateinit var networkManager: NetworkManager
    @Inject lateinit var analyticsManager: AnalyticsManager
    @Inject lateinit var flavorConfiguration: FlavorConfiguration
    @Inject lateinit var pushSuggestionApi: PushSuggestionApi
    @Inject lateinit var avatarScrollListener: AvatarScrollListener
    @Inject lateinit var contentViewScrollListener: ContentViewScrollListener

    /**
     * Created on first access and scoped to the fragment rather than its view, so the model and
     * its state survive view recreation.
     */
    val model: HomeChildModel by viewModels { HomeChildViewModelFactory(this) }

    private val scrollCalculator = ScrollCalculator()
    /**
     * Adapter position whose item currently plays. It starts at Int.MIN_VALUE, so the first
     * position the scroll listener computes always differs from it and starts playback.
     */
    var currentPlaybackPosition = Int.MIN_VALUE
    /**
     * Looked up on every read instead of cached, so it follows whatever holder is bound at that
     * position now. After onDestroyView the list passed in is null.
     */
    val currentPlayableViewHolder: PlayableViewHolder?
        get() {
            val recyclerView = binding?.list
            return scrollCalculator.findPlayableViewHolder(currentPlaybackPosition, recyclerView)
        }

    var osnovaMenu: OsnovaMenu? = null
    var layoutManager: CustomLinearLayoutManager? = null

    /**
     * Stores the new settings and starts a reload. shouldBlockBack is called only for its side
     * effect of jumping to the top when the list is scrolled.
     */
    fun updateTimeline(settings: TimelineSettings) {
        model.updateTimeLineSettings(settings)
        model.setLoading(true)
        shouldBlockBack()
    }

    /**
     * Consumes a back press only while the list can still scroll up. It then jumps to the first
     * item and marks the divider listener as at the top, so the next back press returns false and
     * falls through. With no view it always returns false.
     */
    override fun shouldBlockBack(): Boolean {
        val binding = binding ?: return false
        if (!binding.toolbarDivider.listener.canScrollUp) return false

        // Stopping the scroll first keeps a running fling from carrying the list away again after
        // the jump.
        binding.list.stopScroll()
        layoutManager?.scrollToPositionWithOffset(0, 0)

        // The flag is set and dispatched directly, so the divider state changes at once instead of
        // waiting for a scroll callback.
        binding.toolbarDivider.listener.apply { canScrollUp = false }.dispatchScrollState()

        return true
    }

    /**
     * Removes listeners from the loader adapter's recycler view and from the bound list, then
     * drops the binding, menu and layout manager. After this the fragment holds no views while it
     * lives without one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        loaderAdapter.recyclerView?.clearOnScrollListeners()
        loaderAdapter.recyclerView?.clearOnChildAttachStateChangeListeners()
        binding!!.list.clearOnScrollListeners()
        binding!!.list.clearOnChildAttachStateChangeListeners()
        binding = null
        osnovaMenu = null
        layoutManager = null
    }

    /**
     * Mirrors onResume. It turns off bind-on-attach and reports each visible holder to the loader
     * adapter as detached, then stops the current playback.
     */
    override fun onPause() {
        super.onPause()
        loaderAdapter.run {
            bindOnAttach = false
            val linearLayoutManager = recyclerView?.layoutManager as? LinearLayoutManager
            val firstVisible = linearLayoutManager?.findFirstVisibleItemPosition() ?: 0
            val lastVisible = linearLayoutManager?.findLastVisibleItemPosition() ?: 0
            // The loop is skipped when the two positions come back inverted. Equal positions, such
            // as 0 and 0 with no layout manager, still visit one holder.
            if (firstVisible <= lastVisible) {
                for (i in firstVisible..lastVisible) {
                    notifyViewDetached(recyclerView?.findViewHolderForAdapterPosition(i))
                }
            }
        }

        currentPlayableViewHolder?.stopPlayback()
    }

    /**
     * Reverses onPause: it re-enables bind-on-attach and reports the visible holders as attached.
     * It then re-sends the divider state, sets the analytics referrer to this tab's feed and
     * restarts playback.
     */
    override fun onResume() {
        super.onResume()
        loaderAdapter.run {
            bindOnAttach = true
            val linearLayoutManager =
                recyclerView?.layoutManager as? LinearLayoutManager
            val firstVisible =
                linearLayoutManager?.findFirstVisibleItemPosition() ?: 0
            val lastVisible = linearLayoutManager?.findLastVisibleItemPosition() ?: 0
            if (firstVisible <= lastVisible) {
                for (i in firstVisible..lastVisible) {
                    notifyViewAttached(recyclerView?.findViewHolderForAdapterPosition(i))
                }
            }
        }

        binding!!.toolbarDivider.listener
            .dispatchScrollState()

        // The referrer is rewritten each time a tab resumes, so it reflects the tab resumed last.
        // The when covers every FeedType, so adding a type fails to compile until it is mapped
        // here.
        model.analyticsManager.referrer.update(when (model.timelineSettings.feedType) {
            FeedType.POPULAR -> Referrer.Type.POPULAR
            FeedType.NEW -> Referrer.Type.NEW
            FeedType.MY -> Referrer.Type.MY
        })

        startPlayback()
    }

    /**
     * Posted 100 ms later on the view's handler, and the holder is looked up only when the post
     * runs. If the fragment has no view, nothing is posted.
     */
    private fun startPlayback() {
        view?.postDelayed(100L) {
            currentPlayableViewHolder?.startPlayback()
        }
    }

    /**
     * Non-null only between onViewCreated and onDestroyView, so code that may run outside that
     * window reads it with a null check.
     */
    var binding: FragmentLceInnerHomeChildBinding? = null
    var sortingView: FeedSortingView? = null

    /**
     * Runs once per view creation. The sorting view has to exist before it is set as the LCE
     * header. The adapters come from lazy properties, so each new view reuses the same adapter
     * instances.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentLceInnerHomeChildBinding.bind(view).apply {
            // initialPrefetchItemCount only takes effect when this list is nested inside another
            // scrolling list.
            layoutManager = CustomLinearLayoutManager(RecyclerView.VERTICAL, false).apply {
                initialPrefetchItemCount = 6
                requestLayout()
            }

            // Seeded from the current timeline settings. Later position changes arrive through the
            // stateFlowTimeline collector further down.
            sortingView = FeedSortingView(requireContext(), null).apply {
                titles = model.stateFlowTimeline.timeline.settings.sortingTitles.toTypedArray()
                currentPosition = model.stateFlowTimeline.timeline.settings.sortingPosition
                setClickListener(HomeChildSortingListener(this@HomeChildFragment))
            }

            list.apply {
                drawSelectorOnTop = true
                selectorBoundsProvider = HomeChildSelectorBoundsProvider()
                adapter = concatAdapter
                // With no item animator, inserts, removals and changes redraw at once without
                // animation.
                itemAnimator = null
                layoutManager = this@HomeChildFragment.layoutManager
                setActivity(requireActivity())

                // Scroll listeners
                addOnScrollListener(PlaybackScrollListener())
                // This listener tracks canScrollUp, which shouldBlockBack and onResume read.
                addOnScrollListener(toolbarDivider.listener)
                addOnScrollListener(avatarScrollListener)
                // The feed type is set before the listener is attached, so even its first
                // callbacks carry this tab's type.
                contentViewScrollListener.feedType = when (model.timelineSettings.feedType) {
                    FeedType.POPULAR -> AnalyticsManager.FeedType.FEED_POPULAR
                    FeedType.NEW -> AnalyticsManager.FeedType.FEED_NEW
                    FeedType.MY -> AnalyticsManager.FeedType.FEED_MY
                }
                addOnScrollListener(contentViewScrollListener)

                // Item decoration
                addItemDecoration(AppItemDecoration(requireContext()))

                // Other listeners
                addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
                    override fun onChildViewAttachedToWindow(view: View) = Unit

                    // A holder leaving the window stops its own playback even when it is the
                    // current one. currentPlaybackPosition is left unchanged here.
                    override fun onChildViewDetachedFromWindow(view: View) {
                        (getChildViewHolder(view) as? PlayableViewHolder)?.stopPlayback()
                    }
                })
            }

            // Starts loading with placeholder entries. On the my feed the error shows its own
            // description and a create label; other feeds show no label. Retry reloads the feed,
            // and the second callback does nothing.
            lceView.apply {
                setHeaderView(sortingView)
                loadingType = LCEView.LoadingType.EntriesMock
                setState(LCEView.State.Loading)
                setErrorsAndRetry(
                    LCEView.Errors(
                        R.string.error,
                        if (model.timelineSettings.feedType == FeedType.MY) R.string.home_mine_loading_error_description else R.string.home_loading_error_description,
                        if (model.timelineSettings.feedType == FeedType.MY) R.string.home_create_label else null
                    ),
                    { model.setLoading(true) },
                    {},
                )
            }

            with(swipeRefresh) {
                setOnRefreshListener { model.setLoading(true) }
                setColorSchemeResources(R.color.accent)
                setProgressBackgroundColorSchemeResource(R.color.windowBackground)
            }

            // Hidden until new-entry notices arrive. Tapping it reloads the feed, the same as a
            // pull to refresh.
            notifyButton.visibility = View.GONE
            list.addOnScrollListener(NotifyButton.NotifyScrollListener(notifyButton))
            notifyButton.setOnClickListener { model.setLoading(true) }

            setupHidePostDelegate(this@HomeChildFragment, model)
            setupPostShareMenuDelegate(model)
            setupPostActionsDelegate(model)
            setupPromoDelegate(model)
            setupDonationDelegate(model)
            // The screen-time key follows the same feed-type mapping as the referrer and the
            // content listener.
            setupScreenTimeSpentDelegate(
                model,
                when (model.timelineSettings.feedType) {
                    FeedType.POPULAR -> ScreenKey.Popular
                    FeedType.NEW -> ScreenKey.New
                    FeedType.MY -> ScreenKey.My
                },
            )

            // The LCE view observes the view lifecycle, so it follows the view's lifetime rather
            // than the fragment's.
            viewLifecycleOwner.lifecycle.addObserver(lceView)
            // This collector runs on the view lifecycle's scope, outside the repeating block
            // below.
            viewLifecycleOwner.lifecycleScope.launch {
                // Keeps the header's selected sort in step with the timeline. Because of where it
                // runs, it keeps collecting while the view is stopped and ends only when the view
                // is destroyed.
                model.stateFlowTimeline.flow.collect { timeline ->
                    sortingView?.currentPosition = timeline.settings.sortingPosition
                }
            }
            // These collectors are launched anew each time repeatOnViewLifecycle runs its block
            // and are cancelled when it stops, so none of them outlives the view.
            repeatOnViewLifecycle {
                launch { HomeChildLoaderFlowCollector(this@HomeChildFragment).run() }
                launch { HomeChildLoaderStatesObserver(this@HomeChildFragment).run() }
                launch { HomeChildToastObserver(this@HomeChildFragment).run() }
                launch { HomeChildCopyLinkObserver(this@HomeChildFragment).run() }
                launch { collectLinks() }
                launch { collectMenus() }
                launch { collectPushSuggestions() }
                launch { collectSnackbars() }
            }
        }

        // A refresh requested while no view existed is applied here, once. Clearing the flag first
        // keeps it from firing again on the next view creation.
        if (model.hasPendingRefresh) {
            model.hasPendingRefresh = false
            model.setLoading(true)
        }
    }

    companion object {
        /**
         * Settings travel in the arguments under the key timelineSettings, so they are restored
         * when the system recreates the fragment. bundleOf accepts only types a Bundle can store.
         */
        fun newInstance(settings: TimelineSettings) = HomeChildFragment().apply {
            arguments = bundleOf("timelineSettings" to settings)
        }
    }

    /**
     * loaderAdapter comes before footerAdapter, so the footer row always follows the loaded items.
     */
    private val concatAdapter by lazy {
        // Lazy, so one instance outlives each view and is set on the list again whenever the view
        // is recreated.
        ConcatAdapter(loaderAdapter, footerAdapter)
    }

    // The footer: loading, error with retry, end of list. Retry refreshes only when online.
    val footerAdapter by lazy {
        LoaderFooterAdapter().apply {
            onRetry = {
                if (networkManager.isOnline()) model.loader.refresh() else showToast(R.string.common_connection_error)
            }
        }
    }

    // Scrolling near the end asks the loader for the next page.
    val loaderAdapter by lazy { LoaderAdapter(15).apply { loadMoreCallback = { model.loader.append() } } }

    // Switches playback to the playable item that becomes current while scrolling
    inner class PlaybackScrollListener : RecyclerView.OnScrollListener() {
        /**
         * A null result from isResumed counts as not resumed, so nothing switches then. On a
         * change, the old holder is stopped while currentPlaybackPosition still points at it, then
         * the position moves and the new holder starts. For example, moving from 3 to 4 stops
         * holder 3 and starts holder 4.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val event = ScrollEvent(recyclerView, layoutManager)
            if (recyclerView.isResumed().booleanOrFalse()) {
                val position = scrollCalculator.computeScrollPosition(event)
                if (position != currentPlaybackPosition) {
                    currentPlayableViewHolder?.stopPlayback()
                    currentPlaybackPosition = position
                    currentPlayableViewHolder?.startPlayback()
                }
            }
        }
    }
}
