/*
 * Shows discovery search results in a RecyclerView fed by DiscoverySearchViewModel and plays the
 * media of one item at a time as the list scrolls. The view model's flows are collected only while
 * the view is at least STARTED. Result lists go to the footer adapter, and actions go to the push
 * suggestion dialog. Menu updates open a reused context menu, links open externally, and search
 * text and search start are sent out as fragment results. Playback follows playingIndex: the
 * scroll listener moves it, onResume starts it after a short delay, and onPause stops it.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch

import androidx.fragment.app.Fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.galnelio.core_common.delegate.snackbar.ktx.setupSnackbarDelegate
import ru.galnelio.core_common.extentions.booleanOrFalse
import ru.galnelio.core_common.view.systembar.SystemBarSettings
import ru.galnelio.core_utils.fragment.ktx.setFragmentResult
import ru.galnelio.feature_avatar.scroll.AvatarScrollListener
import ru.galnelio.feature_push_dialog.PushSuggestionApi
import ru.galnelio.osnova.Main
import ru.galnelio.osnova.adapter.AppItemDecoration
import ru.galnelio.osnova.adapter.ListAdapterWithFooter
import ru.galnelio.osnova.databinding.FragmentDiscoveryFeedBinding
import ru.galnelio.osnova.delegate.donation.ktx.setupDonationDelegate
import ru.galnelio.osnova.delegate.postActions.ktx.setupPostActionsDelegate
import ru.galnelio.osnova.delegate.postShareMenu.ktx.setupPostShareMenuDelegate
import ru.galnelio.osnova.exoplayer.scroll.PlayableViewHolder
import ru.galnelio.osnova.exoplayer.scroll.ScrollCalculator
import ru.galnelio.osnova.exoplayer.scroll.ScrollEvent
import ru.galnelio.osnova.ktx.addBackPressedCallback
import ru.galnelio.osnova.ktx.isResumed
import ru.galnelio.osnova.ktx.openExternalLink
import ru.galnelio.osnova.view.widget.menu.OsnovaMenu

@AndroidEntryPoint(Fragment::class)
class DiscoverySearchFragment : Hilt_DiscoverySearchFragment() {

    @Inject
    lateinit var pushSuggestionApi: PushSuggestionApi

    @Inject
    lateinit var systemBarSettings: SystemBarSettings

    @Inject
    lateinit var avatarScrollListener: AvatarScrollListener

    private var contextMenu: OsnovaMenu? = null
    private var binding: FragmentDiscoveryFeedBinding? = null

    /**
     * Created on first use and kept for the fragment's lifetime, so it outlives each view.
     * Reaching the footer asks the view model to run the posts search again, and retry calls
     * loadingMore.
     */
    private val adapter: ListAdapterWithFooter by lazy {
        ListAdapterWithFooter().apply {
            onLoadMore = { viewModel.launchPostsSearch() }
            onRetry = { viewModel.loadingMore() }
        }
    }
    val viewModel: DiscoverySearchViewModel by viewModels()

    /**
     * Shared by the scroll listener and playableViewHolder, so both use the same rule for which
     * position plays.
     */
    private val scrollCalculator = ScrollCalculator()

    // Int.MIN_VALUE means that no item has been chosen for playback yet
    private var playingIndex = Int.MIN_VALUE
    private var layoutManager: LinearLayoutManager? = null

    /**
     * Fallback play position: the first visible item, or 0 when there is no layout manager. An
     * empty list gives RecyclerView.NO_POSITION (-1).
     */
    private val defaultIndex: Int
        get() = layoutManager?.findFirstVisibleItemPosition() ?: 0

    /**
     * Looked up again on every access from the current playingIndex. After onDestroyView the
     * calculator receives a null list.
     */
    private val playableViewHolder: PlayableViewHolder?
        get() = scrollCalculator.findPlayableViewHolder(playingIndex, binding?.secondRecyclerView)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, so it exists once per fragment instance rather than once per
        // view.
        addBackPressedCallback()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val _binding = FragmentDiscoveryFeedBinding.inflate(inflater)
        binding = _binding
        return _binding.root
    }

    override fun onDestroy() {
        // The adapter belongs to the fragment, not the view, so its layouts are refreshed only
        // when the fragment itself is destroyed.
        adapter.refreshLayouts()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Uses the same key and manager as the registration in onViewCreated, so the listener is
        // removed together with the view.
        requireParentFragment().parentFragmentManager.clearFragmentResultListener("filter-request-key")
        // View-bound fields are dropped so no views are kept between onDestroyView and the next
        // onCreateView.
        binding = null
        contextMenu = null
        layoutManager = null
        super.onDestroyView()
    }

    override fun onPause() {
        // Holders are detached before playback stops. playingIndex is kept, so onResume can
        // restart the same item.
        adapter.detachVisibleHolders()
        playableViewHolder?.stopPlayback()
        super.onPause()
    }

    override fun onResume() {
        adapter.attachVisibleHolders()
        // The 100 ms delay lets the list lay out its items before a view holder is looked up. The
        // Runnable reads fragment state only when it runs.
        view?.postDelayed(PlaybackStarter(this), 100L)
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set in onCreateView, which runs just before this method.
        val binding = binding!!

        val rv = binding.secondRecyclerView
        rv.itemAnimator = DefaultItemAnimator().also {
            it.addDuration = 100L
            it.removeDuration = 80L
            it.moveDuration = 100L
            it.changeDuration = 100L
        }
        rv.adapter = adapter
        // Kept in a field because defaultIndex and every ScrollEvent read it.
        layoutManager = LinearLayoutManager(rv.context).also {
            rv.layoutManager = it
        }
        rv.addItemDecoration(AppItemDecoration(requireContext()))
        rv.drawSelectorOnTop = true
        rv.addOnScrollListener(avatarScrollListener)
        rv.addOnScrollListener(PlaybackScrollListener())
        // With the selector drawn on top, this provider sets how far it stretches over an item's
        // views.
        rv.selectorBoundsProvider = DiscoverySelectorBoundsProvider()

        systemBarSettings.showBottomNavigation()

        setupPostShareMenuDelegate(viewModel)
        setupPostActionsDelegate(viewModel)
        setupDonationDelegate(viewModel)

        val container = binding.root
        // Null when the activity is not Main, in which case the snackbar delegate gets no bottom
        // bar.
        val button = (requireActivity() as? Main)?.getBottomNavBar()
        setupSnackbarDelegate(viewModel, container, button)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view reaches STARTED and is cancelled when it
            // drops below, so no UI work runs while the view is stopped.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Each emission replaces the whole list under PAGE_NONE and turns load-more
                    // back on.
                    viewModel.combinedState.collect { items ->
                        adapter.updateItems(PAGE_NONE, items, true)
                        adapter.canLoadMore = true
                    }
                }
                launch {
                    viewModel.actions.collect { action ->
                        pushSuggestionApi.showDialogIfNeeded(parentFragmentManager, action)
                    }
                }
                launch {
                    viewModel.historyUpdatesFlow.collect { menu ->
                        if (contextMenu == null) {
                            // The menu is created once per view and reused. Its dismiss listener is
                            // replaced below so that it refers to the current menu.
                            contextMenu = OsnovaMenu(this@DiscoverySearchFragment.binding!!.root)
                        }
                        // Replaced on every emission so the click reports the id of the latest
                        // menu, not the one that first created the menu.
                        contextMenu?.onItemClickListener = { itemId ->
                            viewModel.onMenuItemClicked(menu.id.toInt(), itemId)
                        }
                        contextMenu?.show(menu.point, menu.items)
                    }
                }
                launch {
                    // Read once, when collection starts, while the fragment is attached.
                    val context = requireContext()
                    viewModel.postUpdatesFlow.collect { link ->
                        openExternalLink(context, link)
                    }
                }
                launch {
                    viewModel.subsiteUpdates.collect { text ->
                        setFragmentResult(
                                "search-result-key",
                                bundleOf("search-text-result-key" to text),
                        )
                    }
                }
                launch {
                    viewModel.searchStarted.collect {
                        // The empty bundle carries no data; it only signals that a search began.
                        setFragmentResult(
                                "on-search-request-key",
                                Bundle(0),
                        )
                    }
                }
            }
        }

        // The filter screen is opened on the app's graph, so its answer arrives on the manager
        // that holds the Discovery screen.
        requireParentFragment().parentFragmentManager.setFragmentResultListener(
            "filter-request-key", viewLifecycleOwner, ::onFilterFragmentResult
        )
    }

    private fun onFilterFragmentResult(key: String, result: Bundle) {
        viewModel.onFilterFragmentResult(key = key, result = result)
    }

    /**
     * When ScrollCalculator picks a new index, the old holder stops and the new one starts. The
     * same index does nothing.
     */
    inner class PlaybackScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val event = ScrollEvent(recyclerView, layoutManager)
            // A null answer counts as false, so playback moves only while the list reports
            // resumed.
            if (recyclerView.isResumed().booleanOrFalse()) {
                scrollCalculator.computeScrollPosition(event)
                        .takeIf { it != playingIndex }
                        ?.also { index ->
                            playableViewHolder?.stopPlayback()
                            // The index must change between the two calls because
                            // playableViewHolder resolves it on each access. Moving from 3 to 5
                            // stops holder 3 and then starts holder 5.
                            playingIndex = index
                            playableViewHolder?.startPlayback()
                        }
            }
        }
    }

    /**
     * Holds the fragment directly and runs after onResume's delay.
     */
    private class PlaybackStarter(val fragment: DiscoverySearchFragment) : Runnable {
        override fun run() {
            // If the kept index has no holder, for example Int.MIN_VALUE on the first resume,
            // playback falls back to the first visible item.
            if (fragment.playableViewHolder == null) {
                fragment.playingIndex = fragment.defaultIndex
            }
            fragment.playableViewHolder?.startPlayback()
        }
    }

    companion object {
        /**
         * Page argument used for every full list update in this fragment.
         */
        const val PAGE_NONE = -1
    }
}
