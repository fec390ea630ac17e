package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.reactions

import android.graphics.Rect
import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import ru.galnelio.core_common.extentions.booleanOrFalse
import ru.galnelio.core_common.view.snackbar.ktx.createSnackbarItems
import ru.galnelio.core_common.view.snackbar.ktx.showShortSnackbar
import ru.galnelio.core_configuration.FlavorConfiguration
import ru.galnelio.core_configuration.FlavorConfigurationImpl
import ru.galnelio.core_utils.text.Text
import ru.galnelio.feature_avatar.scroll.AvatarScrollListener
import ru.galnelio.feature_push_dialog.PushSuggestionApi
import ru.galnelio.feature_push_dialog_impl.PushSuggestionApiImpl
import ru.galnelio.osnova.Main
import ru.galnelio.osnova.R
import ru.galnelio.osnova.adapter.AppItemDecoration
import ru.galnelio.osnova.adapter.LoaderFooterAdapter
import ru.galnelio.osnova.adapter.paging.EmptyPageError
import ru.galnelio.osnova.databinding.FragmentLceInnerBinding
import ru.galnelio.osnova.delegate.donation.ktx.setupDonationDelegate
import ru.galnelio.osnova.delegate.postActions.ktx.setupPostActionsDelegate
import ru.galnelio.osnova.delegate.postShareMenu.ktx.setupPostShareMenuDelegate
import ru.galnelio.osnova.exoplayer.scroll.PlayableViewHolder
import ru.galnelio.osnova.exoplayer.scroll.ScrollCalculator
import ru.galnelio.osnova.exoplayer.scroll.ScrollEvent
import ru.galnelio.osnova.ktx.isResumed
import ru.galnelio.osnova.ktx.openExternalLink
import ru.galnelio.osnova.loader.LoaderState
import ru.galnelio.osnova.mvvm.model.entry.Menu
import ru.galnelio.osnova.util.NetworkManager
import ru.galnelio.osnova.util.helper.ShareHelper
import ru.galnelio.osnova.view.LCEView
import ru.galnelio.osnova.view.widget.menu.OsnovaMenu
import ru.galnelio.osnova.view.widget.recyclerview.CustomLinearLayoutManager
import ru.galnelio.osnova.view.widget.recyclerview.OsnovaRecyclerView

@AndroidEntryPoint(Fragment::class)
class BookmarkReactionsFragment : Hilt_BookmarkReactionsFragment() {
    @Inject lateinit var networkManager: NetworkManager
    @Inject lateinit var configuration: FlavorConfiguration
    @Inject lateinit var pushSuggestionApi: PushSuggestionApi
    @Inject lateinit var avatarScrollListener: AvatarScrollListener

    private val viewModel by viewModels<BookmarkReactionsViewModel>()

    private var binding: FragmentLceInnerBinding? = null
    private var layoutManager: CustomLinearLayoutManager? = null
    private var contextualMenu: OsnovaMenu? = null

    /**
     * Lazy so that requireContext() and viewModel are first touched after the fragment is
     * attached. Both adapters retry through the same loader.
     */
    private val loaderAdapter by lazy {
        BookmarkReactionsAdapter(
            requireContext(),
            BookmarkReactionsRetryFunction(0, viewModel, BookmarkReactionsViewModel::class.java, "retry", "retry()V", 0),
            ::showSnackbar
        )
    }
    private val footerAdapter by lazy {
        LoaderFooterAdapter(
            BookmarkReactionsRetryFunction(0, viewModel, BookmarkReactionsViewModel::class.java, "retry", "retry()V", 0)
        )
    }
    /**
     * Order matters: the footer comes after the reaction items, so it is shown below the list.
     */
    private val concatAdapter by lazy { ConcatAdapter(ConcatAdapter.Config.DEFAULT, loaderAdapter, footerAdapter) }
    private val scrollCalculator = ScrollCalculator()

    /**
     * Resolved again on every access from playingIndex and the current RecyclerView. It yields
     * null once binding is cleared, so the calls below are skipped after onDestroyView.
     */
    private val playableViewHolder get() = scrollCalculator.findPlayableViewHolder(playingIndex, binding?.recyclerView)
    /**
     * Int.MIN_VALUE means no item has been chosen yet. Any index from the first scroll computation
     * differs from it, so playback starts.
     */
    private var playingIndex: Int = Int.MIN_VALUE

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding!! uses in this class assume they run between here and onDestroyView.
        binding = FragmentLceInnerBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding!!.recyclerView.p()
        binding!!.recyclerView.o()
        // Cleared so the fragment does not hold the view past its lifecycle. Any binding!! after
        // this throws.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        playableViewHolder?.stopPlayback()
    }

    override fun onResume() {
        super.onResume()
        binding!!.toolbarDivider.listener.update()

        // Posted so the lookup runs after pending layout, when the holder at playingIndex can be
        // found.
        view?.post { playableViewHolder?.startPlayback() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Delegates
        setupPostShareMenuDelegate(viewModel)
        setupPostActionsDelegate(viewModel)
        setupDonationDelegate(viewModel)

        layoutManager = CustomLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        layoutManager?.C = 6
        layoutManager?.z0()

        // LCE
        binding!!.lceView.apply {
            loadingType = LCEView.LoadingType.EntriesMock
            setErrorsAndRetry(LCEView.Errors(2132017768, 2132017371, null), viewModel::refresh, null)
        }

        // RecyclerView
        binding!!.recyclerView.apply {
            drawSelectorOnTop = true
            selectorBoundsProvider = object : OsnovaRecyclerView.SelectorBoundsProvider {
                override fun computeSelectorBounds(
                    currentViews: MutableList<View>,
                    view: View?,
                    out: Rect?
                ) {
                    // The selector spans from the first to the last of currentViews. When the list
                    // is empty, it falls back to the view's own top and bottom.
                    val minTop = currentViews.firstOrNull()?.top ?: view?.top
                    val maxBottom = currentViews.lastOrNull()?.bottom ?: view?.bottom
                    // If view is null, out is left unchanged.
                    if (view != null && minTop != null && maxBottom != null) {
                        out?.set(view.left, minTop, view.right, maxBottom)
                    }
                }
            }
            adapter = concatAdapter
            itemAnimator = null
            // The label is needed because inside apply, plain layoutManager names the
            // RecyclerView's own property.
            layoutManager = this@BookmarkReactionsFragment.layoutManager
            activity = requireActivity()
            k(PlaybackScrollListener())
            k(binding!!.toolbarDivider.listener)
            k(avatarScrollListener)
            i(AppItemDecoration(requireContext()))
            j(object : RecyclerView.OnChildAttachStateChangeListener {
                override fun b(view: View) {
                    with(binding!!.recyclerView) {
                        // Returns early when no holder is found for the view. Otherwise a playable
                        // holder has its playback stopped.
                        val viewHolder = I(view)?.let { this.R(it) } ?: return
                        (viewHolder as? PlayableViewHolder)?.stopPlayback()
                    }
                }

                override fun d(view: View) = Unit
            })
        }

        // SwipeRefreshLayout
        binding!!.rootView.apply {
            setOnRefreshListener { viewModel.refresh() }
            setColorSchemeResources(R.color.colorAccent)
            setProgressBackgroundColorSchemeResource(R.color.darkGrayBackground)
            // The cast requires the injected configuration to be FlavorConfigurationImpl. Any
            // other type throws ClassCastException.
            setSwipeAnimations((configuration as FlavorConfigurationImpl).defaultValues)
        }

        // Observes content's data
        viewLifecycleOwner.lifecycleScope.launch {
            // CREATED keeps items flowing into the adapter while the view is stopped.
            // collectLatest drops an unfinished submit when newer items arrive.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.items.distinctUntilChanged().collectLatest(loaderAdapter::submitItems)
            }
        }

        // Loader states and one-off events
        viewLifecycleOwner.lifecycleScope.launch {
            // Everything below is collected only while the view is at least STARTED.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Not deduplicated, so isDataLoaded follows every emission.
                    viewModel.nonNullItems.collectLatest { loadStates ->
                        loaderAdapter.isDataLoaded = !loadStates.isLoading()
                    }
                }

                launch {
                    viewModel.nonNullItems.distinctUntilChanged().collectLatest { loadStates ->
                        val sourceState = loadStates.sourceState
                        val refreshState = loadStates.refreshNetworkState
                        val appendState = loadStates.appendNetworkState

                        // A reload replaces the content with the loading state. A background load
                        // only shows the swipe-refresh indicator over existing content.
                        val loadingOnReload = (sourceState is LoaderState.Loading && sourceState.isReload) ||
                                (refreshState is LoaderState.Loading && refreshState.isReload)
                        val loadingInBackground = (sourceState is LoaderState.Loading && !sourceState.isReload) ||
                                (refreshState is LoaderState.Loading && !refreshState.isReload)

                        when (refreshState) {
                            is LoaderState.Failed -> {
                                binding!!.rootView.isRefreshing = loadingInBackground
                                // An EmptyPageError shows the empty state. Every other refresh
                                // failure shows the error state.
                                binding!!.lceView.state = if (refreshState.error is EmptyPageError)
                                    LCEView.State.Empty
                                else
                                    LCEView.State.Error
                            }
                            is LoaderState.Loading -> {
                                binding!!.rootView.isRefreshing = loadingInBackground
                                binding!!.lceView.state = if (loadingOnReload)
                                    LCEView.State.Loading
                                else
                                    LCEView.State.Content(false)
                            }
                            is LoaderState.NotLoading -> {
                                binding!!.rootView.isRefreshing = loadingInBackground
                                binding!!.lceView.state = if (loadingOnReload)
                                    LCEView.State.Loading
                                else
                                    LCEView.State.Content(false)
                            }
                        }

                        // The footer depends only on the append state. The numbers are the state
                        // codes LoaderFooterAdapter receives.
                        footerAdapter.state = when (appendState) {
                            is LoaderState.Loading -> 2
                            is LoaderState.Failed -> 1
                            else -> 4
                        }
                    }
                }

                launch {
                    viewModel.loadStates.collectLatest {
                        layoutManager?.k1(0, 0)
                    }
                }

                launch {
                    viewModel.donationEvents.collect { link ->
                        Main.startMainWithLink(requireContext(), link, true)
                    }
                }

                launch {
                    viewModel.badgeEvents.collect { badge ->
                        ShareHelper.copyDecodedText(requireContext(), badge) {
                            showSnackbar(Text.Resource(it), R.drawable.ic_toast_check)
                        }
                    }
                }

                launch {
                    viewModel.snackbarEventsFlow.collect(::showContextualMenu)
                }

                launch {
                    // Uses context?. so the link is dropped if the fragment is no longer attached.
                    viewModel.navigationEventsFlow.collect { link ->
                        context?.openExternalLink(link)
                    }
                }

                launch {
                    viewModel.reactionEventsFlow.collect { type ->
                        (pushSuggestionApi as PushSuggestionApiImpl).showDialogIfNeeded(
                            parentFragmentManager,
                            type
                        )
                    }
                }
            }
        }
    }

    private fun showContextualMenu(menu: Menu) {
        // One menu is created per fragment instance and reused for later events.
        if (contextualMenu == null) {
            contextualMenu = OsnovaMenu(binding!!.root)
        }

        // The listener is replaced on each show, so only the latest menu's onDismiss runs.
        contextualMenu?.dismissListener = { menu.onDismiss?.invoke() }

        contextualMenu?.show(menu.message, menu.actionText)
    }

    private inner class PlaybackScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
            val event = ScrollEvent(view, layoutManager)

            // Playback only changes while the view reports resumed. A null result counts as not
            // resumed.
            if (view.isResumed().booleanOrFalse()) {
                val playableViewHolder = scrollCalculator.computeScrollPosition(event)
                if (playableViewHolder != playingIndex) {
                    // Must stop before playingIndex changes, because the getter finds the holder
                    // by that index.
                    this@BookmarkReactionsFragment.playableViewHolder?.stopPlayback()
                    playingIndex = playableViewHolder
                    this@BookmarkReactionsFragment.playableViewHolder?.startPlayback()
                }
            }
        }
    }

    private fun showSnackbar(textResource: Text.Resource, imageResource: Int?) {
        // The snackbar is placed in the view with id rootViewCoordinatorLayout.
        showShortSnackbar(createSnackbarItems(requireContext(), textResource, imageResource), R.id.rootViewCoordinatorLayout)
    }

    companion object
}
